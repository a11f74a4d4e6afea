package com.nornezo.lorvetix.lib.ocr;

/** The kind of OCR a scanned page gets. */
public enum EScanImageType {
    GeneralBasicOCR
}
