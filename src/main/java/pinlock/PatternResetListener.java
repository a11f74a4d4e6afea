package pinlock;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.google.android.gms.measurement.internal.r1_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.lock.PatternLockActivity;

import java.util.List;

/**
 * Changing the pattern: the current pattern first, then the new one is set as on first set-up.
 */
public final class PatternResetListener implements PatternLockViewListener {
    public final PatternLockActivity activity;

    public PatternResetListener(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(List<PatternLockView.Dot> pattern) {
        PatternLockView view = activity.binding.patternLockView;
        if (r1_2.d().equals(PatternLockUtils.patternToString(view, pattern))) {
            activity.binding.titleView.setText(R.string.yq);
            activity.step = 0;
            view.removePatternLockListener(this);
            view.addPatternLockListener(new PatternSetupListener(activity));
        } else {
            activity.failCount++;
            PatternLockActivity.showHint(activity, activity.getString(R.string.lock_wrong));
        }
        view.clearPattern();
    }
}
