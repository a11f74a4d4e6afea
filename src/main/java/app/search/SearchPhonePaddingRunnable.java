/*
 * Sets the content view's bottom padding so it clears the bottom bar, or removes that padding when
 * no margin is wanted.
 */
package app.search;

import android.view.ViewGroup;

import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;

public final class SearchPhonePaddingRunnable implements Runnable {
    public final SearchPhoneActivity activity;
    public final boolean includeMargin;

    public SearchPhonePaddingRunnable(SearchPhoneActivity activity, boolean includeMargin) {
        this.activity = activity;
        this.includeMargin = includeMargin;
    }

    @Override
    public final void run() {
        SearchPhoneActivity searchPhoneActivity = this.activity;
        int bottomPadding = 0;
        if (this.includeMargin) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) searchPhoneActivity.binding.bottomBar.getLayoutParams();
            // Space is the bar's height plus its vertical margins, e.g. height 120, top margin 8
            // and bottom margin 16 give 144 pixels; getHeight is 0 until the bar has been laid
            // out.
            bottomPadding = searchPhoneActivity.binding.bottomBar.getHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
        }
        // Left, top and right padding are always reset to 0.
        searchPhoneActivity.binding.contentView.setPadding(0, 0, 0, bottomPadding);
    }
}
