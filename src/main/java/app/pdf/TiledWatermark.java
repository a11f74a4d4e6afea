package app.pdf;

import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfSmartCopy;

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

    public final void tileImage(PdfSmartCopy pdfSmartCopy, PdfImportedPage pdfImportedPage) {
        PdfCopy.PageStamp createPageStamp = pdfSmartCopy.createPageStamp(pdfImportedPage);
        PdfContentByte overContent = createPageStamp.getOverContent();
        float width = (pdfImportedPage.getRotation() == 0 || pdfImportedPage.getRotation() == 180) ? pdfImportedPage.getWidth() : pdfImportedPage.getHeight();
        float height = (pdfImportedPage.getRotation() == 0 || pdfImportedPage.getRotation() == 180) ? pdfImportedPage.getHeight() : pdfImportedPage.getWidth();
        try {
            float y = 0.0f;
            while (y <= height - this.spacing) {
                float x = 0.0f;
                while (x <= width) {
                    Image instance = Image.getInstance(this.image);
                    pdfImportedPage.getPageNumber();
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
