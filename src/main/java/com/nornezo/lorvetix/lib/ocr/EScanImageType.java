package com.nornezo.lorvetix.lib.ocr;

/** The kind of OCR a scanned page gets. */
public enum EScanImageType {
    GeneralBasicOCR;

    /** The type stored as a page's number (there is one type). */
    public static EScanImageType fromValue(int value) {
        return GeneralBasicOCR;
    }

    /** The code a page stores for its kind, and the text that names the kind. */
    public int getValue() {
        return ordinal();
    }

    public int getDescriptionRes() {
        return com.nornezo.lorvetix.R.string.scan_type_general;
    }

    /** The OCR action the server runs for this kind of page: the kind's own name. */
    public String getOcrAction() {
        return name();
    }
}
