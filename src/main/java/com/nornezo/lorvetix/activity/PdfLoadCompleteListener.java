/*
 * Once the PDF has loaded, jumps to page 0 and then to the stored offset without animation. In
 * mode 1 it also calls the activity's onPdfReady.
 */
package com.nornezo.lorvetix.activity;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public final class PdfLoadCompleteListener implements OnLoadCompleteListener {
    public final ReadPdfActivity activity;
    public final int mode;
    public final float offset;

    public PdfLoadCompleteListener(ReadPdfActivity readPdfActivity, float offset, int mode) {
        this.activity = readPdfActivity;
        this.offset = offset;
        this.mode = mode;
    }

    @Override
    public final void loadComplete(int pageCount) {
        ReadPdfActivity readActivity = this.activity;
        float f = this.offset;
        readActivity.binding.pdfView.jumpTo(0);
        readActivity.binding.pdfView.jumpToOffset(f, false);
        // Any other mode only restores the position.
        if (this.mode == 1)
            readActivity.onPdfReady();
    }
}
