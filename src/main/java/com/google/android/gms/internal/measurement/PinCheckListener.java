package com.google.android.gms.internal.measurement;

import android.view.View;

import com.andrognito.pinlockview.PinLockListener;
import com.google.android.gms.measurement.internal.r1_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.lock.PinLockActivity;

/**
 * Checks the PIN keyed in on the unlock screen against the saved one.
 */
public final class PinCheckListener implements PinLockListener {
    public final PinLockActivity activity;

    public PinCheckListener(PinLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(String pin) {
        if (r1_2.c().equals(pin)) {
            PinLockActivity.finishWithResult(activity);
            return;
        }
        activity.failCount++;
        activity.subtitleView.setVisibility(View.VISIBLE);
        activity.subtitleView.setText(R.string.lock_wrong);
        activity.pinLockView.resetPinLockView();
    }

    @Override
    public final void onEmpty() {
        activity.subtitleView.setText("");
    }
}
