/*
 * Keeps the document manager's bottom navigation in step with the adapter's selection. Whenever
 * the adapter reports a full change, a range change or a removal, it updates the title and enables
 * each menu item according to how many documents are selected.
 */
package com.nornezo.lorvetix.activity;

import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;

import java.util.ArrayList;

import app.ui.ManageDocAdapter;
import app.data.entity.Document2;

public final class ManageDocObserver extends RecyclerView.AdapterDataObserver {
    public final ManageDocActivity activity;

    public ManageDocObserver(ManageDocActivity manageDocActivity) {
        activity = manageDocActivity;
    }

    public final void refreshMenuState() {
        ManageDocActivity a = activity;
        ManageDocAdapter adapter = a.adapter;
        // The selection count drives the rules below: se is always enabled, rp and s0 need at
        // least one selected, and ss and t_ need exactly one; with two selected, rp and s0 stay on
        // while ss and t_ turn off.
        int size = ((ArrayList) adapter.getSelectedItems()).size();
        a.updateTitle();
        Menu menu = a.binding.bottomNavigation.getMenu();
        menu.findItem(R.id.se).setEnabled(true);
        menu.findItem(R.id.rp).setEnabled(size >= 1);
        menu.findItem(R.id.s0).setEnabled(size >= 1);
        menu.findItem(R.id.ss).setEnabled(size == 1);
        MenuItem topItem = menu.findItem(R.id.t_);
        // With exactly one selection, t_ shows pd if that document already has a top index and pc
        // if not; otherwise it is disabled and reset to pc.
        if (size == 1)  {
            Document2 document = (Document2) ((ArrayList) a.adapter.getSelectedItems()).get(0);
            topItem.setEnabled(true);
            if (document.hasTopIndex()) {
                topItem.setTitle(R.string.pd);
            } else {
                topItem.setTitle(R.string.pc);
            }
        } else {
            topItem.setEnabled(false);
            topItem.setTitle(R.string.pc);
        }
    }

    @Override
    public final void onChanged() {
        // Only these three callbacks are overridden, so insertions and moves do not refresh the
        // menu.
        super.onChanged();
        this.refreshMenuState();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        this.refreshMenuState();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        this.refreshMenuState();
    }
}
