package ui;

import android.view.View;

import com.nornezo.lorvetix.activity.search.SearchInternalActivity;

/** Click on the in-app search screen; kind 13: finish. */
public final class NavigationClickListener implements View.OnClickListener {
    public final SearchInternalActivity activity;
    public final int kind;

    public NavigationClickListener(SearchInternalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
