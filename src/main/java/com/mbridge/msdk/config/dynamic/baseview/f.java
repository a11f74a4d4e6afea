package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

import com.inmobi.media.pw_2;
import com.nornezo.lorvetix.activity.image.doodle.SetDoodleTextActivity;

/** Click listener that runs the action selected by {@link #a} on the object held in {@link #b}. */
public final class f implements View.OnClickListener {
    public final int a;
    public final Object b;
    public f(Object target, int kind) { this.a = kind; this.b = target; }
    @Override public final void onClick(View view) {
        switch (a) {
            case 0: ComponentLinearLayout.a((ComponentLinearLayout) b, view); break;
            case 1: {
                SetDoodleTextActivity activity1 = (SetDoodleTextActivity) b;
                String l1 = SetDoodleTextActivity.TAG;
                activity1.finish();
                break;
            }
            default: pw_2.b((pw_2) b, view); break;
        }
    }
}
