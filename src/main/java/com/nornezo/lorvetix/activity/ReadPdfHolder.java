/*
 * Wraps the ReadPdfActivity that PdfPasswordCallback reaches through it.
 */
package com.nornezo.lorvetix.activity;

public final class ReadPdfHolder {
    public final ReadPdfActivity activity;

    public ReadPdfHolder(ReadPdfActivity readPdfActivity) {
        this.activity = readPdfActivity;
    }
}
