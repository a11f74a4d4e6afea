package com.nornezo.lorvetix.activity;

import dramerex.oy1;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lib.util.DialogUtils;

import dialog.AlertDialogHandle;
import events.MyFileUpdatedEvent;
import app.data.entity.MyFile;
import toast.ToastUtil;

public final class ReadPdfRenameListener implements DialogUtils.InputCallback {

    public final ReadPdfActivity activity;

    public ReadPdfRenameListener(ReadPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(AlertDialogHandle handle, String newName) {
        ReadPdfActivity readPdfActivity = this.activity;
        readPdfActivity.showLoading();
        FileRepository fileRepository = FileRepository.getInstance();
        fileRepository.rename(readPdfActivity.myFile, newName)
                .d(dr.a_2.a())
                .a(new oy1() {
                    @Override
                    public final void c(Object o) {
                        MyFile myFile = (MyFile) o;
                        ReadPdfActivity rp = activity;
                        rp.hideLoading();
                        fy.c_2.b().f(new MyFileUpdatedEvent(myFile));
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

    @Override
    public final void onCancel(AlertDialogHandle handle) {
    }
}
