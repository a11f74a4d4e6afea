/*
 * Observer that receives the bitmap for ImageActivity's print action. It hides the loading
 * indicator and sends the bitmap to PrintHelper; on error it hides loading and shows a toast
 * instead.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;

import androidx.print.PrintHelper;

import com.nornezo.lorvetix.R;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import toast.ToastUtil;

public final class PrintBitmapObserver implements Observer<Object>
{
    public final ImageActivity activity;
    public final PrintHelper printHelper;

    public PrintBitmapObserver(ImageActivity imageActivity, PrintHelper helper)
    {
        activity = imageActivity;
        printHelper = helper;
    }

    @Override
    public final void onNext(Object object)
    {
        Bitmap bitmap = (Bitmap)object;
        ImageActivity imageActivity = activity;
        imageActivity.hideLoading();
        // The string resource becomes the print job name passed to printBitmap.
        printHelper.printBitmap(imageActivity.getString(R.string.bb), bitmap);
    }

    @Override
    public final void onSubscribe(Disposable obj)
    {
    }

    @Override
    public final void onComplete()
    {
    }

    @Override
    public final void onError(Throwable t)
    {
        ImageActivity imageActivity = activity;
        imageActivity.hideLoading();
        ToastUtil.textFromRes(R.string.kv, imageActivity.getApplicationContext(), 0).show();
    }
}
