/*
 * Routes a click to one of three activities by action: 0 closes SelectMyFilesActivity, 1 starts
 * counting in AiCounterActivity, and any other value clears the AiTranslatorActivity input. The
 * activity passed in must be the type its action expects, or the cast throws ClassCastException.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiCounterActivity;
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public ClickDispatcher(BaseActivity activity, int i2) {
        this.action = i2;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        BaseActivity activity = this.activity;
        switch (i2) {
            case 0:
                SelectMyFilesActivity selectMyFilesActivity = (SelectMyFilesActivity) activity;
                String extra = SelectMyFilesActivity.EXTRA_SELECTED_FILES;
                selectMyFilesActivity.finish();
                return;
            case 1:
                AiCounterActivity aiCounterActivity = (AiCounterActivity) activity;
                aiCounterActivity.startCounting();
                return;
            // Reached by every action other than 0 and 1, not only by 2.
            default:
                AiTranslatorActivity aiTranslatorActivity = (AiTranslatorActivity) activity;
                aiTranslatorActivity.getBinding().inputEdit.setText("");
                return;
        }
    }
}
