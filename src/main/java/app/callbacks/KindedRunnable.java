/*
 * Runnable that decides how to open a search result from a SearchPhoneHolder and a FileEntry. If
 * the entry's extension maps to FileType.IMAGE and BitmapFileSaver.exists accepts its path, a
 * confirmation dialog runnable is posted to the UI thread. Any other file is opened directly
 * through SearchPhoneActivity.openFile.
 */
package app.callbacks;

import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;

import app.data.entity.FileType;
import imaging.BitmapFileSaver;
import app.search.FileEntry;
import app.search.SearchPhoneConfirmDialogRunnable;
import app.search.SearchPhoneHolder;

public final class KindedRunnable implements Runnable {
    public final Object holder;
    public final Object item;
    public final int kind;

    /**
     * The kind is stored, but run has only a default branch, so every value leads to the same
     * behavior.
     */
    public KindedRunnable(Object holder, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    /**
     * Kind 1 (the only one built; kind 0 was an ad SDK's internal lambda) expects a
     * SearchPhoneHolder and a FileEntry.
     */
    public final void run() {
        switch (this.kind) {
            default:
                SearchPhoneHolder searchPhoneHolder = (SearchPhoneHolder) this.holder;
                FileEntry fileEntry = (FileEntry) this.item;
                SearchPhoneActivity searchPhoneActivity = searchPhoneHolder.activity;
                // The extension is read from a holder through getValue, and the cast assumes that
                // holder yields a String.
                String extension = (String) fileEntry.extension.getValue();
                String path = fileEntry.path;
                FileType.Companion.getClass();
                // Both checks must pass. For example, an image extension whose path fails exists
                // falls through to openFile rather than showing the dialog.
                if (FileType.Companion.fromExtension(extension).equals(FileType.IMAGE) && BitmapFileSaver.exists(path)) {
                    // runOnUiThread makes the dialog appear on the main thread, whichever thread
                    // run executes on.
                    searchPhoneActivity.runOnUiThread(new SearchPhoneConfirmDialogRunnable((SearchPhoneHolder) this.holder, (FileEntry) this.item));
                    return;
                } else {
                    SearchPhoneActivity.openFile(searchPhoneActivity, path, null);
                    return;
                }
        }
    }
}
