/*
 * Observer that reloads the MyFileFragment's files whenever c receives a value, without looking at
 * the value itself.
 */
package app.scan.ui;

import dramerex.oy1;

public final class FragmentRefreshObserver extends oy1 {
    public final MyFileFragment fragment;

    public FragmentRefreshObserver(MyFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(Object obj) {
        // Returns without reloading while the fragment is not attached to its activity.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.loadFiles();
    }
}
