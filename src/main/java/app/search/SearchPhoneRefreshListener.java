/*
 * Dialog button listener that reruns the phone search through performSearch, whichever button was
 * pressed.
 */
package app.search;

import android.content.DialogInterface;

import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;

public final class SearchPhoneRefreshListener implements DialogInterface.OnClickListener {
    public final SearchPhoneActivity activity;

    public SearchPhoneRefreshListener(SearchPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String str = SearchPhoneActivity.TAG;
        this.activity.performSearch();
    }
}
