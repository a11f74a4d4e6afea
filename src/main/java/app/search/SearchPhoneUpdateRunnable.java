package app.search;

import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;

public final class SearchPhoneUpdateRunnable implements Runnable {
    public final SearchPhoneActivity activity;
    public final Boolean success;
    public final Object item;

    public SearchPhoneUpdateRunnable(SearchPhoneActivity activity, Boolean success, Object item) {
        this.activity = activity;
        this.success = success;
        this.item = item;
    }

    @Override
    public final void run() {
        activity.onSearchResult(item, success);
    }
}
