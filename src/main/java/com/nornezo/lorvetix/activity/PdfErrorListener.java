/*
 * Reacts to any PDF load error with a dialog that cannot be cancelled. The dialog shows two string
 * resources and an OK button whose handler is built from this listener.
 */
package com.nornezo.lorvetix.activity;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;

public final class PdfErrorListener implements OnErrorListener {
    public final ReadPdfActivity activity;

    public PdfErrorListener(ReadPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Throwable throwable) {
        ReadPdfActivity readActivity = this.activity;
        DialogUtils.showNonCancelableDialog(
                readActivity,
                readActivity.getString(R.string.a44),
                readActivity.getString(R.string.uk),
                readActivity.getString(android.R.string.ok),
                new androidx.activity.s_2(this, 3)
        );
    }
}
