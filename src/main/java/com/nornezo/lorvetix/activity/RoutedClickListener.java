package com.nornezo.lorvetix.activity;

import android.view.View;

/** Merged click lambda (target, kind); only kind 2 (a button of the AI summary page, AiSummarizeActivity) is named in
 *  the tree, and no code tells its action. */
public final class RoutedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RoutedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
