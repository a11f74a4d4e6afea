package com.nornezo.lorvetix.activity;

import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final FinishAwareActivity activity;

    public ToolbarClickListener(FinishAwareActivity finishAwareActivity, int i2) {
        this.action = i2;
        this.activity = finishAwareActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        FinishAwareActivity finishAwareActivity = this.activity;
        switch (i2) {
            case 0:
                FinishAwareActivity cloudActivity = (CloudActivity) finishAwareActivity;
                int i3 = CloudActivity.REQUEST_CODE;
                cloudActivity.finish();
                return;
            default:
                // kind 1 (AiGrammarActivity's check as the suspend lambda GrammarCheckAction(text, continuation)) is dropped:
                // that lambda is not in the tree (the screen checks through ActionClickListener 2 and AdQuota)
        }
    }
}
