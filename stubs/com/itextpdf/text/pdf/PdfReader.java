// Stand-in for iText 5's PdfReader (AGPL, not to be used here): opens a PDF with Apache PDFBox; only the members called.
package com.itextpdf.text.pdf;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfReader {
    public final PDDocument document;

    public PdfReader(String path) throws IOException {
        document = PDDocument.load(new File(path));
    }

    public PdfReader(InputStream stream) throws IOException {
        document = PDDocument.load(stream);
    }

    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    public void close() {
        try {
            document.close();
        } catch (IOException ignored) {
        }
    }
}
