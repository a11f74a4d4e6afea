/*
 * Routes a view click by an integer mode. Mode 0 dismisses a SimpleMessageSheet, mode 1 submits a
 * ConfirmSheet, and any other mode commits the mind map editor of an AiMindMapActivity.
 */
package app.dialog;

import android.view.View;

import app.sheets.ConfirmSheet;

import com.nornezo.lorvetix.ai.ui.AiMindMapActivity;

public final class MindMapClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MindMapClickListener2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        // Each case casts target to its own type, so a mismatched object and mode throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                ((SimpleMessageSheet) this.target).dismiss();
                return;
            case 1:
                ((ConfirmSheet) this.target).submit();
                return;
            default:
                AiMindMapActivity activity = (AiMindMapActivity) this.target;
                activity.getBinding().mindMap.getEditor().commit();
                return;
        }
    }
}
