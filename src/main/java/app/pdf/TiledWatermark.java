/*
 * Repeats one image across a page being copied, as a grid anchored at the top-left of the page.
 * tileImage reads only image, spacing and pageRotation. The caller must set pageRotation per page
 * first, because it decides whether width and height are swapped. All copies go into one page
 * stamp, committed once at the end.
 */
package app.pdf;

import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfSmartCopy;

public final class TiledWatermark {
    public static final float SQRT_2 = (float) Math.sqrt(2.0d);
    public String label;
    public String source;
    public Image image;
    public float rotation;
    public float scale;
    public float spacing;
    public float margin;
    public float opacity;
    /** The rotation of the page being tiled (OpenPDF's imported page doesn't carry it; its caller sets it). */
    public int pageRotation;

    public final void tileImage(PdfSmartCopy pdfSmartCopy, PdfImportedPage pdfImportedPage) {
        PdfCopy.PageStamp createPageStamp = pdfSmartCopy.createPageStamp(pdfImportedPage);
        PdfContentByte overContent = createPageStamp.getOverContent();
        float width = (pageRotation == 0 || pageRotation == 180) ? pdfImportedPage.getWidth() : pdfImportedPage.getHeight();
        float height = (pageRotation == 0 || pageRotation == 180) ? pdfImportedPage.getHeight() : pdfImportedPage.getWidth();
        try {
            float y = 0.0f;
            // Example: height 842, width 595 and spacing 200 give rows at y 0, 200, 400 and 600,
            // and columns at x 0, 200 and 400, so 12 copies.
            while (y <= height - this.spacing) {
                float x = 0.0f;
                while (x <= width) {
                    // A copy per placement, so each has its own absolute position.
                    Image instance = Image.getInstance(this.image);
                    pdfImportedPage.getPageNumber();
                    // PDF y points up, so the first row's bottom is at height - spacing (642 in
                    // the example).
                    instance.setAbsolutePosition(x, (height - y) - this.spacing);
                    x += this.spacing;
                    overContent.addImage(instance);
                }
                y += this.spacing;
            }
            createPageStamp.alterContents();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
