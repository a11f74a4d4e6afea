/*
 * Consumer run when a file list refresh completes. It does nothing for a finishing activity.
 * Otherwise it rebinds all adapter rows with a payload, first showing a toast when the r1_2 check
 * returns false.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.R;

import function.ThrowingConsumer;
import app.util.text.StringDecoder;
import toast.ToastUtil;

import java.util.List;

public final class ManageFileRefreshConsumer implements ThrowingConsumer {

    public final ManageMyFileActivity activity;

    public ManageFileRefreshConsumer(ManageMyFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        List result = (List) obj;
        ManageMyFileActivity activity = this.activity;
        if (activity.isFinishing()) return;
        com.google.android.gms.measurement.internal.r1_2.a().getClass();
        if (com.google.android.gms.measurement.internal.r1_2.e()) {
            // The range starts at row 0 and spans items.size() rows, so with 12 items all 12 are
            // rebound. The payload lets RecyclerView do a partial bind instead of a full one.
            activity.fileAdapter.notifyItemRangeChanged(0, activity.fileAdapter.items.size(),
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        } else {
            ToastUtil.makeFromResource(activity.getApplicationContext(), R.string.ho).show();
            activity.fileAdapter.notifyItemRangeChanged(0, activity.fileAdapter.items.size(),
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        }
    }
}
