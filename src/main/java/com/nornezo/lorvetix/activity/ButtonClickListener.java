package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.inmobi.media.l30;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiScanTextActivity;

import kotlin.jvm.functions.Function1;
import app.ai.handlers.ScanTextSaveCoroutine;
import toast.ToastUtil;

/**
 * Click listener whose action depends on the {@code mode} int; the target is
 * cast accordingly.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final int mode;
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
                if (bitmap == null) {
                    cropActivity.finish();
                    return;
                }
                cropActivity.showLoading();
                new mr.d_2<>(new CropSaveSubscriber(cropActivity, bitmap))
                        .h(tr.a_2.b)
                        .d(dr.a_2.a())
                        .a(new lr.g<>(new CropResultObserver(cropActivity),
                                new ErrorToastConsumer(cropActivity)));
                return;
            case 1:
                l30.h((Function1) target, view);
                return;
            default:
                AiScanTextActivity scanTextActivity = (AiScanTextActivity) target;
                String text = scanTextActivity.getBinding().textContent.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    ft.w_2.d(
                            LifecycleOwnerKt.getLifecycleScope(scanTextActivity),
                            nt.b_2.b,
                            null,
                            new ScanTextSaveCoroutine(text, null),
                            2);
                    ToastUtil.normal(scanTextActivity,
                            0,
                            scanTextActivity.getString(R.string.a1f))
                            .show();
                }
                return;
        }
    }
}
