/*
 * Click handler for a FileListAdapter4 row. When the adapter has a SearchPhoneHolder listener, it
 * logs a click event and opens the entry's path through MiscUtil.openFile, using the holder's
 * SearchPhoneActivity as the context.
 */
package app.ui;

import android.view.View;

import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;
import com.nornezo.lib.util.MiscUtil;

import java.io.File;

import app.search.FileEntry;
import app.search.SearchPhoneHolder;
import app.util.text.StringDecoder;

public final class OpenFileClickListener implements View.OnClickListener {
    public final FileListAdapter4 owner;
    public final FileEntry file;

    public OpenFileClickListener(FileListAdapter4 owner, FileEntry file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        SearchPhoneHolder searchPhoneHolder = this.owner.listener;
        if (searchPhoneHolder != null) {
            SearchPhoneActivity searchPhoneActivity = searchPhoneHolder.activity;
            String str = SearchPhoneActivity.TAG;
            MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[0], new byte[0]));
            // A File is built from the stored path string at click time; whether it still exists
            // is left to openFile.
            MiscUtil.openFile(searchPhoneActivity, new File(this.file.path));
        }
    }
}
