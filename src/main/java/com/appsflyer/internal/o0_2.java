package com.appsflyer.internal;

import app.scan.ui.SettingsFragment;

/** Dismiss actions; kind 2: the lock type choice was closed without a choice, so the lock switch goes back off. */
public final class o0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public o0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((SettingsFragment) target).binding.lockItem.t(false);
        }
    }
}
