/*
 * Click listener shared by three screens, where the action code fixed at construction picks the
 * target's activity type and what the click starts. Action 0 crops all images on the io scheduler,
 * and action 1 asks the Wi-Fi transfer screen for a port. Any other value sends a summary request
 * through the ad quota.
 */
package com.nornezo.lorvetix.activity;

import android.text.TextUtils;
import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity;

import app.peldalio.AdQuota;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.ai.handlers.AiSummarizeRequestFunction;

public final class MultiActionClickListener3 implements View.OnClickListener {
    public final int action;
    public final BaseActivity target;

    public MultiActionClickListener3(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        BaseActivity target = this.target;
        switch (action) {
            case 0:
                CropBatchActivity activity = (CropBatchActivity) target;
                CropBatchActivity.CropAllTask callable = new CropBatchActivity.CropAllTask(activity);
                // The crop work runs on io and its result reaches the consumer on the main thread,
                // while errors are only printed.
                Observable<Boolean> observer = Observable.create(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                CropBatchActivity.CropAllConsumer consumer = new CropBatchActivity.CropAllConsumer(activity);
                observer.subscribe(consumer, Throwable::printStackTrace);
                return;
            case 1:
                WifiTransferActivity activity2 = (WifiTransferActivity) target;
                activity2.requestPort(new PortConsumer(activity2));
                return;
            default:
                AiSummarizeActivity activity3 = (AiSummarizeActivity) target;
                String text = activity3.getBinding().inputText.getText().toString();
                // Empty input does nothing. Non-empty text is wrapped in a summarize request and
                // handed to showGatedAd, along with a second callback built from the activity.
                if (!TextUtils.isEmpty(text)) {
                    AdQuota.INSTANCE.showGatedAd(activity3, new AiSummarizeRequestFunction(activity3, text), new com.unity3d.ads.core.domain.p0_2(activity3, 2));
                }
        }
    }
}
