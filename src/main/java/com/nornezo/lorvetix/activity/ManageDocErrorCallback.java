/*
 * Observer for a document operation on the manage-docs screen: each emitted document triggers a
 * reload of the list, and an error shows a short toast.
 */
package com.nornezo.lorvetix.activity;

import android.widget.Toast;

import com.nornezo.lorvetix.R;

import io.reactivex.rxjava3.disposables.Disposable;
import app.data.entity.Document2;
import io.reactivex.rxjava3.core.Observer;
import toast.ToastUtil;

public final class ManageDocErrorCallback implements Observer<Object> {
    public final ManageDocActivity activity;

    public ManageDocErrorCallback(ManageDocActivity context) {
        this.activity = context;
    }

    public final void onNext(Object o) {
        // The value must be a Document2 for the cast, but the whole list is reloaded rather than
        // just that document's row.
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
