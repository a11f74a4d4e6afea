/*
 * Receives BitmapFileSaver progress callbacks and passes them to PdfToImageActivity. Each
 * onProgress call wraps its numbers in a PageProgressTask and posts it with runOnUiThread, so the
 * activity's views are updated on the main thread whichever thread reports progress.
 */
package tool;

import com.nornezo.lorvetix.activity.tool.PdfToImageActivity;

import imaging.BitmapFileSaver;

public final class PdfToImageProgressListener implements BitmapFileSaver.ProgressListener {
    public final PdfToImageActivity activity;

    public PdfToImageProgressListener(PdfToImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int currentPage, int totalPages) {
        PageProgressTask task = new PageProgressTask(this, currentPage, totalPages);
        activity.runOnUiThread(task);
    }
}
