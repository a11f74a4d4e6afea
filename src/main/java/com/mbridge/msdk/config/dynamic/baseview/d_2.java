/*
 * Routes clicks to one of three actions chosen by the integer kind: kind 0 delegates to a static
 * handler on ComponentImageView, kind 1 closes the file-management screen, and any other kind
 * flips the text editor's toggle. The target is typed as KeyEvent.Callback, which both views and
 * activities implement, so one field can hold either.
 */
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.KeyEvent;
import android.view.View;

import com.nornezo.lorvetix.activity.ManageMyFileActivity;
import com.nornezo.lorvetix.activity.image.doodle.SetDoodleTextActivity;

/** Click listener that runs the action selected by {@link #a} on the view or activity held in {@link #b}. */
public final class d_2 implements View.OnClickListener {
    public final int a;
    public final KeyEvent.Callback b;
    public d_2(KeyEvent.Callback target, int kind) { this.a = kind; this.b = target; }
    @Override public final void onClick(View view) {
        switch (a) {
            case 0: ComponentImageView.a((ComponentImageView) b, view); break;
            case 1: {
                ManageMyFileActivity activity1 = (ManageMyFileActivity) b;
                activity1.finish();
                break;
            }
            default: {
                SetDoodleTextActivity activity2 = (SetDoodleTextActivity) b;
                // The flag is flipped first, and the button and preview are then redrawn from the
                // new value, so both show the same state.
                activity2.toggleState = !activity2.toggleState;
                activity2.applyToggleState(activity2.binding.toggleButton, activity2.toggleState);
                activity2.refreshPreview();
                break;
            }
        }
    }
}
