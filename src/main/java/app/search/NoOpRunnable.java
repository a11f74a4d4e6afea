/*
 * A Runnable whose run does nothing, for callers that need a callback with no effect.
 */
package app.search;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
