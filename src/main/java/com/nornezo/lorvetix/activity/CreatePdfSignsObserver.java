/*
 * Plays two roles over one untyped source object. As an RxJava Observer it expects a BaseActivity:
 * each emission sets the activity's result to OK and requests an ad tagged with the activity's
 * simple class name. An error prints its trace and shows an error toast. As a javax.inject
 * Provider it expects a Provider of Context and returns that context's package name.
 */
package com.nornezo.lorvetix.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.nornezo.lorvetix.R;
import com.soltanor.superad.SuperAd;

import ads.config.PrefKeyStrings;
import ads.config.SettingsStrings;
import app.listeners.ActivityCallback;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import javax.inject.Provider;
import toast.ToastUtil;

public final class CreatePdfSignsObserver implements Observer<Object>, Provider<Object> {
    public final Object source;

    public CreatePdfSignsObserver(Object obj) {
        this.source = obj;
    }

    @Override
    public final void onNext(Object consumer) {
        Boolean result = (Boolean) consumer;
        BaseActivity activity = (BaseActivity) this.source;
        activity.setResult(Activity.RESULT_OK);
        SuperAd.requestAd(PrefKeyStrings.adUnitKey, activity.getClass().getSimpleName(), SettingsStrings.adScene, new ActivityCallback(activity, 0));
    }

    @Override
    public final void onSubscribe(Disposable handle) {

    }

    @Override
    public final Object get() {
        String str = ((Context) ((Provider<?>) this.source).get()).getPackageName();
        // A null package name is rejected with NullPointerException, so get never returns null.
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
        // This cast to Activity means onError needs the same kind of source as onNext.
        Activity activity = (Activity) this.source;
        ToastUtil.makeErrorText(activity.getApplicationContext(), Toast.LENGTH_SHORT, activity.getString(R.string.x_)).show();
    }
}
