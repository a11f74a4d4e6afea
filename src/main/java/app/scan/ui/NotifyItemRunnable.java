/*
 * A Runnable that asks the owning fragment's adapter to rebind only the row at position.
 */
package app.scan.ui;

public final class NotifyItemRunnable implements Runnable {
    public final ItemRef owner;
    public final int position;

    public NotifyItemRunnable(ItemRef owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void run() {
        this.owner.fragment.adapter.notifyItemChanged(this.position);
    }
}
