/*
 * Shows a password input dialog for one file entry on the phone-search screen, with OK and Cancel
 * labels from the platform resources; the typed text goes to a SearchPhoneInputCallback built from
 * the same holder and entry.
 */
package app.search;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;
import com.nornezo.lib.util.DialogUtils;

public final class SearchPhoneConfirmDialogRunnable implements Runnable {
    public final SearchPhoneHolder holder;
    public final FileEntry item;

    public SearchPhoneConfirmDialogRunnable(SearchPhoneHolder holder, FileEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        SearchPhoneHolder holder = this.holder;
        SearchPhoneActivity searchPhoneActivity = holder.activity;
        DialogUtils.showInputDialog(searchPhoneActivity, searchPhoneActivity.getString(R.string.le), searchPhoneActivity.getString(android.R.string.ok), searchPhoneActivity.getString(android.R.string.cancel), new SearchPhoneInputCallback(holder, this.item));
    }
}
