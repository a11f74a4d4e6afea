/*
 * Adapts a two-argument Kotlin callback, carrying an item and a Boolean outcome, into a
 * SearchPhoneUpdateRunnable run on the phone-search activity's UI thread.
 */
package app.search;

import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchPhoneCallback implements Function2 {
    public final SearchPhoneActivity activity;

    public SearchPhoneCallback(SearchPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object item, Object result) {
        Boolean success = (Boolean) result;
        String str = SearchPhoneActivity.TAG;
        SearchPhoneActivity searchPhoneActivity = this.activity;
        // No runnable is posted once the activity is finishing, yet Unit.INSTANCE is still
        // returned as Function2 requires a value.
        if (!searchPhoneActivity.isFinishing()) {
            searchPhoneActivity.runOnUiThread(new SearchPhoneUpdateRunnable(searchPhoneActivity, success, item));
        }
        return Unit.INSTANCE;
    }
}
