/*
 * Applies bottom-navigation crop actions to the page shown in the batch crop pager. It finds that
 * page's CropImageView through the pager's inner RecyclerView. It then resets the crop to the full
 * image, restores the initial points, rotates the image asynchronously, or launches a retake whose
 * result CropBatchPathConsumer writes back. Each crop edit calls onCropChanged so the activity
 * records the change.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Point;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lib.util.MiscUtil;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class CropBatchMenuItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final CropBatchActivity activity;

    public CropBatchMenuItemListener(CropBatchActivity cropBatchActivity) {
        activity = cropBatchActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        CropBatchActivity cropBatchActivity = this.activity;
        int index = cropBatchActivity.binding.viewPager.getCurrentItem();
        // The pager's first child is cast to RecyclerView so its layout manager can return the
        // view at the current position. That view is null if the page has not been laid out.
        View v = ((RecyclerView) cropBatchActivity.binding.viewPager.getChildAt(0)).getLayoutManager().findViewByPosition(index);
        CropImageView cropImageView = null;
        if (v != null) {
            cropImageView = (CropImageView) v.findViewById(R.id.ug);
        }
        boolean handled;
        if (cropImageView == null) {
            // Without a crop view no action runs and false is returned, even for the retake item.
            handled = false;
        } else if (item.getItemId() == R.id.rk) {
            cropImageView.setFullImgCrop();
            cropBatchActivity.onCropChanged();
            handled = true;
        } else if (item.getItemId() == R.id.rm) {
            // initialPoints is copied into a Point array because setCropPoints takes an array.
            cropImageView.setCropPoints((Point[]) cropBatchActivity.initialPoints.toArray(new Point[0]));
            cropBatchActivity.onCropChanged();
            handled = true;
        } else if (item.getItemId() == R.id.sv) {
            // The rotation runs off the calling thread, but onCropChanged is called right away,
            // before the rotation finishes.
            MiscUtil.executeAsync(new RotateBitmapTask2(cropBatchActivity, cropImageView, -90.0F));
            cropBatchActivity.onCropChanged();
            handled = true;
        } else if (item.getItemId() == R.id.sw) {
            MiscUtil.executeAsync(new RotateBitmapTask2(cropBatchActivity, cropImageView, 90.0F));
            cropBatchActivity.onCropChanged();
            handled = true;
        } else {
            // Items not matched above also return true.
            handled = true;
            if (item.getItemId() == R.id.st) {
                DocumentRepository repository = DocumentRepository.getInstance();
                TakeOnePhotoActivity.CaptureOptions options = new TakeOnePhotoActivity.CaptureOptions(repository.getImageDir(),
                                                                                                      null,
                                                                                                      null, Boolean.FALSE,
                                                                                                      new CropBatchPathConsumer(this));
                cropBatchActivity.takePhotoLauncher.launch(options);
            }
        }
        return handled;
    }

}
