/*
 * Click handler that picks its action from the id fixed at construction. Id 0 finishes the target
 * activity. Every other id treats the target as an AiTranslatorActivity, copies its result text to
 * the clipboard and confirms with a toast.
 */
package com.nornezo.lorvetix.activity;

import android.text.TextUtils;
import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity;
import com.nornezo.lib.util.MiscUtil;

import toast.ToastUtil;

/**
 * View.OnClickListener impl for toolbar/button actions. An integer field
 * carries the action id.
 */
public final class ActionClickListener2 implements View.OnClickListener  {

    /**
     * Only 0 is matched. Any other value, negatives included, takes the copy branch, so the target
     * must then be an AiTranslatorActivity or the cast fails with ClassCastException.
     */
    public final int actionId;
    public final BaseActivity target;

    public ActionClickListener2(BaseActivity target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: // close SelectOcrLangActivity
                target.finish(); // SelectOcrLangActivity (not in the build yet)
                return;
            default:
                // ai translator copy text
                AiTranslatorActivity translatorActivity = (AiTranslatorActivity) target;
                String text = translatorActivity.binding.resultText.getText().toString();
                // When there is no result text, nothing is copied and no toast appears.
                if (!TextUtils.isEmpty(text)) {
                    MiscUtil.copyToClipboard(translatorActivity, text);
                    ToastUtil.normal(translatorActivity,
                            0,
                            translatorActivity.getString(R.string.f5))
                            .show();
                }
                return;
        }
    }
}
