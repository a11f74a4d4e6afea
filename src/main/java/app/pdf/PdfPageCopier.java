package app.pdf;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.util.text.StringDecoder;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfSmartCopy;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class PdfPageCopier {
    public ArrayList<Metrics> marks = null;
    public final String sourcePath;
    public final String password;

    public PdfPageCopier(String sourcePath, String password) {
        this.sourcePath = sourcePath;
        this.password = password;
    }

    public static void stampImage(PdfSmartCopy pdfSmartCopy, PdfImportedPage pdfImportedPage, BitmapTile bitmapTile) {
        PdfCopy.PageStamp createPageStamp = pdfSmartCopy.createPageStamp(pdfImportedPage);
        PdfContentByte overContent = createPageStamp.getOverContent();
        float width = (pdfImportedPage.getRotation() == 0 || pdfImportedPage.getRotation() == 180) ? pdfImportedPage.getWidth() : pdfImportedPage.getHeight();
        float height = (pdfImportedPage.getRotation() == 0 || pdfImportedPage.getRotation() == 180) ? pdfImportedPage.getHeight() : pdfImportedPage.getWidth();
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmapTile.bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            Image image = Image.getInstance(byteArrayOutputStream.toByteArray());
            byteArrayOutputStream.close();
            image.setRotationDegrees(360.0f - bitmapTile.dx);
            float scaleX = width / bitmapTile.opacity;
            float scaleY = height / bitmapTile.rotation;
            image.scalePercent(bitmapTile.dy * scaleX * 100.0f, bitmapTile.dy * scaleY * 100.0f);
            image.setAbsolutePosition((bitmapTile.x * scaleX) - (image.getScaledWidth() / 2.0f), (height - (bitmapTile.y * scaleY)) - (image.getScaledHeight() / 2.0f));
            overContent.addImage(image);
            createPageStamp.alterContents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stampText(PdfSmartCopy pdfSmartCopy, PdfImportedPage pdfImportedPage, TextMark textMark) {
        PdfCopy.PageStamp createPageStamp = pdfSmartCopy.createPageStamp(pdfImportedPage);
        PdfContentByte overContent = createPageStamp.getOverContent();
        float width = (pdfImportedPage.getRotation() == 0 || pdfImportedPage.getRotation() == 180) ? pdfImportedPage.getWidth() : pdfImportedPage.getHeight();
        float height = (pdfImportedPage.getRotation() == 0 || pdfImportedPage.getRotation() == 180) ? pdfImportedPage.getHeight() : pdfImportedPage.getWidth();
        try {
            float scaleX = width / textMark.opacity;
            float scaleY = height / textMark.rotation;
            float fontScale = textMark.dy * scaleY;
            overContent.beginText();
            overContent.setFontAndSize(BaseFont.createFont(StringDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false), 0.0f * fontScale);
            overContent.setColorFill(new BaseColor(0));
            overContent.showTextAligned(1, null, textMark.x * scaleX, height - (textMark.y * scaleY), 360.0f - textMark.dx);
            overContent.endText();
            createPageStamp.alterContents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void writeOutput(String outputPath) {
        String password = this.password;
        PdfReader reader = null;
        Document document = null;
        try {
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
                copy.setEncryption(bytes, bytes, 2052, 2);
            }
            document.open();
            for (int i = 0; i < numberOfPages; i++) {
                // Imported pages are numbered from 1, marks by page index from 0
                PdfImportedPage importedPage = copy.getImportedPage(reader, i + 1);
                for (Metrics mark : this.marks) {
                    if (mark.layer == i) {
                        if (mark instanceof BitmapTile) {
                            stampImage(copy, importedPage, (BitmapTile) mark);
                        } else if (mark instanceof TextMark) {
                            stampText(copy, importedPage, (TextMark) mark);
                        }
                    }
                }
                copy.addPage(importedPage);
            }
            copy.freeReader(reader);
            reader.close();
            document.close();
        } catch (Throwable e) {
            e.printStackTrace();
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
