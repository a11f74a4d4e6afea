package androidx.credentials.playservices;

import android.content.Intent;

import app.data.entity.MyFile;
import app.home.ActivityUtils;
import app.scan.ui.ItemRef;
import app.util.text.StringDecoder;

import com.nornezo.lorvetix.activity.tool.PdfToImageActivity;

import io.reactivex.rxjava3.functions.Consumer;

/** The my-files row's PDF to images (R8 placed it in this package): PdfToImageActivity on the file. */
public final class g implements Consumer<MyFile> {
    public final ItemRef ref;

    public g(ItemRef ref) {
        this.ref = ref;
    }

    @Override
    public void accept(MyFile file) {
        Intent intent = new Intent(ref.fragment.getActivity(), PdfToImageActivity.class);
        intent.putExtra(StringDecoder.xorDecode(new byte[] {}, new byte[] {}), Integer.valueOf(file.id));
        intent.putExtra(StringDecoder.xorDecode(new byte[] {}, new byte[] {}), 1);
        ActivityUtils.startActivityOnUi(ref.fragment.getActivity(), intent, -1);
    }
}
