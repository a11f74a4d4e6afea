/*
 * Routes bottom navigation selections on the crop screen to crop image view actions: full-image
 * crop, restoring or detecting crop points, and rotating by 90 degrees either way. Point detection
 * and both rotations run off the calling thread through MiscUtil.executeAsync, and a progress
 * message is shown before detection starts. Points already held in the activity's cropPoints list
 * are reused, so detection runs only while that list is empty. Every selection returns true, which
 * tells the navigation view to show the item as selected.
 */
package com.nornezo.lorvetix.activity;

import dramerex.kn0;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;

import java.util.ArrayList;

public final class CropMenuItemListener2 implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final StartCropActivity activity;

    public CropMenuItemListener2(StartCropActivity startCropActivity) {
        this.activity = startCropActivity;
    }

    @Override // com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        StartCropActivity startCropActivity;
        StartCropActivity startCropActivity2 = this.activity;
        ArrayList arrayList = startCropActivity2.cropPoints;
        // Item ids are compared in turn; an id matching none of them does nothing but still
        // returns true.
        if (menuItem.getItemId() == R.id.rk) {
            startCropActivity2.binding.cropLayout.cropImageView.setFullImgCrop();
        } else {
            if (menuItem.getItemId() == R.id.rm) {
                if (arrayList.size() == 0) {
                    // No stored points yet: detect them from the bitmap in the background
                    Bitmap bitmap = startCropActivity2.binding.cropLayout.cropImageView.getBitmap();
                    CropPointsCallback cropPointsCallback = new CropPointsCallback(this);
                    androidx.media3.exoplayer.video.spherical.b_2 b_2Var = new androidx.media3.exoplayer.video.spherical.b_2(this, 2);
                    startCropActivity2.showProgress(startCropActivity2.getString(R.string.zg));
                    MiscUtil.executeAsync(new kn0(startCropActivity2, bitmap, cropPointsCallback, b_2Var));
                } else {
                    // toArray with a zero-length array allocates a Point array of the list's exact
                    // size.
                    startCropActivity2.binding.cropLayout.cropImageView.setCropPoints((Point[]) arrayList.toArray(new Point[0]));
                }
            } else if (menuItem.getItemId() == R.id.sv) {
                startCropActivity = this.activity;
                // The two rotation branches differ only in the sign of the angle, and the task
                // receives the activity rather than the view.
                MiscUtil.executeAsync(new RotateBitmapTask(startCropActivity, -90.0f));
            } else if (menuItem.getItemId() == R.id.sw) {
                startCropActivity = this.activity;
                MiscUtil.executeAsync(new RotateBitmapTask(startCropActivity, 90.0f));
            }
        }
        return true;
    }
}
