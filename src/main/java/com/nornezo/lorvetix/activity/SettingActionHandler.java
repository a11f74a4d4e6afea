/*
 * Implements an RxJava Action whose run hides the loading indicator on a ManageDocActivity, so the
 * held activity must be one for run. It also implements SuperTextView.e_2, whose a method here
 * opens AboutActivity from the held activity.
 */
package com.nornezo.lorvetix.activity;

import android.content.Intent;

import com.allen.library.SuperTextView;
import com.nornezo.lib.ui.AboutActivity;

import io.reactivex.rxjava3.functions.Action;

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
        BaseActivity activity = this.activity;
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }
}
