/*
 * Empties the signature list, refreshes the adapter and hides the list view, but leaves the screen
 * open. The list passed in is ignored.
 */
package com.nornezo.lorvetix.activity;

import java.util.List;

import app.ui.SignatureListAdapter;
import function.ThrowingConsumer;

public final class SignatureClearConsumer implements ThrowingConsumer<List> {

    public final SignatureActivity activity;

    public SignatureClearConsumer(SignatureActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void accept(List items) {
        SignatureListAdapter adapter = this.activity.adapter;
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        // Always 8, which is View.GONE, because the items were just cleared.
        this.activity.binding.signatureList.setVisibility(this.activity.adapter.items.isEmpty() ? 8 : 0);
    }
}
