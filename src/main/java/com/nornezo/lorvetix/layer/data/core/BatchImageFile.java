package com.nornezo.lorvetix.layer.data.core;

/** An image file about to become a page of a scan, with the kind of OCR it gets. */
public final class BatchImageFile {
    public String path;
    public final Object type;

    public BatchImageFile(String path, Object type) {
        this.path = path;
        this.type = type;
    }
}
