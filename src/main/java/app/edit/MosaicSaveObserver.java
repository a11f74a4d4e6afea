package app.edit;

import android.content.Intent;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.edit.EditMosaicActivity;

import disposables.DisposeHandle;
import reactive.ValueObserver;
import app.util.text.StringDecoder;
import toast.ToastFactory;

public final class MosaicSaveObserver implements ValueObserver {
    public final EditMosaicActivity activity;

    public MosaicSaveObserver(EditMosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(DisposeHandle disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        Boolean bool = (Boolean) obj;
        this.activity.hideLoading();
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), this.activity.pdfContainer.getPdfView().getCurrentXOffset());
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), this.activity.pdfContainer.getPdfView().getCurrentYOffset());
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

    @Override
    public final void onError(Throwable th) {
        th.printStackTrace();
        this.activity.hideLoading();
        ToastFactory.make(this.activity.getApplicationContext(), 0, this.activity.getString(R.string.x_)).show();
    }

    @Override
    public final void onComplete() {
    }
}
