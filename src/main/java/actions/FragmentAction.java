package actions;

import app.scan.ui.MainFragment;

/** Merged lambda (R8); [kind] selects the body. Kind 1: the scans tab's row of a renamed scan is drawn again. */
public final class FragmentAction implements Runnable {
    public final Object target;
    public final int position;
    public final int kind;

    public FragmentAction(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((MainFragment) target).adapter.notifyItemChanged(position);
        }
    }
}
