package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiWriteContentDimActivity;

import app.scan.ui.ToolsFragment;

/** Merged click lambda (target, kind). Kind 1: the tools tab's card that opens the AI writing screen; kind 2: the node style sheet's OK. */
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
            case 2: {
                // the node style sheet's OK: the node takes the text and style, and the sheet closes
                mindmap.ui.NodeStyleSheet sheet = (mindmap.ui.NodeStyleSheet) target;
                sheet.getNodeAction().invoke(sheet.nodeTextOf(), sheet.styleOf());
                sheet.dismiss();
                return;
            }
            default:
        }
    }
}
