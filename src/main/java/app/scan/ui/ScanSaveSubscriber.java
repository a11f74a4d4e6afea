/*
 * Reports the end of a save to the user. On success, c() hides the loading indicator, posts a
 * MyFileUpdatedEvent on the default EventBus and shows a success toast. onError hides the
 * indicator and shows an error toast.
 */
package app.scan.ui;

import dramerex.oy1;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import app.data.entity.MyFile;
import events.MyFileUpdatedEvent;
import toast.ToastUtil;

public final class ScanSaveSubscriber extends oy1 {
    public final BaseActivity activity;

    public ScanSaveSubscriber(BaseActivity activity) {
        this.activity = activity;
    }

    @Override public void c(Object item) {
        MyFile updatedFile = (MyFile)item;
        // The indicator is hidden in both outcomes, so it does not stay on screen after a failure.
        activity.hideLoading();
        EventBus.getDefault().post(new MyFileUpdatedEvent(updatedFile));
        ToastUtil.success(activity, R.string.a4d).show();
    }

    @Override public void onError(Throwable error) {
        activity.hideLoading();
        ToastUtil.error(activity, R.string.x_).show();
    }
}
