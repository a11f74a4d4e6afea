package dramerex;

import android.app.Activity;
import android.widget.Toast;

import com.nornezo.lorvetix.R;

import toast.ToastUtil;

/** Merged lambda (target, kind); kind 2: the scan page's import was refused its permission: a toast tells so. */
public final class t81 implements Runnable {
    public final Object target;
    public final int kind;

    public t81(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                Activity activity = (Activity) target;
                ToastUtil.makeErrorText(activity, Toast.LENGTH_SHORT, activity.getString(R.string.fixpdf_permission_denied)).show();
        }
    }
}
