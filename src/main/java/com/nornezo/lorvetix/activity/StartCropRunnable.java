/*
 * Runnable that prepares StartCropActivity's views, then shows the decoded bitmap in its image
 * view and invalidates the view to force a redraw. It touches views, so it must run on the UI
 * thread, and a null bitmap leaves the image view empty.
 */
package com.nornezo.lorvetix.activity;

public final class StartCropRunnable implements Runnable
{
    public final StartCropActivity activity;

    public StartCropRunnable(StartCropActivity startCropActivity)
    {
        activity = startCropActivity;
    }

    @Override
    public final void run()
    {
        StartCropActivity cropActivity = activity;
        cropActivity.prepareViews();
        cropActivity.binding.content.imageView.setImageBitmap(cropActivity.bitmap);
        cropActivity.binding.content.imageView.invalidate();
    }
}
