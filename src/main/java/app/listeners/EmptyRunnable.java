/*
 * A Runnable that does nothing, passed where a callback is required but no action is wanted.
 */
package app.listeners;

public final class EmptyRunnable implements Runnable {

    @Override
    public void run() {
    }
}
