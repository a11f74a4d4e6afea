/*
 * Consumer that HomeFragment's 20002 branch passes to PdfActions.launch. When accept is called, it
 * opens PdfToImageActivity for the first id in the captured list, with the int 1 as a second
 * extra. The id it sends comes from that list, not from the accepted MyFile.
 */
package app.scan.ui;

import android.content.Intent;

import app.data.entity.MyFile;
import app.util.text.StringDecoder;
import com.nornezo.lorvetix.activity.tool.PdfToImageActivity;

import function.ThrowingConsumer;

import java.io.Serializable;
import java.util.ArrayList;

public final class PdfToImageLauncher implements ThrowingConsumer {

    public final HomeFragment owner;
    public final ArrayList selectedIds;

    public PdfToImageLauncher(HomeFragment owner, ArrayList selectedIds) {
        this.owner = owner;
        this.selectedIds = selectedIds;
    }

    @Override
    public final void accept(Object file) {
        // The cast throws ClassCastException if anything other than a MyFile is accepted.
        MyFile myFile = (MyFile) file;
        HomeFragment self = owner;
        Intent intent = new Intent(self.getActivity(), PdfToImageActivity.class);
        // Integer is Serializable, so the cast selects that putExtra overload; the caller's size
        // check guarantees that index 0 exists.
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), (Serializable) selectedIds.get(0));
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 1);
        self.getActivity().startActivity(intent);
    }
}
