/*
 * Dispatches a view click to one of two actions, chosen by kind, and casts target to the type that
 * action needs.
 */
package com.nornezo.lorvetix.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.nornezo.lorvetix.ai.ui.AiGrammarActivity;
import app.scan.ui.ToolsFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 expects a CloudActivity target and any other kind a ToolsFragment; a mismatched
        // pair throws ClassCastException on the click.
        switch (kind) {
            case 0: {
                CloudActivity b = (CloudActivity) target;
                b.requireLogin(new MultiActionRunnable(b, 0));
                break;
            }
            default: {
                Fragment fragment = (ToolsFragment) target;
                // The intent takes the fragment's host activity as its context.
                fragment.startActivity(new Intent(fragment.getActivity(), AiGrammarActivity.class));
            }
        }
    }
}
