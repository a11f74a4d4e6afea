/*
 * Runnable that PdfToImageProgressListener posts to the UI thread. It builds a progress title and
 * message from string resources and shows them in PdfToImageActivity.
 */
package tool;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.tool.PdfToImageActivity;

import java.util.Locale;

public final class PageProgressTask implements Runnable {
    public final PdfToImageProgressListener host;
    public final int currentPage;
    public final int totalPages;

    public PageProgressTask(PdfToImageProgressListener host, int currentPage, int totalPages) {
        this.host = host;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
    }

    @Override
    public void run() {
        PdfToImageActivity activity = host.activity;
        String title = activity.getString(R.string.a43);
        String format = activity.getString(R.string.ig);
        // The page number is shown 1-based: currentPage 0 with totalPages 5 formats as 1 and 5.
        // Locale.ENGLISH keeps the number formatting independent of the device locale.
        String content = String.format(Locale.ENGLISH, format, currentPage + 1, totalPages);
        activity.showProgress(title, content);
    }
}
