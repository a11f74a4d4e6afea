/*
 * A Runnable that shows a toast with the string resource messageRes, using the fragment's context.
 */
package app.scan.ui;

import toast.ToastUtil;

public final class ToastRunnable implements Runnable {
    public final FileListFragment fragment;
    public final int messageRes;

    public ToastRunnable(FileListFragment fragment, int messageRes) {
        this.fragment = fragment;
        this.messageRes = messageRes;
    }

    public void run() {
        int messageRes = this.messageRes;
        // requireContext throws IllegalStateException if the fragment is detached when this runs.
        ToastUtil.makeFromRes(this.fragment.requireContext(), messageRes).show();
    }
}
