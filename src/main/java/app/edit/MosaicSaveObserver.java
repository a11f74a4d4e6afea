/*
 * Receives the result of a mosaic save and closes the editor. On success it hides the loading
 * state and returns the PDF view's current scroll offsets to the caller with RESULT_OK (-1), so
 * the caller can restore the same position. On failure it logs, hides loading and shows a short
 * message, keeping the editor open.
 */
package app.edit;

import android.content.Intent;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.edit.EditMosaicActivity;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import app.util.text.StringDecoder;
import toast.ToastUtil;

public final class MosaicSaveObserver implements Observer<Object> {
    public final EditMosaicActivity activity;

    public MosaicSaveObserver(EditMosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        // The emitted Boolean is cast but not checked; any onNext, even false, is treated as
        // success.
        Boolean bool = (Boolean) obj;
        this.activity.hideLoading();
        Intent intent = new Intent();
        // Offsets are read from the PDF view at this moment, so they reflect where the user had
        // scrolled when the save finished.
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), this.activity.pdfContainer.getPdfView().getCurrentXOffset());
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), this.activity.pdfContainer.getPdfView().getCurrentYOffset());
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

    @Override
    public final void onError(Throwable th) {
        th.printStackTrace();
        this.activity.hideLoading();
        // The activity is not finished here, so the user can retry the save.
        ToastUtil.makeText(this.activity.getApplicationContext(), 0, this.activity.getString(R.string.x_)).show();
    }

    @Override
    public final void onComplete() {
    }
}
