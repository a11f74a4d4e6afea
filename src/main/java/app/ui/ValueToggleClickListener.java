/*
 * Toggles a Signature's id in a SignatureAdapter's checkedIds by checking the list at click time,
 * then redraws the tapped row.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

import app.data.entity.Signature;

public final class ValueToggleClickListener implements View.OnClickListener {
    public final SignatureAdapter owner;
    public final Signature item;
    public final int position;

    public ValueToggleClickListener(SignatureAdapter signatureAdapter, Signature signature, int i) {
        this.owner = signatureAdapter;
        this.item = signature;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SignatureAdapter signatureAdapter = this.owner;
        ArrayList arrayList = signatureAdapter.checkedIds;
        if (!arrayList.contains(this.item.id)) {
            arrayList.add(Integer.valueOf(this.item.id));
        } else {
            // Integer.valueOf makes this remove(Object), deleting the id by value rather than by
            // index. Example: with checkedIds [7, 2], tapping signature 2 leaves [7].
            arrayList.remove(Integer.valueOf(this.item.id));
        }
        signatureAdapter.notifyItemChanged(this.position);
    }
}
