/*
 * Handles two toolbar clicks by action: 0 closes CloudActivity, and any other value starts a
 * grammar check in AiGrammarActivity on the current input text and shows a processing toast. Empty
 * input does nothing. The activity passed in must match its action, or the cast throws
 * ClassCastException.
 */
package com.nornezo.lorvetix.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity;

import app.ai.handlers.GrammarCheckAction;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import toast.ToastUtil;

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
                cloudActivity.finish();
                return;
            default:
                AiGrammarActivity aiGrammarActivity = (AiGrammarActivity) finishAwareActivity;
                String obj = aiGrammarActivity.getBinding().inputEdit.getText().toString();
                // Only non-empty text starts a check, and text made only of spaces still counts as
                // non-empty.
                if (!TextUtils.isEmpty(obj)) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(aiGrammarActivity);
                    // The check runs in the activity's lifecycle scope on the main dispatcher, so
                    // it is cancelled when the activity is destroyed.
                    BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                            (scope, continuation) -> new GrammarCheckAction(obj).run(continuation));
                    // The toast appears as soon as the check is launched, not when it finishes.
                    ToastUtil.makeText(aiGrammarActivity, 0, aiGrammarActivity.getString(R.string.ai_processing)).show();
                    return;
                }
                return;
        }
    }
}
