// Stand-in for pdfium-android's PdfiumCore (native pdfium, which can't load on a JVM): opens and renders PDF pages
// with Apache PDFBox.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

public class PdfiumCore {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return new PdfDocument(org.apache.pdfbox.pdmodel.PDDocument.load(in, password == null ? "" : password));
        } catch (org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.doc.getNumberOfPages();
    }

    public long openPage(PdfDocument doc, int index) {
        return index;
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return (int) doc.doc.getPage(index).getMediaBox().getWidth();
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return (int) doc.doc.getPage(index).getMediaBox().getHeight();
    }

    /** Draws the page scaled to width x height at (x, y) of the bitmap. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int index, int x, int y, int width, int height) {
        try {
            float scale = width / doc.doc.getPage(index).getMediaBox().getWidth();
            BufferedImage image = doc.renderer.renderImage(index, scale);
            int w = Math.min(Math.min(image.getWidth(), width), bitmap.getWidth() - x);
            int h = Math.min(Math.min(image.getHeight(), height), bitmap.getHeight() - y);
            if (w <= 0 || h <= 0) {
                return;
            }
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            bitmap.setPixels(pixels, 0, w, x, y, w, h);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.doc.close();
        } catch (IOException ignored) {
        }
    }
}
