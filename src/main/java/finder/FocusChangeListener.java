package finder;

import android.view.View;

import com.nornezo.lorvetix.activity.search.SearchInternalActivity;

/** Focusing the search field while no search runs shows the words searched before. */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final SearchInternalActivity activity;

    public FocusChangeListener(SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && activity.searchState != 2) {
            activity.searchState = 1;
            activity.updateViewState();
        }
    }
}
