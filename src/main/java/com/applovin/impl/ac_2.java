package com.applovin.impl;

import com.nornezo.lorvetix.activity.CloudActivity;

/** A merged lambda; kind 1: CloudActivity lists its folder again once my files are uploaded. */
public final class ac_2 implements Runnable {
    public final Object target;
    public final int kind;

    public ac_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CloudActivity) target).refreshFiles();
    }
}
