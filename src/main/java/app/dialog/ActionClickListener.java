/*
 * Routes a view click by an integer mode. Mode 0 dismisses a SimpleMessageSheet, and any other
 * mode takes an AiMindMapActivity out of editing.
 */
package app.dialog;

import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiMindMapActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        // The target is cast according to the mode, so the object passed in must match the mode or
        // the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                ((SimpleMessageSheet) this.target).dismiss();
                return;
            default:
                AiMindMapActivity mindMapActivity = (AiMindMapActivity) this.target;
                mindMapActivity.setEditable(false);
                return;
        }
    }
}
