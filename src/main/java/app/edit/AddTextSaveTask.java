/*
 * Saves the add-text edits into the open PDF as an RxJava source. Each placed text is drawn into
 * its own tightly sized bitmap and wrapped in a BitmapTile that takes slot, scale and angle from
 * the placement and scale, rotation and pivot from the item. The tiles go to a PdfPageCopier
 * opened with the file's path and password. It writes a temporary file, which is copied over the
 * original path and then deleted. One true is emitted, followed by completion, and any exception
 * thrown on the way propagates out of subscribe before those calls.
 */
package app.edit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.nornezo.lorvetix.activity.pdf.edit.EditAddTextActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import app.data.entity.MyFile;
import app.pdf.BitmapTile;
import app.pdf.PdfPageCopier;
import app.pdf.Placement;
import app.util.text.StringDecoder;
import doodle.TextItem;
import files.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;

public final class AddTextSaveTask implements ObservableOnSubscribe<Boolean> {
    public final EditAddTextActivity activity;

    public AddTextSaveTask(EditAddTextActivity editAddTextActivity) {
        this.activity = editAddTextActivity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
        EditAddTextActivity editAddTextActivity = this.activity;
        // Despite its name, toolbarController holds the MyFile whose path and password open the
        // source PDF.
        MyFile myFile = editAddTextActivity.toolbarController;
        PdfPageCopier pdfPageCopier = new PdfPageCopier(myFile.path, myFile.password);
        ArrayList arrayList = new ArrayList();
        for (Placement placement : editAddTextActivity.doodleView.getPdfDoodleItems()) {
            TextItem textItem = (TextItem) placement.target;
            BitmapTile bitmapTile = new BitmapTile();
            textItem.getClass();
            // Render the text into a bitmap sized to its bounds
            Paint paint = new Paint();
            textItem.color.applyTo(textItem, paint);
            paint.setTextSize(textItem.size);
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(textItem.typeface);
            Rect rect = new Rect();
            String str = textItem.text;
            // getTextBounds measures the ink relative to the baseline origin, so top is usually
            // negative. For example, bounds of (2, -30, 120, 8) give a 118 by 38 bitmap.
            paint.getTextBounds(str, 0, str.length(), rect);
            Bitmap createBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            // Drawing at (-left, -top) shifts the text so its bounds start at the bitmap's
            // top-left corner. With the bounds above, it draws at (-2, 30).
            canvas.drawText(textItem.text, 0 - rect.left, 0 - rect.top, paint);
            canvas.save();
            bitmapTile.bitmap = createBitmap;
            // Slot, scale and angle come from the placement, and itemScale, rotation and pivots
            // come from the text item.
            bitmapTile.slot = placement.slot;
            bitmapTile.itemScale = textItem.itemScale;
            bitmapTile.rotation = textItem.rotation;
            bitmapTile.pivotX = textItem.pivotX;
            bitmapTile.pivotY = textItem.pivotY;
            bitmapTile.scale = placement.scale;
            bitmapTile.angle = placement.angle;
            arrayList.add(bitmapTile);
        }
        // Every placement in the view becomes one tile, in the order the view lists them.
        pdfPageCopier.marks = arrayList;
        // Write to a temporary file first, then copy it over the original
        File f = FileRepository.getInstance().createFile(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        pdfPageCopier.writeOutput(f.getAbsolutePath());
        // The copy happens only after writeOutput returns, so a failure while writing leaves the
        // original file untouched.
        FileUtils.copy(f, new File(editAddTextActivity.toolbarController.path));
        FileUtils.delete(f);
        // True is emitted only after the copy and the delete both return without throwing.
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }
}
