/*
 * Dialog button listener that calls handleConfirm on the phone-search activity; the pressed button
 * is ignored, so any button it is attached to confirms.
 */
package app.search;

import android.content.DialogInterface;

import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;

public final class SearchPhoneActionListener implements DialogInterface.OnClickListener {
    public final SearchPhoneActivity activity;

    public SearchPhoneActionListener(SearchPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String str = SearchPhoneActivity.TAG;
        this.activity.handleConfirm();
    }
}
