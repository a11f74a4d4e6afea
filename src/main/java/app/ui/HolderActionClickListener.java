/*
 * Click handler for a ScanAdapter row. It sends the row's Document2 and bound position to the
 * adapter's ItemListener, tagged with the id of the holder's menu button, the same call the
 * check-area and whole-row listeners make with other view ids.
 */
package app.ui;

import android.view.View;

import app.data.entity.Document2;

public final class HolderActionClickListener implements View.OnClickListener {
    public final ScanAdapter owner;
    public final Document2 item;
    public final int position;
    public final ScanAdapter.ItemHolder holder;

    public HolderActionClickListener(ScanAdapter scanAdapter, Document2 document2, int i, ScanAdapter.ItemHolder itemHolder) {
        this.owner = scanAdapter;
        this.item = document2;
        this.position = i;
        this.holder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        ItemListener itemListener = this.owner.listener;
        // The position passed is the value captured when this listener was created, not looked up
        // from the holder at click time.
        if (itemListener != null) {
            itemListener.onAction(this.item, this.position, this.holder.getMenuButton().getId());
        }
    }
}
