/*
 * Permission callback for taking a photo. When the permission is granted, it builds capture
 * options whose result consumer adds the captured file to the activity's selected list, then
 * launches the photo activity through the activity's launcher. When it is denied, it shows a
 * toast.
 */
package com.nornezo.lorvetix.imageselector;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.TakeOnePhotoActivity;
import com.soltanor.superad.SuperAd;

import java.io.File;
import java.util.function.Consumer;

import app.home.PermissionHelper;
import toast.ToastUtil;

public final class TakePhotoCallback implements PermissionHelper.PermissionCallback {
    public final SelectAllImagesActivity activity;

    public TakePhotoCallback(SelectAllImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SelectAllImagesActivity activity = this.activity;
        TakeOnePhotoActivity.CaptureOptions options = new TakeOnePhotoActivity.CaptureOptions(
                null, null, null, false, new Consumer() {

            @Override
            public final void accept(Object object) {
                Pair result = (Pair) object;
                // The result pair's second value is the file path. A null pair or an empty path
                // adds nothing.
                if (result != null && !TextUtils.isEmpty((CharSequence) result.second)) {
                    // The path is turned into a file-scheme Uri with Uri.fromFile before it is
                    // added, using the application context.
                    Uri uri = Uri.fromFile(new File((String) result.second));
                    activity.selectedList.add(activity.getApplicationContext(), uri);
                }
            }
        });

        SuperAd.o();
        activity.takePhotoLauncher.launch(options);
    }

    @Override
    public final void onDenied() {
        ToastUtil.create(activity.getApplicationContext(), R.string.sx).show();
    }
}
