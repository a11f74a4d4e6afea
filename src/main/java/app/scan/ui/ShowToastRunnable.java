/*
 * Runnable that shows a plain toast for the given string resource id using the FileListFragment's
 * context; requireContext throws if the fragment is detached.
 */
package app.scan.ui;

import toast.ToastUtil;

public final class ShowToastRunnable implements Runnable {
    public final FileListFragment fragment;
    public final int messageId;

    public ShowToastRunnable(FileListFragment fragment, int messageId) {
        this.fragment = fragment;
        this.messageId = messageId;
    }

    @Override
    public final void run() {
        ToastUtil.normal(fragment.requireContext(), messageId).show();
    }
}
