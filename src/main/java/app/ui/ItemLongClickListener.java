/*
 * Long-click handler for RecentFileAdapter rows. It only returns true, so the long press counts as
 * handled and is not passed on as unhandled.
 */
package app.ui;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final RecentFileAdapter owner;

    public ItemLongClickListener(RecentFileAdapter owner, int position) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Consumes the long press without further action.
        return true;
    }
}
