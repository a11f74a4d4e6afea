package com.applovin.impl.sdk.network;

import app.scan.ui.MyFileFragment;

/** The my-files menu's exit, confirmed (kind 3, R8 placed it in this package): the app's screen closes. */
public final class f implements Runnable {
    public final Object target;
    public final int kind;

    public f(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MyFileFragment) target).requireActivity().finish();
    }
}
