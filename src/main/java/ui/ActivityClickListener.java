package ui;

import android.view.View;

import com.nornezo.lorvetix.activity.search.SearchInternalActivity;

/** Click on the in-app search screen; kind 4: startSearch. */
public final class ActivityClickListener implements View.OnClickListener {
    public final SearchInternalActivity activity;
    public final int kind;

    public ActivityClickListener(SearchInternalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startSearch();
    }
}
