// Stand-in for iText 5's PdfTextExtractor (AGPL, not to be used here): a page's text through Apache PDFBox.
package com.itextpdf.text.pdf.parser;

import java.io.IOException;

import com.itextpdf.text.pdf.PdfReader;

import org.apache.pdfbox.text.PDFTextStripper;

public final class PdfTextExtractor {
    private PdfTextExtractor() {
    }

    /** The text of page {@code page} (1-based) of {@code reader}'s document. */
    public static String getTextFromPage(PdfReader reader, int page) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setStartPage(page);
        stripper.setEndPage(page);
        return stripper.getText(reader.document);
    }
}
