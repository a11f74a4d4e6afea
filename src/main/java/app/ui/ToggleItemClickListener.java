/*
 * Toggles an Image2's id in the list from ManageImageAdapter.getSelectedIds and redraws that row.
 * The choice is made by checking the list itself at click time, so it does not depend on state
 * captured at bind time.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.data.entity.Image2;

public final class ToggleItemClickListener implements View.OnClickListener {
    public final ManageImageAdapter owner;
    public final Image2 item;
    public final int position;

    public ToggleItemClickListener(ManageImageAdapter owner, Image2 item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ManageImageAdapter manageImageAdapter = this.owner;
        List arrayList = manageImageAdapter.getSelectedIds();
        // Example: with ids [4, 9], tapping item 9 gives [4], and tapping it again appends it back
        // to give [4, 9].
        if (!arrayList.contains(this.item.id)) {
            arrayList.add(Integer.valueOf(this.item.id));
        } else {
            arrayList.remove(Integer.valueOf(this.item.id));
        }
        manageImageAdapter.notifyItemChanged(this.position);
    }
}
