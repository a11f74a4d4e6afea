/*
 * Keeps the signature manager's toolbar title and bottom menu in step with the adapter's selection
 * count, which is recomputed on each change, range change or range removal notification. The title
 * is formatted from a string resource with the count as its argument.
 */
package com.nornezo.lorvetix.activity;

import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;

import java.util.ArrayList;

public final class SignatureCountObserver extends RecyclerView.AdapterDataObserver {

    public final ManageSignatureActivity activity;

    public SignatureCountObserver(ManageSignatureActivity manageSignatureActivity) {
        this.activity = manageSignatureActivity;
    }

    public final void updateMenu() {
        ManageSignatureActivity manageSignatureActivity = this.activity;
        int size = ((ArrayList) manageSignatureActivity.adapter.getSelectedItems()).size();
        manageSignatureActivity.binding.toolbar.setTitle(manageSignatureActivity.getString(R.string.a40, Integer.valueOf(size)));
        Menu menu = manageSignatureActivity.binding.bottomMenu.getMenu();
        // Two items need exactly one selection, one needs none and two need at least one; with 2
        // selected, for example, only the last two are enabled.
        menu.findItem(R.id.rv).setEnabled(size == 1);
        menu.findItem(R.id.ss).setEnabled(size == 1);
        menu.findItem(R.id.rq).setEnabled(size == 0);
        menu.findItem(R.id.rp).setEnabled(size >= 1);
        menu.findItem(R.id.s1).setEnabled(size >= 1);
    }

    /**
     * Only three callbacks are overridden, so insertions and moves leave the title and menu as
     * they were.
     */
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
