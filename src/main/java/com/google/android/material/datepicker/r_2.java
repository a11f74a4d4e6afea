package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiRewriteActivity;

import app.scan.ui.ToolsFragment;

/** Merged click lambda (target, kind). Kind 1: the tools tab's card that opens the AI rewrite screen. */
public final class r_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public r_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                ToolsFragment fragment = (ToolsFragment) target;
                fragment.startActivity(new Intent(fragment.getActivity(), AiRewriteActivity.class));
                return;
            }
            default:
        }
    }
}
