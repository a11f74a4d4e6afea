/*
 * Click listener that dispatches on an action code. Code 0 starts scanning on the crop screen: it
 * logs a click and shows a progress message. It then starts the scan view's animator if it is
 * idle, sets scanMode to 1, raises and shows the scan view, and hands the current crop bitmap and
 * the activity to MiscUtil.executeAsync. Any other code sets a decoded tag on the OCR result
 * fragment's action button and refreshes its button states, the opposite of ClickActionListener's
 * code 1.
 */
package com.nornezo.lorvetix.activity;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lib.widget.ScanView;

import app.util.text.StringDecoder;
import app.scan.ui.OcrResultFragment;

/**
 * 侦听指令
 */
public final class ScanStartClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ScanStartClickListener(Object que, int i) {
        this.action = i;
        this.target = que;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                CropActivity cropActivity = (CropActivity) target;
                MiscUtil.logClickEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cropActivity.showProgress(cropActivity.getString(R.string.tx));
                ScanView scanView = cropActivity.binding.scanView;
                ValueAnimator animator = scanView.scanAnimator;
                // The null and isRunning checks stop a repeated click from restarting an animation
                // that is already running.
                if (animator != null && !animator.isRunning()) {
                    scanView.scanAnimator.start();
                }
                scanView.scanMode = 1;
                cropActivity.binding.scanView.bringToFront();
                cropActivity.binding.scanView.setVisibility(View.VISIBLE);
                Bitmap bitmap = cropActivity.binding.cropImageView.getBitmap();
                MiscUtil.executeAsync(new androidx.media3.exoplayer.audio.f(cropActivity, bitmap, 1));
                break;
            default:
                ((OcrResultFragment) target).binding.bottomBar.actionButton.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((OcrResultFragment) target).updateButtonStates();
                break;
        }
    }
}
