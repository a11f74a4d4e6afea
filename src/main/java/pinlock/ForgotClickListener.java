package pinlock;

import android.view.View;

import com.nornezo.lorvetix.lock.PinLockActivity;

/**
 * "Forgot" on the PIN screen: leaves it without a result.
 */
public final class ForgotClickListener implements View.OnClickListener {
    public final PinLockActivity activity;

    public ForgotClickListener(PinLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
