/*
 * Click handler for a FileListAdapter4 row. It logs a click event and shows a dialog with an icon
 * on the SearchPhoneActivity. The dialog body is a format resource filled with the entry's path,
 * and its single OK button runs a NoOpRunnable.
 */
package app.ui;

import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;

import java.util.Locale;

import app.search.FileEntry;
import app.search.NoOpRunnable;
import app.search.SearchPhoneHolder;
import app.util.text.StringDecoder;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final FileListAdapter4 owner;
    public final FileEntry item;

    public ShowDialogClickListener(FileListAdapter4 owner, FileEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SearchPhoneHolder searchPhoneHolder = this.owner.listener;
        if (searchPhoneHolder != null) {
            SearchPhoneActivity searchPhoneActivity = searchPhoneHolder.activity;
            MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[0], new byte[0]));
            // Locale.ENGLISH keeps the formatted text independent of the device locale. The path
            // is the only format argument, so the resource must contain one matching placeholder.
            DialogUtils.showMessageWithIcon(searchPhoneActivity, R.drawable.lc, searchPhoneActivity.getString(R.string.ly), String.format(Locale.ENGLISH, searchPhoneActivity.getString(R.string.iy), this.item.path), searchPhoneActivity.getString(android.R.string.ok), new NoOpRunnable());
        }
    }
}
