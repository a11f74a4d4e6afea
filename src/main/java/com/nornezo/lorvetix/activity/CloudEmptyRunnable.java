/*
 * A Runnable whose run does nothing, for callers that need some task.
 */
package com.nornezo.lorvetix.activity;

/**
 * 空运行
 */
public final class CloudEmptyRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
