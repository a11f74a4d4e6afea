/*
 * Routes a view click by an integer action fixed at construction: action 0 starts a search on the
 * owning phone-search screen, and every other value closes the owner.
 */
package app.search;

import android.app.Activity;
import android.view.View;

import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity owner;

    public ActivityClickListener(BaseActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int selected = this.action;
        BaseActivity baseActivity = this.owner;
        switch (selected) {
            case 0:
                // Action 0 needs owner to be a SearchPhoneActivity; any other BaseActivity makes
                // this cast throw ClassCastException.
                SearchPhoneActivity searchPhoneActivity = (SearchPhoneActivity) baseActivity;
                String str = SearchPhoneActivity.TAG;
                searchPhoneActivity.performSearch();
                return;
            // Every value but 0, negatives included, lands here and finishes the owner.
            default:
                Activity selectPhotoActivity = baseActivity;
                selectPhotoActivity.finish();
                return;
        }
    }
}
