/*
 * Reacts to the answer from a ConfirmBottomSheet on the counter screen. On a positive result it
 * passes a CountImageAction for the stored bitmap, together with a second handler object, to
 * AdQuota.showGatedAd; a negative result does nothing.
 */
package app.ai.handlers;

import android.graphics.Bitmap;

import com.nornezo.lorvetix.ai.ui.AiCounterActivity;

import app.peldalio.AdQuota;
import app.dialog.ConfirmBottomSheet;

public final class PermissionResultCallback implements ConfirmBottomSheet.ResultCallback {
    public final AiCounterActivity activity;
    public final Bitmap bitmap;

    public PermissionResultCallback(AiCounterActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onResult(boolean granted) {
        if (granted) {
            AiCounterActivity activity = this.activity;
            AdQuota.showGatedAd(activity, new CountImageAction(activity, bitmap), new com.appsflyer.internal.h(activity, 1));
        }
    }
}
