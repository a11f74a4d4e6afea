package com.nornezo.lorvetix.activity;

import android.widget.Toast;

import com.nornezo.lorvetix.R;

import app.home.DocumentImporter;
import toast.ToastUtil;

/** Merged lambda (target, kind); kind 1: the scan page's import has its permission: the document picker opens
 * (as MultiActionClickListener 0 does it on newer systems). */
public final class PhotoPermissionCallback implements Runnable {
    public final Object target;
    public final int kind;

    public PhotoPermissionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                TakeDocPhotoActivity activity = (TakeDocPhotoActivity) target;
                if (!DocumentImporter.tryLaunch(activity, DocumentImporter.pickTypes, 1, 2349)) {
                    ToastUtil.makeErrorText(activity, Toast.LENGTH_SHORT, activity.getString(R.string.ky)).show();
                }
        }
    }
}
