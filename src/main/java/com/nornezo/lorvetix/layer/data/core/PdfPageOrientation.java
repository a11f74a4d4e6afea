package com.nornezo.lorvetix.layer.data.core;

import com.nornezo.lorvetix.R;

/** The PDF pages' orientation: each page turned to its image (AUTO_FIT), or all portrait or landscape. */
public enum PdfPageOrientation {
    AUTO_FIT(R.string.u1), PORTRAIT(R.string.u3), LANDSCAPE(R.string.u2);

    public final int textRes;

    PdfPageOrientation(int textRes) {
        this.textRes = textRes;
    }
}
