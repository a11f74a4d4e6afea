package com.mbridge.msdk.config.dynamic.baseview;

import android.view.KeyEvent;
import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiRewriteActivity;

/** Click listener that runs the action selected by {@link #a} on the view or activity held in {@link #b}. */
public final class g implements View.OnClickListener {
    public final int a;
    public final KeyEvent.Callback b;
    public g(KeyEvent.Callback target, int kind) { this.a = kind; this.b = target; }
    @Override public final void onClick(View view) {
        switch (a) {
            default: {
                AiRewriteActivity activity1 = (AiRewriteActivity) b;
                activity1.finish();
                break;
            }
        }
    }
}
