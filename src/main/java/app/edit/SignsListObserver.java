package app.edit;

import android.content.Context;

import com.nornezo.lorvetix.activity.ClearListConsumer;
import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;

import java.util.List;

import disposables.DisposeHandle;
import providers.InstanceProvider;
import reactive.ValueObserver;

public final class SignsListObserver implements ValueObserver, InstanceProvider {
    public final Object activity;

    public SignsListObserver(Object obj) {
        this.activity = obj;
    }

    @Override
    public void onSubscribe(DisposeHandle disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
    }

    @Override
    public void onNext(Object obj) {
        ((EditSignsActivity) this.activity).recentFileAdapter.setItems((List) obj);
    }

    @Override
    public Object get() {
        return (Context) ((ClearListConsumer) this.activity).target;
    }
}
