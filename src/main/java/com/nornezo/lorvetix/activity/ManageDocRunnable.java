package com.nornezo.lorvetix.activity;

import android.view.KeyEvent;

import function.Action;
import loading.LoadingLayout;

public final class ManageDocRunnable implements Action, LoadingLayout.Callback {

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
