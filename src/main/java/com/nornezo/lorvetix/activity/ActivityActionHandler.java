/*
 * Bundles three unrelated callbacks in one object, and each casts the shared target to the type it
 * expects. a() opens the OCR language picker from a SettingsFragment, accept() applies crop points
 * for a CropMenuItemListener2, and run() hides the loading view of a ManageMyFileActivity. The
 * caller must pass a target that matches the callback it will use, or the cast throws
 * ClassCastException.
 */
package com.nornezo.lorvetix.activity;

import android.content.Intent;
import android.graphics.Point;

import androidx.fragment.app.Fragment;

import com.allen.library.SuperTextView;
import com.nornezo.lorvetix.layer.data.core.ScanService;

import app.scan.ui.SettingsFragment;
import app.util.text.StringDecoder;

public final class ActivityActionHandler implements io.reactivex.rxjava3.functions.Action, io.reactivex.rxjava3.functions.Consumer, SuperTextView.e_2 {
    public final Object target;

    public ActivityActionHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public final void a() {
        Fragment settingsFragment = (SettingsFragment) this.target;
        Intent intent = new Intent(settingsFragment.getActivity(), SelectOcrLangActivity.class);
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        ScanService.getInstance();
        intent.putStringArrayListExtra(key, ScanService.getOcrLanguages());
        // The chosen languages come back to this fragment's onActivityResult under request code
        // 4444.
        settingsFragment.startActivityForResult(intent, 4444);
    }

    @Override
    public final void accept(Object obj) {
        CropMenuItemListener2 listener = (CropMenuItemListener2) this.target;
        Point[] points = (Point[]) obj;
        StartCropActivity activity = listener.activity;
        activity.binding.cropLayout.cropImageView.setCropPoints(points);
        StartCropActivity.onCropPointsChanged(activity);
    }

    @Override
    public final void run() {
        BaseActivity activity = (ManageMyFileActivity) this.target;
        activity.hideLoading();
    }
}
