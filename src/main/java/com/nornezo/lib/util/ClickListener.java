package com.nornezo.lib.util;

import android.view.View;

import app.ui.PageSizeAdapter;

/** A row's click in a list adapter; the kind says which adapter and what it does. */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public ClickListener(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // page size list: the row clicked becomes the chosen size
                PageSizeAdapter adapter = (PageSizeAdapter) target;
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
