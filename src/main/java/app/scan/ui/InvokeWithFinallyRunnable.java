/*
 * Runs a Kotlin Function0 on whatever thread calls run, then calls refreshUi on the
 * FileListFragment whether or not the function threw.
 */
package app.scan.ui;

import kotlin.jvm.functions.Function0;

public final class InvokeWithFinallyRunnable implements Runnable {
    public final Function0 action;
    public final FileListFragment fragment;

    public InvokeWithFinallyRunnable(Function0 action, FileListFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Function0 function0 = action;
        FileListFragment fragment2 = fragment;
        try {
            function0.invoke();
        } catch (Throwable th) {
            try {
                th.printStackTrace();
                fragment2.requireActivity().runOnUiThread(new androidx.core.view.g0_2(fragment2, 1));
            } finally {
                fragment2.refreshUi();
            }
            return;
        }
        fragment2.refreshUi();
    }
}
