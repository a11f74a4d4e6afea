/*
 * Runnable with no state whose run returns at once without any effect.
 */
package com.nornezo.lorvetix.activity;

public final class WifiTransferStatusTask implements Runnable {
    public WifiTransferStatusTask() {
    }

    @Override
    public final void run() {
        // nothing to do
    }
}
