package com.nornezo.lorvetix.activity;

import android.content.Intent;

import com.allen.library.SuperTextView;
import com.nornezo.lib.ui.AboutActivity;

import function.Action;

public final class SettingActionHandler implements Action, SuperTextView.e_2 {
    public final BaseActivity activity;

    public SettingActionHandler(BaseActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        ((ManageDocActivity) activity).hideLoading();
    }

    @Override
    public void a() {
        SettingActivity activity = (SettingActivity) this.activity;
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }
}
