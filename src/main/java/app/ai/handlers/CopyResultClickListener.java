/*
 * Copies the summarize screen's result text to the clipboard through MiscUtil and shows a
 * confirmation toast through ToastUtil.
 */
package app.ai.handlers;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity;
import com.nornezo.lib.util.MiscUtil;

import toast.ToastUtil;

public final class CopyResultClickListener implements View.OnClickListener {
    public final AiSummarizeActivity activity;

    public CopyResultClickListener(AiSummarizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AiSummarizeActivity activity = this.activity;
        String value = activity.getBinding().resultText.getText().toString();
        // Empty result text returns early, so nothing is copied and no toast appears while no
        // summary is shown.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        MiscUtil.copyToClipboard(activity, value);
        Typeface defaultTypeface = ToastUtil.typeface;
        ToastUtil.makeText(activity, 0, activity.getString(R.string.f5)).show();
    }
}
