package pinlock;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.google.android.gms.measurement.internal.r1_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.lock.PatternLockActivity;

import java.util.List;

import toast.ToastUtil;

/**
 * Setting a pattern: drawn twice; the same pattern both times is saved as the lock.
 */
public final class PatternSetupListener implements PatternLockViewListener {
    public final PatternLockActivity activity;

    public PatternSetupListener(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(List<PatternLockView.Dot> pattern) {
        PatternLockView view = activity.binding.patternLockView;
        String drawn = PatternLockUtils.patternToString(view, pattern);
        if (activity.step == 0) {
            activity.hint = drawn;
            activity.step = 1;
            PatternLockActivity.showError(activity, activity.getString(R.string.yr));
        } else if (activity.hint.equals(drawn)) {
            r1_2.a();
            r1_2.g(drawn);
            ToastUtil.makeText(activity.getApplicationContext(), R.string.yv).show();
            PatternLockActivity.finishWithResult(activity);
            return;
        } else {
            PatternLockActivity.showHint(activity, activity.getString(R.string.hy));
            activity.step = 0;
        }
        view.clearPattern();
    }
}
