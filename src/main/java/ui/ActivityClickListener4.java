package ui;

import android.view.View;

import com.nornezo.lorvetix.activity.search.SearchInternalActivity;

/** Click on the in-app search screen; kind 6: finish. */
public final class ActivityClickListener4 implements View.OnClickListener {
    public final SearchInternalActivity activity;
    public final int kind;

    public ActivityClickListener4(SearchInternalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
