// Stand-in for pdfium-android's PdfDocument (its renderer is native): holds the document that PdfiumCore opened.
package com.shockwave.pdfium;

public class PdfDocument {
    final org.apache.pdfbox.pdmodel.PDDocument doc;
    final org.apache.pdfbox.rendering.PDFRenderer renderer;

    PdfDocument(org.apache.pdfbox.pdmodel.PDDocument doc) {
        this.doc = doc;
        this.renderer = new org.apache.pdfbox.rendering.PDFRenderer(doc);
    }
}
