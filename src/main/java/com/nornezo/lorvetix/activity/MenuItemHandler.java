/*
 * Menu handler for ImageActivity that dispatches on the selected item id to act on the current
 * image. The ids cover sharing the image file, saving through ImageSaveTask, renaming through an
 * input dialog, printing a bitmap from ImageBitmapSource, and opening WatermarkActivity for a
 * result. Background work runs on the IO scheduler, and results come back on the main thread to an
 * observer that holds the activity. An id that matches no branch does nothing.
 */
package com.nornezo.lorvetix.activity;

import dramerex.yj_2;

import android.view.MenuItem;

import androidx.print.PrintHelper;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.image.watermark.WatermarkActivity;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;
import com.soltanor.superad.SuperAd;
import mainthread.MainScheduler;
import ui.bottomsheet.MenuItemListener;
import app.rx.operators.AsyncTask2;
import schedulers.IoScheduler;
import app.util.text.StringDecoder;

public final class MenuItemHandler implements MenuItemListener
{
    public final ImageActivity activity;

    public MenuItemHandler(ImageActivity imageActivity)
    {
        activity = imageActivity;
    }

    @Override
    public final void onMenuItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        ImageActivity imageActivity = activity;
        if (id == R.id.t5)
        {
            String path = imageActivity.currentImage.path;
            // beforeExternalAction is called just before sharing, as the print branch also does
            // before its work.
            SuperAd.beforeExternalAction();
            MiscUtil.shareImage(imageActivity, path);
        }
        else
        {
            if (item.getItemId() == R.id.s_)
            {
                yj_2.c(imageActivity, "", imageActivity.currentImage.path);
                return;
            }
            if (item.getItemId() == R.id.s1)
            {
                MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{},
                        new byte[]{}));
                ImageSaveTask imageSaveTask = new ImageSaveTask(imageActivity);
                // The order of observeOn and subscribeOn does not change threads here: the save
                // still runs on the IO scheduler and its result is delivered on the main thread.
                new AsyncTask2<>(imageSaveTask).observeOn(MainScheduler.mainThread()).subscribeOn(IoScheduler.IO).subscribe(new com.google.android.gms.measurement.internal.i5_2(imageActivity));
            }
            else
            {
                if (item.getItemId() == R.id.ss)
                {
                    MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{},
                            new byte[]{}));
                    // The dialog is prefilled with the current title, and RenameDialogCallback
                    // receives the entered name.
                    DialogUtils.showInputDialog(imageActivity, imageActivity.getString(R.string.wu), imageActivity.currentImage.title, imageActivity.getString(android.R.string.ok), imageActivity.getString(android.R.string.cancel), new RenameDialogCallback(imageActivity));
                }
                else
                {
                    if (item.getItemId() == R.id.sq)
                    {
                        MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{},
                                new byte[]{}));
                        SuperAd.beforeExternalAction();
                        // PrintBitmapObserver calls hideLoading on both success and error.
                        imageActivity.runStartupTask();
                        PrintHelper printHelper = new PrintHelper(imageActivity);
                        ImageBitmapSource imageBitmapSource = new ImageBitmapSource(imageActivity);
                        new AsyncTask2<>(imageBitmapSource).observeOn(MainScheduler.mainThread()).subscribeOn(IoScheduler.IO).subscribe(new PrintBitmapObserver(imageActivity, printHelper));
                    }
                    else
                    {
                        if (item.getItemId() == R.id.tc)
                        {
                            // 11112 is the request code; the activity's result handling must check
                            // for this same value to receive the watermark result.
                            WatermarkActivity.startForResult(imageActivity, imageActivity.currentImage.path, 11112);
                        }
                    }
                }
            }
        }
    }
}
