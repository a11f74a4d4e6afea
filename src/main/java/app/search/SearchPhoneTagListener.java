/*
 * Runs a phone search for a tapped tag by copying the tag text into the search field and then
 * starting the search.
 */
package app.search;

import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;
import com.nornezo.lib.widget.TagGroup;

public final class SearchPhoneTagListener implements TagGroup.OnTagClickListener {
    public final SearchPhoneActivity activity;

    public SearchPhoneTagListener(SearchPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTagClick(String str) {
        SearchPhoneActivity searchPhoneActivity = this.activity;
        searchPhoneActivity.binding.etSearch.setText(str);
        // performSearch takes no arguments, so the field is filled before it is called.
        searchPhoneActivity.performSearch();
    }
}
