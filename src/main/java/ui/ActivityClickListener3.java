package ui;

import android.view.View;

import com.nornezo.lorvetix.activity.search.SearchInternalActivity;

import finder.SearchHistory;

/** Click on the in-app search screen; kind 11: clears the words searched before. */
public final class ActivityClickListener3 implements View.OnClickListener {
    public final SearchInternalActivity activity;
    public final int kind;

    public ActivityClickListener3(SearchInternalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SearchHistory.INSTANCE.clear();
        activity.binding.historyTags.setTags(SearchHistory.INSTANCE.getAll());
    }
}
