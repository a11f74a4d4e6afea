/*
 * Handles the crop screen's bottom navigation: one item crops to the full image, one reuses or
 * detects corner points, and two rotate the image by 90 degrees either way off the UI thread.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;

import java.util.ArrayList;

public final class CropMenuItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final CropActivity activity;

    public CropMenuItemListener(CropActivity cropActivity) {
        activity = cropActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        CropActivity a = activity;
        // detectedPoints holds corners found earlier; when it is empty, detection is started
        // instead of reusing them.
        ArrayList points = a.detectedPoints;

        if (item.getItemId() == R.id.rk) {
            a.binding.cropImageView.setFullImgCrop();
        } else if (item.getItemId() == R.id.rm) {
            if (points.size() == 0) {
                // With no cached points, the current bitmap is handed to a background task with
                // success and error callbacks, and the progress message is shown before that work
                // is queued.
                Bitmap bitmap = a.binding.cropImageView.getBitmap();
                com.google.firebase.messaging.p_2 successCallback = new com.google.firebase.messaging.p_2(this);
                com.google.firebase.messaging.q_2 errorCallback = new com.google.firebase.messaging.q_2(this, 1);
                a.showProgress(a.getString(R.string.zg));
                MiscUtil.executeAsync(new androidx.fragment.app.c_2(a, bitmap, successCallback, errorCallback));
            } else {
                // The cached list is turned into a Point array because setCropPoints takes an
                // array.
                a.binding.cropImageView.setCropPoints((Point[]) points.toArray(new Point[0]));
            }
        } else if (item.getItemId() == R.id.sv) { // 左旋转
            // -90 and 90 degrees are given to CropRotateRunnable, which runs through
            // MiscUtil.executeAsync.
            MiscUtil.executeAsync(new CropRotateRunnable(a, -90.0f));
        } else if (item.getItemId() == R.id.sw) { // 右旋转
            MiscUtil.executeAsync(new CropRotateRunnable(a, 90.0f));
        }

        // Returns true for every item, unmatched IDs included, so the tapped item is always shown
        // as selected.
        return true;
    }
}
