/*
 * Keeps the page editor's bottom menu in step with the page adapter's selection. It runs on full
 * changes, range changes and removals, but not on inserts or moves. It enables four actions only
 * while at least one page is selected and always enables the fifth.
 */
package app.edit;

import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.edit.EditPagesActivity;

public final class PagesAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final EditPagesActivity activity;

    public PagesAdapterObserver(EditPagesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        updateMenuState();
    }

    @Override
    public final void onItemRangeChanged(int i, int i2) {
        super.onItemRangeChanged(i, i2);
        updateMenuState();
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        super.onItemRangeRemoved(i, i2);
        updateMenuState();
    }

    /**
     * The count comes from selectedIds, not pageItems, so an empty selection disables the four
     * actions even when pages exist. For example, zero selected disables them and one or more
     * enables them.
     */
    public final void updateMenuState() {
        int size = this.activity.pageAdapter.selectedIds.size();
        Menu menu = this.activity.binding.bottomNavigation.getMenu();
        menu.findItem(R.id.rp).setEnabled(size >= 1);
        menu.findItem(R.id.ri).setEnabled(size >= 1);
        menu.findItem(R.id.sv).setEnabled(size >= 1);
        menu.findItem(R.id.sw).setEnabled(size >= 1);
        menu.findItem(R.id.r9).setEnabled(true);
    }
}
