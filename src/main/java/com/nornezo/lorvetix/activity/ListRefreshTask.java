/*
 * Deferred task with two modes. Mode 0 shows a toast on a CloudActivity, treating the stored int
 * as a string resource id. Any other mode scans the items of a PdfPageAdapter and refreshes each
 * row whose thumbnailPage equals that int.
 */
package com.nornezo.lorvetix.activity;

import java.util.ArrayList;

import app.ui.PdfPage;
import app.ui.PdfPageAdapter;
import toast.ToastUtil;

/**
 * Runnable whose work depends on the mode: show a toast or refresh the adapter items that match a page.
 */
public final class ListRefreshTask implements Runnable {

    public final Object target;
    /**
     * Holds a string resource id in mode 0 and a page number in the other modes.
     */
    public final int position;
    public final int mode;

    public ListRefreshTask(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int position;
        Object target;
        target = this.target;
        position = this.position;
        switch (mode) {
            case 0:
                CloudActivity activity = (CloudActivity) target;
                ToastUtil.normal(activity, 0, activity.getString(position)).show();
                return;
            default:
                PdfPageAdapter adapter = (PdfPageAdapter) target;
                ArrayList items = adapter.pageItems;
                int size = items.size();
                // Every match is refreshed, not just the first. For example, with thumbnailPage
                // values 3, 5, 3 and position 3, rows 0 and 2 are notified. When nothing matches,
                // no row is notified.
                for (int index = 0; index < size; index++) {
                    if (((PdfPage) items.get(index)).thumbnailPage == position) {
                        adapter.notifyItemChanged(index);
                    }
                }
                return;
        }
    }
}
