/*
 * Click handler whose construction-time action id picks one of four flows on the target activity:
 * return the selected files as a result, open SignatureActivity for a result, gate the counter
 * work behind AdQuota while a bitmap is shown, or close the translator screen. Each branch casts
 * the target to the activity type it needs, so the id and the target's class must agree.
 */
package com.nornezo.lorvetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.peldalio.AdQuota;
import app.listeners.ActivityCallback;

import com.nornezo.lorvetix.ai.ui.AiCounterActivity;
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity;

/**
 * View.OnClickListener bound to an Activity reference.
 * An integer field carries the action id.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final int actionId;
    public final BaseActivity target;

    public ActivityClickListener(BaseActivity target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: // selected files
            {
                // 完成，选好了的文件列表
                SelectMyFilesActivity activity = (SelectMyFilesActivity) target;
                // With no selected files the click is ignored and the screen stays open. Otherwise
                // resultData, not selectedFiles itself, goes back under EXTRA_RESULT with
                // RESULT_OK.
                if (activity.selectedFiles.size() == 0) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(SelectMyFilesActivity.EXTRA_RESULT, activity.resultData);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            case 1: // signs 管理签名
            {
                Activity activity = target;
                // The result returns to the target's onActivityResult with request code 1111, so
                // the receiving code must check for that value.
                activity.startActivityForResult(new Intent(activity, SignatureActivity.class), 1111);
                return;
            }
            case 2: // counter: only when a bitmap image is shown
                AiCounterActivity activity = (AiCounterActivity) target;
                // Goes on only when the image view holds a BitmapDrawable. A null drawable, or a
                // drawable of any other type, returns without showing the ad.
                if (activity.getBinding().imageView.getDrawable() == null ||
                        !(activity.getBinding().imageView.getDrawable() instanceof BitmapDrawable)) {
                    return;
                }
                AdQuota.INSTANCE.showGatedAd(activity,
                        new ActivityCallback(activity, 1), new androidx.work.impl.utils.e_2(activity, 4));
                return;
            default: // translator: close
                AiTranslatorActivity activity1 = (AiTranslatorActivity) target;
                activity1.finish();
                return;
        }
    }
}
