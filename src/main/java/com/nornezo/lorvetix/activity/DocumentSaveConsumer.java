/*
 * Consumer run after a SimpleDocumentActivity save. It shows the R.string.a49 toast and finishes
 * the activity, whatever Boolean it receives.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.R;

import function.ThrowingConsumer;
import toast.ToastUtil;

public final class DocumentSaveConsumer implements ThrowingConsumer<Boolean> {
    public final SimpleDocumentActivity activity;

    public DocumentSaveConsumer(SimpleDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Boolean saved) throws Throwable {
        ToastUtil.makeText(R.string.a49, activity, 0).show();
        activity.finish();
    }
}
