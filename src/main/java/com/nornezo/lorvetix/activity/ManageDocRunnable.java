package com.nornezo.lorvetix.activity;

import android.view.KeyEvent;

import io.reactivex.rxjava3.functions.Action;

// The loading.LoadingLayout.Callback face dropped: that type is not in the tree.

public final class ManageDocRunnable implements Action {

    public final KeyEvent.Callback owner;

    public ManageDocRunnable(KeyEvent.Callback instance) {
        this.owner = instance;
    }

    @Override
    public final void run() {
        BaseActivity activity = (ManageDocActivity) this.owner;
        activity.hideLoading();
    }
}
