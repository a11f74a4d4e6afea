/*
 * Runnable whose run does nothing, for callers that require a Runnable but need no action.
 */
package com.nornezo.lorvetix.activity;

public final class MainStaticRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
