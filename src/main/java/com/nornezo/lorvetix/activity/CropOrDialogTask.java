package com.nornezo.lorvetix.activity;

import android.graphics.Point;




import java.io.Serializable;

/**
 * Shared Runnable used by:
 *   CropActivity (mode=0): hideLoading + consume Point[] in try/catch.
 *   FileFragment (other modes): show a two-button dialog naming a file; the
 *                               positive action receives the other file.
 */
public final class CropOrDialogTask implements Runnable {
    public final Object target;     // activity / fragment
    public final Object extra;      // consumer / file named in the message
    public final Serializable payload; // Point[] or file for the positive action
    public final int mode;

    public CropOrDialogTask(int mode, Serializable payload, Object target, Object extra) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target;
        Serializable payload;
        Object extra;
        target = this.target;
        extra = this.extra;
        payload = this.payload;
        switch (mode) {
            case 0:
                CropActivity cropActivity = (CropActivity) target;
                cropActivity.hideLoading();
                try {
                    ((io.reactivex.rxjava3.functions.Consumer) extra).accept((Point[]) payload);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                return;
            default:
                // FileFragment's two-button dialog is dropped: FileFragment is not in the tree
        }
    }
}
