/*
 * Handles the text entered in a rename dialog. It calls the activity's startup task, asks the file
 * repository to rename the file to the entered name, and observes the result on the main thread.
 * On success the loading view is hidden, a MyFileUpdatedEvent carrying the renamed file is posted
 * and a success toast is shown. On error the loading view is hidden and an error toast is shown.
 */
package app.scan.ui;

import dramerex.oy1;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lib.util.DialogUtils;

import app.data.entity.MyFile;
import app.dialog.AlertDialogHandle;
import app.event.EventHub;
import app.rx.MainScheduler;
import app.util.ToastUtil;
import events.MyFileUpdatedEvent;

public final class FileSaveCallback implements DialogUtils.InputCallback {
    public final BaseActivity activity;
    public final MyFile item;

    public FileSaveCallback(BaseActivity baseActivity, MyFile myFile) {
        this.activity = baseActivity;
        this.item = myFile;
    }

    @Override
    public final void onCancel(AlertDialogHandle alertDialogHandle) {
    }

    @Override
    public final void onInput(AlertDialogHandle alertDialogHandle, String str) {
        MyFile myFile = this.item;
        BaseActivity baseActivity = this.activity;
        baseActivity.runStartupTask();
        FileRepository.getInstance().rename(myFile, str).observeOn(MainScheduler.mainThread()).subscribe(new oy1() {
            @Override
            public final void c(Object obj) {
                MyFile renamedFile = (MyFile) obj;
                BaseActivity baseActivity = FileSaveCallback.this.activity;
                baseActivity.hideLoading();
                // The event carries the object the repository emitted, not the original item held
                // by this callback.
                EventHub.getDefault().post(new MyFileUpdatedEvent(renamedFile));
                ToastUtil.showSuccess(baseActivity, (int) R.string.yv).show();
            }

            @Override
            public final void onError(Throwable th) {
                BaseActivity baseActivity = FileSaveCallback.this.activity;
                baseActivity.hideLoading();
                ToastUtil.showError(baseActivity, (int) R.string.x_).show();
            }
        });
    }
}
