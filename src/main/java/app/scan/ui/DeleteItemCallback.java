/*
 * Lock-guard callback that removes one MyFile from the shown list and updates the fragment's
 * adapter to match. The adapter is told about the removed row first, then about every later row,
 * because their positions have shifted down by one.
 */
package app.scan.ui;

import com.nornezo.lorvetix.R;
import toast.ToastUtil;
import app.data.entity.MyFile;
import app.ui.FileListAdapter2;
import app.home.LockGuard;

import java.util.ArrayList;

public final class DeleteItemCallback implements LockGuard.UnlockRequester {
    public final ItemRef holder;
    public final ArrayList items;
    public final MyFile item;
    public final int position;

    public DeleteItemCallback(ItemRef holder, ArrayList items, MyFile item, int position) {
        this.holder = holder;
        this.items = items;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void requestUnlock(Runnable runnable) {
        onAction(runnable);
    }

    public final void onAction(Runnable runnable) {
        items.remove(item);
        MyFileFragment fragment = holder.fragment;
        fragment.adapter.notifyItemRemoved(position);
        FileListAdapter2 fileListAdapter2 = fragment.adapter;
        // The changed range runs from position to the end of the list; for example, 5 items left
        // and position 2 gives a count of 3, which rebinds rows 2 to 4.
        fileListAdapter2.notifyItemRangeChanged(position, fileListAdapter2.getItems().size() - position);
        // The info toast appears only when this removal emptied the list.
        if (items.size() == 0) {
            ToastUtil.info(fragment.getActivity(), R.string.az).show();
        }
    }
}
