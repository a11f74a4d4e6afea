package com.nornezo.lorvetix.activity;

import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiGrammarActivity;

/** Click lambda of the writing check: its close button puts the result tabs away again. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AiGrammarActivity activity = (AiGrammarActivity) target;
        activity.getBinding().resultTabs.setVisibility(View.INVISIBLE);
        activity.getBinding().resultPager.setVisibility(View.INVISIBLE);
    }
}
