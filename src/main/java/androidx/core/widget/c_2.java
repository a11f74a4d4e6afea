package androidx.core.widget;

import android.app.Activity;

import com.nornezo.lorvetix.R;

import toast.ToastUtil;

/** Delayed UI steps; kind 1: the notification permission was refused (ActivityLaunchAction). */
public final class c_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                Activity activity = (Activity) target;
                if (!activity.isFinishing()) {
                    ToastUtil.makeText(activity, 0, activity.getString(R.string.tn)).show();
                }
                break;
            }
        }
    }
}
