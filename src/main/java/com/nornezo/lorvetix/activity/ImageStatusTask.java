/*
 * Runnable with no state whose run returns at once without any effect.
 */
package com.nornezo.lorvetix.activity;

public final class ImageStatusTask implements Runnable {
    public ImageStatusTask() {
    }

    @Override
    public final void run() {
        // nothing to do
    }
}
