package com.mbridge.msdk.config.manager;

import com.nornezo.lorvetix.activity.CloudActivity;

/** A merged lambda; kind 1: CloudActivity's rows drawn again (their cached state changed). */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CloudActivity) target).adapter.notifyDataSetChanged();
    }
}
