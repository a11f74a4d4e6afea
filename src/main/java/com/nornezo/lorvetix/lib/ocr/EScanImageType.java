package com.nornezo.lorvetix.lib.ocr;

/** The kind of OCR a scanned page gets. */
public enum EScanImageType {
    GeneralBasicOCR;

    /** The type stored as a page's number (there is one type). */
    public static EScanImageType fromValue(int value) {
        return GeneralBasicOCR;
    }
}
