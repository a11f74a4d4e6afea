package com.applovin.impl;

import android.graphics.Bitmap;

import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.StartCropActivity;
import com.nornezo.lorvetix.activity.StartCropRunnable;

import java.util.Arrays;

import app.scan.ui.MyFileFragment;
import app.scan.ui.ToolbarDialogCallback;
import app.scan.ui.ToolbarMenuListener;

/**
 * kind 2 (off the main thread): crops the image to its corners, straightened, and shows the result; kind 3 (the my-files
 * toolbar's add item, once allowed): the import / new folder list.
 */
public final class ta_2 implements Runnable {
    public final Object target;
    public final int kind;

    public ta_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            StartCropActivity activity = (StartCropActivity) target;
            Bitmap cropped = activity.binding.cropLayout.cropView.crop();
            if (cropped == null) {
                return;
            }
            activity.croppedBitmap = cropped;
            activity.sourceBitmap = cropped;
            activity.pendingImage = cropped;
            activity.bitmap = cropped;
            activity.runOnUiThread(new StartCropRunnable(activity));
        } else if (kind == 3) {
            ToolbarMenuListener listener = (ToolbarMenuListener) target;
            MyFileFragment fragment = listener.fragment;
            DialogUtils.showListDialog(fragment.requireActivity(), null,
                    Arrays.asList(fragment.getString(R.string.a2n), fragment.getString(R.string.e4)),
                    new ToolbarDialogCallback(listener), null);
        }
    }
}
