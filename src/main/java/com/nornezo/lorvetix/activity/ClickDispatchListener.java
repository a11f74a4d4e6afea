/*
 * One click listener shared by two screens, where either way the click closes the target activity.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiTextNotebookActivity;

public final class ClickDispatchListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity target;

    public ClickDispatchListener(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        BaseActivity target = this.target;
        // Action 0 expects a SelectCloudFilesActivity target, and any other value expects an
        // AiTextNotebookActivity, so a target of the wrong type throws ClassCastException on
        // click.
        switch (action) {
            case 0:
                SelectCloudFilesActivity activity = (SelectCloudFilesActivity) target;
                String tag = SelectCloudFilesActivity.TAG;
                activity.finish();
                return;
            default:
                AiTextNotebookActivity activity2 = (AiTextNotebookActivity) target;
                activity2.finish();
                return;
        }
    }
}
