package com.nornezo.lorvetix.activity;

import android.widget.Toast;

import com.nornezo.lorvetix.R;

import disposable.Disposable;
import app.data.entity.Document2;
import reactive.ValueObserver;
import toast.ToastUtil;

public final class ManageDocErrorCallback implements ValueObserver {
    public final ManageDocActivity activity;

    public ManageDocErrorCallback(ManageDocActivity context) {
        this.activity = context;
    }

    public final void onNext(Object o) {
        Document2 result = (Document2) o;
        activity.loadDocuments();
    }

    public final void onSubscribe(Disposable disposable) {
    }

    public final void onComplete() {
    }

    public final void onError(Throwable th) {
        ToastUtil.makeText(activity.getApplicationContext(), Toast.LENGTH_SHORT, activity.getString(R.string.fd)).show();
    }
}
