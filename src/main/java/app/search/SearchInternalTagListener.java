/*
 * Runs an internal search for a tapped tag by copying the tag text into the search field and then
 * starting the search.
 */
package app.search;

import com.nornezo.lorvetix.activity.search.SearchInternalActivity;
import com.nornezo.lib.widget.TagGroup;

public final class SearchInternalTagListener implements TagGroup.OnTagClickListener {
    public final SearchInternalActivity activity;

    public SearchInternalTagListener(SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTagClick(String str) {
        SearchInternalActivity searchInternalActivity = this.activity;
        searchInternalActivity.binding.etSearch.setText(str);
        // performSearch takes no arguments, so the field is filled before it is called.
        searchInternalActivity.performSearch();
    }
}
