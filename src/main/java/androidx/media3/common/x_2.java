package androidx.media3.common;

import android.content.Intent;

import app.data.entity.MyFile;
import app.scan.ui.ItemRef;
import app.util.text.StringDecoder;

import com.nornezo.lorvetix.activity.pdf.edit.EditPagesActivity;

import io.reactivex.rxjava3.functions.Consumer;

/** The my-files row's page editing (R8 placed it in this package): EditPagesActivity on the PDF. */
public final class x_2 implements Consumer<MyFile> {
    public final ItemRef ref;

    public x_2(ItemRef ref) {
        this.ref = ref;
    }

    @Override
    public void accept(MyFile file) {
        Intent intent = new Intent(ref.fragment.getActivity(), EditPagesActivity.class);
        intent.putExtra(StringDecoder.xorDecode(new byte[] {}, new byte[] {}), file.id);
        ref.fragment.startActivityForResult(intent, 12222);
    }
}
