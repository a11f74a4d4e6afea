package pinlock;

import android.view.View;

import com.andrognito.pinlockview.PinLockListener;
import com.google.android.gms.measurement.internal.r1_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.lock.PinLockActivity;

/**
 * Changing the PIN: the current PIN first, then the new one is set as on first set-up.
 */
public final class PinConfirmCallback implements PinLockListener {
    public final PinLockActivity activity;

    public PinConfirmCallback(PinLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(String pin) {
        if (r1_2.c().equals(pin)) {
            activity.titleView.setText(R.string.yu);
            activity.subtitleView.setText("");
            activity.step = 0;
            activity.pinLockView.setPinLockListener(new PinLockCallback(activity));
        } else {
            activity.failCount++;
            activity.subtitleView.setVisibility(View.VISIBLE);
            activity.subtitleView.setText(R.string.lock_wrong);
        }
        activity.pinLockView.resetPinLockView();
    }

    @Override
    public final void onEmpty() {
        activity.subtitleView.setText("");
    }
}
