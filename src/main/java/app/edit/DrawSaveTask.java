/*
 * Writes the drawing placements of the draw editor into its open PDF and replaces the file on
 * disk, all inside one RxJava subscription. The subscription builds a PdfPageCopier from the
 * toolbar controller's path and password. It turns each doodle placement into a BitmapTile,
 * renders into a fresh file from FileRepository, copies that file over the source path and deletes
 * it. Only then does it emit true and complete, so a subscriber sees success only after the source
 * file has been overwritten.
 */
package app.edit;

import com.nornezo.lorvetix.activity.pdf.edit.EditDrawActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import doodle.BitmapDoodle;
import files.FileUtils;
import app.pdf.BitmapTile;
import app.pdf.PdfPageCopier;
import app.pdf.Placement;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import app.util.text.StringDecoder;

import java.io.File;
import java.util.ArrayList;

public final class DrawSaveTask implements ObservableOnSubscribe<Boolean> {
    public final EditDrawActivity activity;

    public DrawSaveTask(EditDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
        EditDrawActivity activity = this.activity;
        // The copier is bound to the source path and password; the same path is the copy target
        // later, so both must still name the edited document when this runs.
        PdfPageCopier pdfPageCopier = new PdfPageCopier(activity.toolbarController.path, activity.toolbarController.password);
        ArrayList arrayList = new ArrayList();
        for (Placement pdfDoodleItem : activity.doodleView.getPdfDoodleItems()) {
            // Every placement target must be a BitmapDoodle; any other kind throws
            // ClassCastException here, which ends the subscription with an error before anything
            // is written.
            BitmapDoodle bitmapDoodle = (BitmapDoodle) pdfDoodleItem.target;
            BitmapTile bitmapTile = new BitmapTile();
            bitmapTile.bitmap = bitmapDoodle.getBitmap();
            bitmapTile.slot = pdfDoodleItem.slot;
            bitmapTile.dy = pdfDoodleItem.target.dy;
            bitmapTile.dx = pdfDoodleItem.target.dx;
            bitmapTile.x = pdfDoodleItem.target.x;
            bitmapTile.y = pdfDoodleItem.target.y;
            bitmapTile.scale = pdfDoodleItem.scale;
            bitmapTile.angle = pdfDoodleItem.angle;
            arrayList.add(bitmapTile);
        }
        pdfPageCopier.marks = arrayList;
        // Output goes to a separate new file rather than straight to the source path, keeping it
        // apart from the path the copier was built from until writing finishes.
        File createFile = FileRepository.getInstance().createFile(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        pdfPageCopier.writeOutput(createFile.getAbsolutePath());
        // The source is overwritten only after writeOutput returned, so a failure while writing
        // leaves the source untouched.
        FileUtils.copy(createFile, new File(activity.toolbarController.path));
        FileUtils.delete(createFile);
        emitter.onNext(Boolean.valueOf(true));
        emitter.onComplete();
    }
}
