package com.nornezo.lorvetix.activity;

public final class SettingActivityRunnable implements Runnable {
    @Override
    public void run() {
        int requestCode = SettingActivity.REQUEST_CODE;
    }
}
