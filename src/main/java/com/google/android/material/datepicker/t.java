package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiCounterActivity;

import app.scan.ui.ToolsFragment;

/** Merged click lambda (target, kind). Kind 2: the tools tab's card that opens the AI object counter. */
public final class t implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public t(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                ToolsFragment fragment = (ToolsFragment) target;
                fragment.startActivity(new Intent(fragment.getActivity(), AiCounterActivity.class));
                return;
            }
            default:
        }
    }
}
