/*
 * Runnable that asks the ItemRef's MyFileFragment adapter to rebind the row at the stored
 * position.
 */
package app.scan.ui;

public final class NotifyItemChangedRunnable implements Runnable {
    public final ItemRef holder;
    public final int position;

    public NotifyItemChangedRunnable(ItemRef holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void run() {
        holder.fragment.adapter.notifyItemChanged(position);
    }
}
