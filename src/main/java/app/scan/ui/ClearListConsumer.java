/*
 * Empties the file fragment's list once an upstream step hands it a value, which it ignores. It
 * then refreshes the adapter, shows an info toast and updates the toolbar.
 */
package app.scan.ui;

import com.nornezo.lorvetix.R;

import app.ui.FileListAdapter2;
import toast.ToastUtil;
import function.ThrowingConsumer;

public final class ClearListConsumer implements ThrowingConsumer {
    public final MyFileFragment fragment;

    public ClearListConsumer(MyFileFragment myFileFragment) {
        this.fragment = myFileFragment;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        MyFileFragment myFileFragment = this.fragment;
        // Both checks skip all UI work when the fragment is detached or its activity is finishing,
        // so the list and toolbar are left untouched in those cases.
        if (myFileFragment.isAdded()) {
            if (!myFileFragment.getActivity().isFinishing()) {
                FileListAdapter2 adapter = myFileFragment.adapter;
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                ToastUtil.showInfo(myFileFragment.getActivity(), R.string.az).show();
                myFileFragment.updateToolbar();
            }
        }
    }
}
