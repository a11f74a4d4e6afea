/*
 * Keeps the manage-files bottom bar in step with the selection. Whenever the adapter reports a
 * full change, a range change or a removal, this refreshes the selection view and enables menu
 * items according to how many items are selected.
 */
package com.nornezo.lorvetix.activity;

import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;

import java.util.ArrayList;

/**
 * Insertions and moves are not overridden, so on their own they do not refresh the menu.
 */
public final class MyFileAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final ManageMyFileActivity activity;

    public MyFileAdapterObserver(ManageMyFileActivity manageMyFileActivity) {
        this.activity = manageMyFileActivity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        refreshMenuItems();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        refreshMenuItems();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        refreshMenuItems();
    }

    public final void refreshMenuItems() {
        ManageMyFileActivity manageMyFileActivity = this.activity;
        manageMyFileActivity.updateSelectionView();
        // Enable rules: se always, t_, rp and s0 when at least one item is selected, and ss only
        // when exactly one is. With two selected, everything but ss is enabled, and with none,
        // only se is.
        int size = ((ArrayList) manageMyFileActivity.adapter.getSelectedItems()).size();
        Menu popupMenu = manageMyFileActivity.binding.bottomBar.getMenu();
        popupMenu.findItem(R.id.se).setEnabled(true);
        popupMenu.findItem(R.id.t_).setEnabled(size >= 1);
        popupMenu.findItem(R.id.rp).setEnabled(size >= 1);
        popupMenu.findItem(R.id.s0).setEnabled(size >= 1);
        popupMenu.findItem(R.id.ss).setEnabled(size == 1);
    }
}
