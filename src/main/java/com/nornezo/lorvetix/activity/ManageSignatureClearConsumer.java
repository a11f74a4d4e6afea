/*
 * Empties the manage-signature list and its checked ids, hides the list and closes the screen. The
 * list passed in is ignored.
 */
package com.nornezo.lorvetix.activity;

import java.util.List;

import app.ui.SignatureAdapter;
import function.ThrowingConsumer;

public final class ManageSignatureClearConsumer implements ThrowingConsumer<List> {

    public ManageSignatureClearConsumer(ManageSignatureActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void accept(List signatures) {
        SignatureAdapter adapter = this.activity.adapter;
        adapter.items.clear();
        adapter.checkedIds.clear();
        adapter.notifyDataSetChanged();
        // After the clears the list is empty, so this always sets 8, which is View.GONE.
        this.activity.binding.signatureList.setVisibility(this.activity.adapter.items.isEmpty() ? 8 : 0);
        this.activity.finish();
    }

    public final ManageSignatureActivity activity;
}
