/*
 * Adapts a two-argument Kotlin callback, carrying an item and a Boolean outcome, into an na_2
 * runnable posted to the internal search screen's UI thread.
 */
package app.search;

import android.app.Activity;

import com.applovin.impl.na_2;
import com.nornezo.lorvetix.activity.search.SearchInternalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchInternalCallback implements Function2 {
    public final SearchInternalActivity activity;

    public SearchInternalCallback(SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object item, Object result) {
        // The second argument must be a Boolean, or this cast throws ClassCastException.
        Boolean success = (Boolean) result;
        SearchInternalActivity searchInternalActivity = this.activity;
        // Nothing is posted once the activity is finishing.
        if (!searchInternalActivity.isFinishing()) {
            searchInternalActivity.runOnUiThread(new na_2(searchInternalActivity, success, 1, item));
        }
        return Unit.INSTANCE;
    }
}
