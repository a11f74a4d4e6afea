/*
 * Clears the phone-search selection when a dialog button is pressed: each selected URI goes to
 * removeUri, the list is emptied, the list and selection views are refreshed, and a confirmation
 * toast is shown.
 */
package app.search;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.Uri;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;

import java.util.ArrayList;

import toast.ToastUtil;

public final class SearchPhoneClearListener implements DialogInterface.OnClickListener {
    public final SearchPhoneActivity activity;

    public SearchPhoneClearListener(SearchPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SearchPhoneActivity searchPhoneActivity = this.activity;
        ArrayList<Uri> arrayList = searchPhoneActivity.selectedUris;
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Uri uri = arrayList.get(index);
            index++;
            searchPhoneActivity.removeUri(uri);
        }
        // Clearing after the loop leaves selectedUris empty once every entry has been passed to
        // removeUri.
        arrayList.clear();
        // Views are refreshed only after the list is empty, so they show no selection.
        searchPhoneActivity.refreshList();
        searchPhoneActivity.updateSelectionUi();
        Typeface typeface = ToastUtil.typeface;
        ToastUtil.fromText(searchPhoneActivity, 0, searchPhoneActivity.getString(R.string.y0)).show();
    }
}
