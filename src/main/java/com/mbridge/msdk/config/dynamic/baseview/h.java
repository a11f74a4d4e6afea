/*
 * Copies the rewritten text shown on the AI rewrite screen to the clipboard when clicked, then
 * shows a toast built from a string resource. The integer kind is stored, but the switch has only
 * a default branch, so every kind does the same thing.
 */
package com.mbridge.msdk.config.dynamic.baseview;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity;
import com.nornezo.lib.util.MiscUtil;

import toast.ToastUtil;

/** Click listener that runs the action selected by {@link #a} on the view or activity held in {@link #b}. */
public final class h implements View.OnClickListener {
    public final int a;
    public final KeyEvent.Callback b;
    public h(KeyEvent.Callback target, int kind) { this.a = kind; this.b = target; }
    @Override public final void onClick(View view) {
        switch (a) {
            default: {
                AiRewriteActivity activity2 = (AiRewriteActivity) b;
                String text = activity2.getBinding().resultText.getText().toString();
                // Empty result text is skipped, so an empty field leaves the clipboard unchanged
                // and no toast appears.
                if (!TextUtils.isEmpty(text)) {
                    MiscUtil.copyToClipboard(activity2, text);
                    Typeface typeface = ToastUtil.typeface;
                    ToastUtil.makeToast(activity2, 0, activity2.getString(R.string.f5)).show();
                }
                break;
            }
        }
    }
}
