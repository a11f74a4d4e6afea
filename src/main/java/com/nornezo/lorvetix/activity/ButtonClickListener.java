/*
 * Click handler with two flows chosen by mode. Mode 0 crops the CropActivity image and, if a
 * bitmap comes back, shows loading and saves it through a Maybe on the io scheduler, delivering
 * the result or the error on the main thread. Any other mode saves the non-empty scanned text of
 * an AiScanTextActivity in a coroutine and shows a toast at once.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiScanTextActivity;

import app.ai.handlers.ScanTextSaveCoroutine;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import toast.ToastUtil;

/**
 * Click listener whose action depends on the {@code mode} int; the target is
 * cast accordingly.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Typed as Object because its class depends on mode: CropActivity for 0 and AiScanTextActivity
     * otherwise. A mismatch fails at the cast.
     */
    public final Object target;

    public ButtonClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CropActivity cropActivity = (CropActivity) target;
                Bitmap bitmap = cropActivity.binding.cropView.crop();
                // A null crop ends the activity without saving or showing loading.
                if (bitmap == null) {
                    cropActivity.finish();
                    return;
                }
                cropActivity.showLoading();
                // CropSaveSubscriber does its work off the main thread. CropResultObserver and
                // ErrorToastConsumer then run on the main thread, so they may touch views.
                Maybe.create(new CropSaveSubscriber(cropActivity, bitmap))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CropResultObserver(cropActivity),
                                new ErrorToastConsumer(cropActivity));
                return;
            default:
                AiScanTextActivity scanTextActivity = (AiScanTextActivity) target;
                String text = scanTextActivity.getBinding().textContent.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    // launch returns at once, so the toast below appears before the save on
                    // Dispatchers.IO finishes, and even if the save later fails. The lifecycle
                    // scope cancels the work when the activity is destroyed.
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(scanTextActivity),
                            Dispatchers.getIO(),
                            CoroutineStart.DEFAULT,
                            new ScanTextSaveCoroutine(text));
                    ToastUtil.normal(scanTextActivity,
                            0,
                            scanTextActivity.getString(R.string.a1f))
                            .show();
                }
                return;
        }
    }
}
