/*
 * Click handler for a FileListAdapter4 row. When the adapter has a SearchPhoneHolder listener, it
 * logs a click event and passes a KindedRunnable, built from that holder and the row's FileEntry,
 * to MiscUtil.executeAsync.
 */
package app.ui;

import android.view.View;

import com.nornezo.lib.util.MiscUtil;

import app.callbacks.KindedRunnable;
import app.search.FileEntry;
import app.search.SearchPhoneHolder;
import app.util.text.StringDecoder;

public final class AsyncActionClickListener implements View.OnClickListener {
    public final FileListAdapter4 owner;
    public final FileEntry item;

    public AsyncActionClickListener(FileListAdapter4 owner, FileEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SearchPhoneHolder searchPhoneHolder = this.owner.listener;
        // The listener is read from the adapter on each click, so a tap made while none is set
        // does nothing, and rows start working once one is attached.
        if (searchPhoneHolder != null) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[0], new byte[0]));
            MiscUtil.executeAsync(new KindedRunnable(searchPhoneHolder, this.item, 1));
        }
    }
}
