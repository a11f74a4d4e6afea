/*
 * Runnable that shows a message toast on CloudActivity, reading the text from the resource id
 * given at construction. An id that does not exist makes getString throw.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Typeface;

import toast.ToastUtil;

public final class ShowToastRunnable implements Runnable
{
    public final CloudActivity activity;

    public final int messageId;

    public ShowToastRunnable(CloudActivity cloudActivity, int mesageId)
    {
        activity = cloudActivity;
        messageId = mesageId;
    }

    @Override
    public final void run()
    {
        CloudActivity cloudActivity = activity;
        Typeface typeface = ToastUtil.typeface;
        ToastUtil.makeMessage(cloudActivity, cloudActivity.getString(messageId)).show();
    }
}
