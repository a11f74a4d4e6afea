package com.applovin.impl.mediation.ads;

import app.cloud.signin.CloudFileCache;
import com.nornezo.lorvetix.activity.CloudActivity;

import kotlin.Unit;

/** A merged lambda; kind 1: the drive's sign-out, once confirmed, and CloudActivity shows the signed-out state. */
public final class h implements Runnable {
    public final Object target;
    public final int kind;

    public h(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        CloudActivity activity = (CloudActivity) target;
        CloudFileCache.getCurrentTask().signOut(activity, () -> {
            activity.updateState();
            return Unit.INSTANCE;
        });
    }
}
