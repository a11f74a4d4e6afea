/*
 * Result handler built on oy1 that serves two screens, chosen by kind. Kind 0 gets a file size
 * from ManageMyFileActivity work and hides loading. It shows a failure toast for sizes of zero or
 * less; otherwise it posts MyFileUpdatedEvent for the MyFile in extra and toasts the formatted
 * size. Other kinds redraw an ImagePageFragment from its ImageActivity's current image and page
 * counter. On error, kind 0 hides loading and shows a toast, and other kinds print the trace and
 * finish the ImageActivity held in extra.
 */
package com.nornezo.lorvetix.activity;

import dramerex.oy1;

import android.app.Activity;
import android.graphics.Typeface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.nornezo.lorvetix.R;
import app.data.entity.MyFile;
import org.greenrobot.eventbus.EventBus;
import events.MyFileUpdatedEvent;
import app.util.FileSize;
import app.scan.ui.ImagePageFragment;
import java.util.Locale;
import app.util.text.StringDecoder;
import toast.ToastUtil;

public final class ResultCallback extends oy1
{
    public final int kind;
    public final Object target;
    /**
     * extra holds the MyFile for kind 0 and the ImageActivity for every other kind.
     */
    public final Object extra;

    public ResultCallback(Object target, Object extra, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    private void onInit()
    {
    }

    @Override
    public final void c(Object object)
    {
        switch (kind)
        {
            case 0:
                Long fileSize = (Long)object;
                ManageMyFileActivity baseActivity = (ManageMyFileActivity)target;
                baseActivity.hideLoading();
                // Zero or a negative size counts as failure, so a file of 0 bytes reports the
                // failure message.
                if (fileSize <= 0L)
                {
                    Typeface typeface = ToastUtil.typeface;
                    ToastUtil.makeText(baseActivity, 0, baseActivity.getString(R.string.a47)).show();
                }
                else
                {
                    EventBus.getDefault().post(new MyFileUpdatedEvent((MyFile)extra));
                    // Locale.ENGLISH keeps number formatting fixed whatever the device locale is.
                    ToastUtil.makeText(baseActivity, 0, String.format(Locale.ENGLISH, baseActivity.getString(R.string.a48), FileSize.formatSize(fileSize.longValue()))).show();
                }
                break;
            default:
                ImagePageFragment imagePageFragment = (ImagePageFragment)target;
                // The fragment may outlive its activity, so a missing or finishing activity skips
                // the update.
                if (imagePageFragment.getActivity() != null && !imagePageFragment.getActivity().isFinishing())
                {
                    imagePageFragment.scanItem = ((ImageActivity)imagePageFragment.getActivity()).image;
                    if (imagePageFragment.scanItem != null)
                    {
                        Glide.with(imagePageFragment.binding.imageView).load(imagePageFragment.scanItem.path)
                                .downsample(DownsampleStrategy.DEFAULT).dontAnimate().into(imagePageFragment.binding.imageView);
                        // currentIndex is zero-based, so index 2 with imageCount 5 shows page 3 of
                        // 5.
                        int currentPosition = ((ImageActivity)imagePageFragment.getActivity()).currentIndex + 1;
                        int total = ((ImageActivity)imagePageFragment.getActivity()).imageCount;
                        imagePageFragment.binding.pageText.setText(String.format(Locale.ENGLISH, StringDecoder.xorDecode(new byte[]{},
                                new byte[]{}), (Object)currentPosition, (Object)total));
                        return;
                    }
                }
        }
    }

    @Override
    public void onComplete()
    {
        switch (kind)
        {
            case 0:
                break;
        }
    }

    @Override
    public final void onError(Throwable e)
    {
        switch (kind)
        {
            case 0:
                BaseActivity baseActivity = (ManageMyFileActivity)target;
                baseActivity.hideLoading();
                ToastUtil.errorText(baseActivity, R.string.x_).show();
                break;
            default:
                e.printStackTrace();
                // Here extra, not target, supplies the activity to finish.
                Activity activity = (ImageActivity)extra;
                activity.finish();
                break;
        }
    }
}
