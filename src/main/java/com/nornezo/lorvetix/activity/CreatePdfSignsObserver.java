package com.nornezo.lorvetix.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSignsActivity;
import com.soltanor.superad.SuperAd;

import ads.config.PrefKeyStrings;
import ads.config.SettingsStrings;
import disposal.TaskHandle;
import factory.ValueFactory;
import listeners.ActivityCallback;
import provider.ValueProvider;
import reactive.ResultObserver;
import toast.ToastUtil;

public final class CreatePdfSignsObserver implements ResultObserver, ValueFactory {
    public final Object source;

    public CreatePdfSignsObserver(Object obj) {
        this.source = obj;
    }

    @Override
    public final void onNext(Object consumer) {
        Boolean result = (Boolean) consumer;
        CreatePdfSignsActivity activity = (CreatePdfSignsActivity) this.source;
        activity.setResult(Activity.RESULT_OK);
        SuperAd.requestAd(PrefKeyStrings.adUnitKey, activity.getClass().getSimpleName(), SettingsStrings.adScene, new ActivityCallback(activity, 0));
    }

    @Override
    public final void onSubscribe(TaskHandle handle) {

    }

    @Override
    public final Object get() {
        String str = ((Context) ((ValueProvider) this.source).get()).getPackageName();
        if (str != null)
            return str;
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        CreatePdfSignsActivity activity = (CreatePdfSignsActivity) this.source;
        ToastUtil.makeErrorText(activity.getApplicationContext(), Toast.LENGTH_SHORT, activity.getString(R.string.x_)).show();
    }
}
