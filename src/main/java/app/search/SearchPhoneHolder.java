/*
 * Holds the phone-search activity so the dialog runnable and its input callback share one
 * reference.
 */
package app.search;

import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;

public final class SearchPhoneHolder {
    public final SearchPhoneActivity activity;

    public SearchPhoneHolder(SearchPhoneActivity activity) {
        this.activity = activity;
    }
}
