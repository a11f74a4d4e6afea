/*
 * Consumer for a loaded file list. Unless the activity is finishing, it asks the file adapter to
 * rebind every current row with a payload.
 */
package com.nornezo.lorvetix.activity;

import function.ThrowingConsumer;
import app.util.text.StringDecoder;

import java.util.List;

public final class ManageFileListConsumer implements ThrowingConsumer {

    public final ManageMyFileActivity activity;

    public ManageFileListConsumer(ManageMyFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        List result = (List) obj;
        ManageMyFileActivity activity = this.activity;
        // A finishing activity is skipped, so no row update is made on a screen being torn down.
        if (activity.isFinishing()) return;
        activity.fileAdapter.notifyItemRangeChanged(0, activity.fileAdapter.items.size(),
                StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }
}
