/*
 * Input callback for a rename dialog on ReadPdfActivity. On input it shows loading, asks
 * FileRepository to rename the activity's current file and observes the result on the main thread.
 * Success posts MyFileUpdatedEvent with the renamed file and shows an info toast, failure shows an
 * error toast, and both paths hide loading first.
 */
package com.nornezo.lorvetix.activity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import org.greenrobot.eventbus.EventBus;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lib.util.DialogUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import events.MyFileUpdatedEvent;
import app.data.entity.MyFile;
import toast.ToastUtil;

public final class ReadPdfRenameListener implements DialogUtils.InputCallback {

    public final ReadPdfActivity activity;

    public ReadPdfRenameListener(ReadPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(MaterialDialog handle, String newName) {
        ReadPdfActivity readPdfActivity = this.activity;
        readPdfActivity.showLoading();
        FileRepository fileRepository = FileRepository.getInstance();
        // The new name is passed on as typed, with no check here, so an empty name is passed too.
        fileRepository.rename(readPdfActivity.myFile, newName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<MyFile>() {
                    @Override
                    public final void onSuccess(MyFile myFile) {
                        ReadPdfActivity rp = activity;
                        rp.hideLoading();
                        EventBus.getDefault().post(new MyFileUpdatedEvent(myFile));
                        ToastUtil.info(rp.getApplicationContext(), R.string.yv).show();
                    }

                    @Override
                    public final void onError(Throwable t) {
                        ReadPdfActivity rp = activity;
                        rp.hideLoading();
                        ToastUtil.error(rp.getApplicationContext(), R.string.x_).show();
                    }
                });
    }

    /**
     * Cancelling does nothing, because loading was never shown and there is nothing to undo.
     */
    @Override
    public final void onCancel(MaterialDialog handle) {
    }
}
