/*
 * Click listener for three screens, with kind choosing how target is cast. Kind 0 moves the crop
 * batch pager forward one page, and kind 1 passes a WifiModeConsumer to runWithWifi on the
 * transfer screen. Any other value starts summarizing the entered text.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity;

import ai.SummarizeTask;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import toast.ToastUtil;

public final class PagerAndActionClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;
    public PagerAndActionClickListener(BaseActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                AiSummarizeActivity summarizeActivity = (AiSummarizeActivity) target;
                String value = summarizeActivity.getBinding().contentText.getText().toString();
                // Empty text is ignored. Otherwise a SummarizeTask is launched in the activity's
                // lifecycle scope on the IO dispatcher, so it is cancelled when the activity is
                // destroyed, and a toast confirms the start.
                if (!TextUtils.isEmpty(value)) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(summarizeActivity);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    CoroutineLauncher.launch(lifecycleScope, Dispatchers.getIO(), null, new SummarizeTask(value, null), 2);
                    Typeface typeface = ToastUtil.typeface;
                    ToastUtil.makeFromText(summarizeActivity, 0, summarizeActivity.getString(R.string.a1f)).show();
                    return;
                }
                return;
            case 1:
                WifiTransferActivity transferActivity = (WifiTransferActivity) target;
                transferActivity.runWithWifi(new WifiModeConsumer(transferActivity));
                return;
            case 0:
                CropBatchActivity cropActivity = (CropBatchActivity) target;
                // The pager advances only while it is not on the last page. With 5 pages, pages 0
                // to 3 move forward and page 4 stays. Passing true animates the scroll.
                if (cropActivity.binding.viewPager.getCurrentItem() < cropActivity.pages.size() - 1) {
                    ViewPager2 viewPager2 = cropActivity.binding.viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                    return;
                }
                return;
        }
    }
}
