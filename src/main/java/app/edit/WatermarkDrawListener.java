/*
 * Draws a tiled watermark over each page layer the PDF viewer renders. It runs only while the
 * activity's showWatermark flag is on and its watermark bitmap is loaded, and otherwise leaves the
 * canvas as it is.
 */
package app.edit;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.nornezo.lorvetix.activity.pdf.edit.EditWatermarkActivity;

public final class WatermarkDrawListener implements OnDrawListener {
    public final EditWatermarkActivity activity;

    public WatermarkDrawListener(EditWatermarkActivity editWatermarkActivity) {
        this.activity = editWatermarkActivity;
    }

    @Override // com.github.barteksc.pdfviewer.listener.OnDrawListener
    public final void onLayerDrawn(Canvas canvas, float f, float f2, int i) {
        EditWatermarkActivity editWatermarkActivity = this.activity;
        if (editWatermarkActivity.showWatermark && editWatermarkActivity.watermarkBitmap != null) {
            // The horizontal shift is the page's secondary offset at the current zoom plus the
            // current X offset times the zoom. For example, a page offset of 10 and an X offset of
            // -200 at zoom 2 give 10 - 400 = -390.
            float secondaryPageOffset = editWatermarkActivity.pdfView.getPdfFile().getSecondaryPageOffset(i, editWatermarkActivity.pdfView.getZoom()) + (editWatermarkActivity.pdfView.getCurrentXOffset() * editWatermarkActivity.pdfView.getZoom());
            canvas.save();
            canvas.translate(secondaryPageOffset, 0.0f);
            // Clipping to the page's f by f2 size cuts off tiles that run past the page edge.
            canvas.clipRect(new Rect(0, 0, (int) f, (int) f2));
            // Tile the rotated watermark across the whole page
            for (float f3 = 0.0f; f3 <= f2; f3 += editWatermarkActivity.spacing) {
                for (int i2 = 0; i2 <= f; i2 += editWatermarkActivity.spacing) {
                    Matrix matrix = new Matrix();
                    // Each copy is rotated 45 degrees about its bottom-left corner and then moved
                    // to its grid point.
                    matrix.postRotate(45.0f, 0.0f, editWatermarkActivity.watermarkBitmap.getHeight());
                    matrix.postTranslate(i2, f3);
                    canvas.drawBitmap(editWatermarkActivity.watermarkBitmap, matrix, editWatermarkActivity.watermarkPaint);
                }
            }
            // Restoring undoes the translate and the clip so later drawing on this canvas is not
            // affected.
            canvas.restore();
        }
    }
}
