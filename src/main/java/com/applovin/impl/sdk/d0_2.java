package com.applovin.impl.sdk;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.TakeDocPhotoActivity;
import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity;
import com.nornezo.lib.util.MiscUtil;

import app.dialog.ConfirmBottomSheet;

/**
 * The app's merged lambda (R8 placed it in this package): kind 1 the scan page's confirmed exit; kind 6 the summary
 * screen's clipboard prompt on open (as the writing check's and the rewrite's), yes puts the clipboard's text in its input.
 */
public final class d0_2 implements Runnable {
    public final Object a;
    public final int b;

    public d0_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void run() {
        if (b != 6) {
            ((TakeDocPhotoActivity) a).exitPage();
            return;
        }
        AiSummarizeActivity activity = (AiSummarizeActivity) a;
        if (MiscUtil.hasClipboard(activity)) {
            new ConfirmBottomSheet(activity, ok -> {
                if (ok) {
                    activity.getBinding().inputText.setText(MiscUtil.getClipboard(activity));
                }
            }, activity.getString(R.string.a2o), activity.getString(R.string.bm),
                    activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel), false).show();
        }
    }
}
