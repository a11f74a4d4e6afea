package com.nornezo.lorvetix.activity;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import org.greenrobot.eventbus.EventBus;

import com.nornezo.lorvetix.R;

import events.MyFileUpdatedEvent;
import app.data.entity.MyFile;
import toast.ToastUtil;

/**
 * Observer for a MyFile result. On success hides the loading view, posts an
 * update event and shows a toast. On error hides the loading view and shows
 * an error toast.
 */
public final class ReadPdfSuccessObserver extends DisposableSingleObserver<Object> {

    public final ReadPdfActivity activity;

    public ReadPdfSuccessObserver(ReadPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        MyFile myFile = (MyFile) o;
        ReadPdfActivity activity = this.activity;
        activity.hideLoading();
        EventBus.getDefault().post(new MyFileUpdatedEvent(myFile));
        ToastUtil.success(activity.getApplicationContext(), R.string.dz).show();
    }

    @Override
    public final void onError(Throwable e) {
        ReadPdfActivity activity = this.activity;
        activity.hideLoading();
        ToastUtil.error(activity.getApplicationContext(), R.string.x_).show();
    }
}
