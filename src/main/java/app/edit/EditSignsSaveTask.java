/*
 * Writes the signature images placed on the PDF into the file as an RxJava source. Each
 * placement's BitmapItem bitmap goes into a BitmapTile as the same reference, together with slot,
 * scale and angle from the placement and scale, rotation and pivot from the item. A PdfPageCopier,
 * opened with the file's path and password, writes the tiles to a temporary file. That file is
 * copied over the original and then deleted. One true is emitted, then completion, and exceptions
 * propagate out of subscribe.
 */
package app.edit;

import app.data.entity.MyFile;
import app.pdf.BitmapTile;
import app.pdf.PdfPageCopier;
import app.pdf.Placement;
import app.util.text.StringDecoder;
import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import doodle.BitmapItem;
import files.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;

public final class EditSignsSaveTask implements ObservableOnSubscribe<Boolean> {
    public final EditSignsActivity activity;

    public EditSignsSaveTask(EditSignsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
        EditSignsActivity editSignsActivity = this.activity;
        MyFile myFile = editSignsActivity.myFile;
        PdfPageCopier pdfPageCopier = new PdfPageCopier(myFile.path, myFile.password);
        ArrayList arrayList = new ArrayList();
        for (Placement placement : editSignsActivity.doodleView.getPdfDoodleItems()) {
            BitmapTile bitmapTile = new BitmapTile();
            // Every target in this view is cast to BitmapItem, so an item of another type throws
            // ClassCastException.
            BitmapItem bitmapItem = (BitmapItem) placement.target;
            bitmapTile.bitmap = bitmapItem.bitmap;
            bitmapTile.slot = placement.slot;
            bitmapTile.itemScale = bitmapItem.itemScale;
            bitmapTile.rotation = bitmapItem.rotation;
            bitmapTile.pivotX = bitmapItem.pivotX;
            bitmapTile.pivotY = bitmapItem.pivotY;
            bitmapTile.scale = placement.scale;
            bitmapTile.angle = placement.angle;
            arrayList.add(bitmapTile);
        }
        // With nothing placed, the tile list is empty and the file is still written and copied
        // back.
        pdfPageCopier.marks = arrayList;
        // Write to a temporary file first, then copy it over the original
        File f = FileRepository.getInstance().createFile(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        pdfPageCopier.writeOutput(f.getAbsolutePath());
        // The original is overwritten only after writeOutput returns, so a failure while writing
        // leaves the source path untouched.
        FileUtils.copy(f, new File(editSignsActivity.myFile.path));
        FileUtils.delete(f);
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }
}
