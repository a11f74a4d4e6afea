/*
 * Runnable that asks the ItemRef's MyFileFragment adapter to rebind the row at the stored
 * position, with the same body as NotifyItemChangedRunnable.
 */
package app.scan.ui;

public final class RefreshItemRunnable implements Runnable {
    public final ItemRef holder;
    public final int position;

    public RefreshItemRunnable(ItemRef holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void run() {
        holder.fragment.adapter.notifyItemChanged(position);
    }
}
