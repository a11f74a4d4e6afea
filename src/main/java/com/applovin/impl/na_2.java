package com.applovin.impl;

import com.nornezo.lorvetix.activity.search.SearchInternalActivity;

/** Runnable on the UI thread; kind 1: an item the in-app search looked at, and whether it matched. */
public final class na_2 implements Runnable {
    public final Object target;
    public final Boolean success;
    public final int kind;
    public final Object item;

    public na_2(Object target, Boolean success, int kind, Object item) {
        this.target = target;
        this.success = success;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void run() {
        ((SearchInternalActivity) target).onSearchResult(item, success);
    }
}
