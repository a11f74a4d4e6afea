package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;

/** The host of the curves dialog (CurvesDialogFragment): takes the image with the curves applied. */
public interface CurvesController {
    void onCurvesApplied(Bitmap bitmap);
}
