/*
 * Receives a loaded Bitmap, shows it in the OCR result screen's image view and overlays recognised
 * text from a Document2 on the scan result view. The view is first given the bitmap's pixel size.
 * Then each paragraph of each section is added as an item, and the view is redrawn last.
 */
package app.scan.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.nornezo.lib.widget.GoogleScanResultView;

import target.ImageTarget;
import data.outline.Document2;
import data.outline.Paragraph;
import data.outline.Section;

import java.util.ArrayList;

public final class BitmapLoadTarget extends ImageTarget<Bitmap> {
   public final OcrResultFragment activityBinding;
   public final Document2 points;

   public BitmapLoadTarget(OcrResultFragment activityBinding, Document2 points) {
      this.activityBinding = activityBinding;
      this.points = points;
   }

   @Override
   public final void onLoadFailed(Drawable errorDrawable) {
      this.activityBinding.binding.contentBinding.imageView.setImageDrawable(null);
   }

   @Override
   public final void onResourceReady(Bitmap resource) {
      Bitmap bitmap = resource;
      OcrResultFragment fragment = this.activityBinding;
      fragment.binding.contentBinding.imageView.setImageBitmap(bitmap);
      GoogleScanResultView scanResultView = fragment.binding.contentBinding.scanResultView;
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      // The bitmap's own pixel size is stored, not the view's; a 1080x1920 bitmap gives imageWidth
      // 1080 and imageHeight 1920, set before any item is added.
      scanResultView.imageWidth = width;
      scanResultView.imageHeight = height;

      // Any failure while walking sections is printed and swallowed; items added before it stay on
      // the view, and the redraw below still runs.
      try {
         ArrayList sections = this.points.sections;
         int sectionCount = sections.size();
         for (int i = 0; i < sectionCount; i++) {
            ArrayList paragraphs = ((Section) sections.get(i)).paragraphs;
            int paragraphCount = paragraphs.size();
            for (int j = 0; j < paragraphCount; j++) {
               Paragraph paragraph = (Paragraph) paragraphs.get(j);
               // Each paragraph's text and its children list go to the view together as one item.
               fragment.binding.contentBinding.scanResultView.addItem(paragraph.text, paragraph.children);
            }
         }
      } catch (Throwable throwable) {
         throwable.printStackTrace();
      }

      fragment.binding.contentBinding.scanResultView.invalidate();
   }
}
