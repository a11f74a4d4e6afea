package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiWriteContentDimActivity;

import app.scan.ui.ToolsFragment;

/** Merged click lambda (target, kind). Kind 1: the tools tab's card that opens the AI writing screen. */
public final class s_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public s_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                ToolsFragment fragment = (ToolsFragment) target;
                fragment.startActivity(new Intent(fragment.getActivity(), AiWriteContentDimActivity.class));
                return;
            }
            default:
        }
    }
}
