package com.nornezo.lorvetix.activity;

public final class SettingActivityRunnable implements Runnable {
    @Override
    public void run() {
        // the read of SettingActivity.REQUEST_CODE dropped: SettingActivity is not in the tree
    }
}
