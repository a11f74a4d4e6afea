package pinlock;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.google.android.gms.measurement.internal.r1_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.lock.PatternLockActivity;

import java.util.List;

/**
 * Unlocking: the drawn pattern is checked against the saved one.
 */
public final class PatternConfirmListener implements PatternLockViewListener {
    public final PatternLockActivity activity;

    public PatternConfirmListener(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(List<PatternLockView.Dot> pattern) {
        PatternLockView view = activity.binding.patternLockView;
        if (r1_2.d().equals(PatternLockUtils.patternToString(view, pattern))) {
            PatternLockActivity.finishWithResult(activity);
            return;
        }
        activity.failCount++;
        PatternLockActivity.showHint(activity, activity.getString(R.string.lock_wrong));
        view.clearPattern();
    }
}
