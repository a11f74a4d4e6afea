/*
 * Image-load target that feeds a loaded drawable into CropActivity. On success it keeps the bitmap
 * in sourceBitmap, shows it in the crop view, puts up a loading message and starts two background
 * jobs. If the load fails, it closes the activity. Any exception in the success path is printed
 * and reported through MiscUtil.logEvent, with the exception message as the fourth parameter.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import callbacks.CropResultCallback;
import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;
import target.ImageTarget;
import app.util.text.StringDecoder;

public final class CropImageTarget extends ImageTarget<Drawable>
{
    public final CropActivity activity;

    public CropImageTarget(CropActivity cropActivity)
    {
        activity = cropActivity;
    }

    @Override
    public final void onLoadFailed(Drawable drawable)
    {
        CropActivity cropActivity = activity;
        cropActivity.finish();
    }

    @Override
    public final void onResourceReady(Drawable drawableObject)
    {
        Drawable drawable = (Drawable)drawableObject;
        final CropActivity activity = this.activity;
        try
        {
            // The cast assumes the loader delivers a BitmapDrawable. Any other Drawable throws
            // ClassCastException, which the catch below logs as an event.
            Bitmap bitmap = activity.sourceBitmap = ((BitmapDrawable)drawable).getBitmap();
            activity.binding.cropView.setImageToCrop(bitmap);
            Bitmap bitmap1 = activity.sourceBitmap;
            CropResultCallback prompt = new CropResultCallback(this, 1);
            androidx.camera.camera2.internal.n4 errorCallback = new androidx.camera.camera2.internal.n4(this, 5);
            // The loading message goes up before either async job is started, so it is already
            // visible when they begin.
            activity.showLoading(activity.getString(R.string.zg));
            MiscUtil.executeAsync(new androidx.fragment.app.c_2(activity, bitmap1, prompt, errorCallback));
            MiscUtil.executeAsync(new androidx.camera.camera2.internal.e_2(activity, 2));
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            Object[] params = new Object[4];
            String eventName = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
            params[0] = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
            params[1] = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
            params[2] = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
            params[3] = e.getMessage();
            MiscUtil.logEvent(eventName, params);
        }
    }
}
