/*
 * Keeps the image-management bottom menu in step with the adapter's selection: each change, range
 * change or range removal notification recomputes the selected count, refreshes the title and
 * enables or disables menu items from that count. The observer has to be registered on the adapter
 * for these callbacks to arrive, and insertions and moves are not overridden, so they cause no
 * refresh.
 */
package com.nornezo.lorvetix.activity;

import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;

import java.util.ArrayList;

public final class ManageImageMenuObserver extends RecyclerView.AdapterDataObserver {

    public final ManageImageActivity activity;

    public ManageImageMenuObserver(ManageImageActivity manageImageActivity) {
        this.activity = manageImageActivity;
    }

    public final void updateMenu() {
        ManageImageActivity manageImageActivity = this.activity;
        int size = ((ArrayList) manageImageActivity.adapter.getSelectedItems()).size();
        manageImageActivity.updateTitle();
        Menu menu = manageImageActivity.binding.bottomMenu.getMenu();
        // One item is enabled whatever the count, one only when nothing is selected, and the other
        // three need at least one selection, since size >= 1 and size > 0 are the same test.
        menu.findItem(R.id.se).setEnabled(true);
        menu.findItem(R.id.rq).setEnabled(size == 0);
        menu.findItem(R.id.rp).setEnabled(size >= 1);
        menu.findItem(R.id.s1).setEnabled(size >= 1);
        menu.findItem(R.id.t5).setEnabled(size > 0);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        super.onChanged();
        updateMenu();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        updateMenu();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        updateMenu();
    }
}
