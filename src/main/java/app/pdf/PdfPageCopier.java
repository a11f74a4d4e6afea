/*
 * Copies every page of an existing PDF, opened with an optional password, into a new file through
 * PdfSmartCopy, stamping marks over pages before they are added. writeOutput walks the pages and
 * stores each page's rotation in the static pageRotation. For each page it hands BitmapTile marks
 * whose slot matches the 0-based index to stampImage, and TextMark marks whose layer matches to
 * stampText. Both stampers swap width and height for pages not at 0 or 180 degrees and map view
 * coordinates, with y pointing down, to PDF points with y pointing up. When a password is given,
 * the output is encrypted with it.
 */
package app.pdf;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.util.text.StringDecoder;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSmartCopy;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class PdfPageCopier {
    /**
     * Only BitmapTile and TextMark entries are acted on; other entries are skipped. A null list
     * makes writeOutput fail with an IOException.
     */
    public ArrayList marks = null;
    public final String sourcePath;
    /**
     * Used both to open the source and to encrypt the output.
     */
    public final String password;
    /** The rotation of the page being stamped (OpenPDF's imported page doesn't carry it). */
    static int pageRotation;

    public PdfPageCopier(String sourcePath, String password) {
        this.sourcePath = sourcePath;
        this.password = password;
    }

    /**
     * Each call creates its own page stamp and commits it with alterContents.
     */
    public static void stampImage(PdfSmartCopy pdfSmartCopy, PdfImportedPage pdfImportedPage, BitmapTile bitmapTile) {
        PdfCopy.PageStamp createPageStamp = pdfSmartCopy.createPageStamp(pdfImportedPage);
        PdfContentByte overContent = createPageStamp.getOverContent();
        // Example: a page of 842x595 with rotation 90 gives width 595 and height 842.
        float width = (pageRotation == 0 || pageRotation == 180) ? pdfImportedPage.getWidth() : pdfImportedPage.getHeight();
        float height = (pageRotation == 0 || pageRotation == 180) ? pdfImportedPage.getHeight() : pdfImportedPage.getWidth();
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmapTile.bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            Image image = Image.getInstance(byteArrayOutputStream.toByteArray());
            byteArrayOutputStream.close();
            // the page as shown: x offset (scale) and width (angle); one shown pixel is width / angle points
            float factor = width / bitmapTile.angle;
            // itemScale 0 marks a stroke placed by its box; any other value marks an item placed
            // by its centre.
            if (bitmapTile.itemScale == 0.0f) {
                // a stroke: its box
                image.scaleAbsolute(bitmapTile.dx * factor, bitmapTile.dy * factor);
                // y is the top of the box in the view, so the bottom edge sits at height minus (y
                // + dy) scaled.
                image.setAbsolutePosition((bitmapTile.x - bitmapTile.scale) * factor, height - ((bitmapTile.y + bitmapTile.dy) * factor));
            } else {
                // an item: its centre, scale and turn
                image.setRotationDegrees(360.0f - bitmapTile.rotation);
                image.scalePercent(bitmapTile.itemScale * factor * 100.0f, bitmapTile.itemScale * factor * 100.0f);
                // The pivot is flipped on y, then half the scaled size is subtracted so the image
                // centres on it.
                image.setAbsolutePosition(((bitmapTile.pivotX - bitmapTile.scale) * factor) - (image.getScaledWidth() / 2.0f), (height - (bitmapTile.pivotY * factor)) - (image.getScaledHeight() / 2.0f));
            }
            overContent.addImage(image);
            createPageStamp.alterContents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stampText(PdfSmartCopy pdfSmartCopy, PdfImportedPage pdfImportedPage, TextMark textMark) {
        PdfCopy.PageStamp createPageStamp = pdfSmartCopy.createPageStamp(pdfImportedPage);
        PdfContentByte overContent = createPageStamp.getOverContent();
        float width = (pageRotation == 0 || pageRotation == 180) ? pdfImportedPage.getWidth() : pdfImportedPage.getHeight();
        float height = (pageRotation == 0 || pageRotation == 180) ? pdfImportedPage.getHeight() : pdfImportedPage.getWidth();
        try {
            // opacity and rotation act as the width and height of the view the text was placed in.
            float scaleX = width / textMark.opacity;
            float scaleY = height / textMark.rotation;
            float fontScale = textMark.dy * scaleY;
            overContent.beginText();
            overContent.setFontAndSize(BaseFont.createFont(StringDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false), 0.0f * fontScale);
            overContent.setColorFill(new java.awt.Color(0));
            // Centred (alignment 1) at the flipped position, with the angle reversed as 360 - dx.
            overContent.showTextAligned(1, null, textMark.x * scaleX, height - (textMark.y * scaleY), 360.0f - textMark.dx);
            overContent.endText();
            createPageStamp.alterContents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void writeOutput(String outputPath) throws IOException {
        String password = this.password;
        PdfReader reader = null;
        Document document = null;
        try {
            // An empty or null password opens the source without one.
            if (TextUtils.isEmpty(password)) {
                reader = new PdfReader(this.sourcePath);
            } else {
                reader = new PdfReader(this.sourcePath, password.getBytes());
            }
            int numberOfPages = reader.getNumberOfPages();
            document = new Document();
            FileOutputStream stream = new FileOutputStream(outputPath);
            PdfSmartCopy copy = new PdfSmartCopy(document, stream);
            if (!TextUtils.isEmpty(password)) {
                byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
                // Set before document.open, which OpenPDF requires.
                copy.setEncryption(bytes, bytes, 2052, 2);
            }
            document.open();
            for (int i = 0; i < numberOfPages; i++) {
                // Imported pages are numbered from 1, marks by page index from 0
                PdfImportedPage importedPage = copy.getImportedPage(reader, i + 1);
                // Stored before stamping, because the stampers read it to orient the page.
                pageRotation = reader.getPageRotation(i + 1);
                for (Object mark : this.marks) {
                    if (mark instanceof BitmapTile && ((BitmapTile) mark).slot == i) {
                        stampImage(copy, importedPage, (BitmapTile) mark);
                    } else if (mark instanceof TextMark && ((TextMark) mark).layer == i) {
                        stampText(copy, importedPage, (TextMark) mark);
                    }
                }
                // Added only after all its stamps are made.
                copy.addPage(importedPage);
            }
            // Releases the reader's cached data from the copy before the reader closes.
            copy.freeReader(reader);
            reader.close();
            document.close();
        } catch (Throwable e) {
            e.printStackTrace();
            throw new IOException(e);
        } finally {
            if (reader != null) {
                reader.close();
            }
            if (document != null) {
                document.close();
            }
        }
    }
}
