package com.nornezo.lorvetix.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity;

import app.ai.handlers.GrammarCheckAction;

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
                AiGrammarActivity aiGrammarActivity = (AiGrammarActivity) finishAwareActivity;
                int i4 = AiGrammarActivity.REQUEST_CODE;
                String obj = aiGrammarActivity.getBinding().inputEdit.getText().toString();
                if (!TextUtils.isEmpty(obj)) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(aiGrammarActivity);
                    nt.c_2 dispatcher = ft.e1_2.a;
                    ft.w_2.d(lifecycleScope, nt.b_2.b, null, new GrammarCheckAction(obj, null), 2);
                    Typeface typeface = uq.a_2.a;
                    uq.a_2.e(aiGrammarActivity, 0, aiGrammarActivity.getString(R.string.ai_processing)).show();
                    return;
                }
                return;
        }
    }
}
