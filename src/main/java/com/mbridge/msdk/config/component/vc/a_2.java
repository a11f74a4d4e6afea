package com.mbridge.msdk.config.component.vc;

import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;

/** Runnable on the UI thread; kind 2: the phone search has finished. */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((SearchPhoneActivity) target).setSearching(false);
    }
}
