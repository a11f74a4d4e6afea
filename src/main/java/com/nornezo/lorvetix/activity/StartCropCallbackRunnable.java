/*
 * Runnable for StartCropActivity that hides the loading indicator and then runs the wrapped onDone
 * action, so the action starts only after loading is hidden. onDone must not be null.
 */
package com.nornezo.lorvetix.activity;

public final class StartCropCallbackRunnable implements Runnable
{
    public final StartCropActivity activity;

    public final Runnable onDone;

    public StartCropCallbackRunnable(StartCropActivity startCropActivity, Runnable runnable)
    {
        activity = startCropActivity;
        onDone = runnable;
    }

    @Override
    public final void run()
    {
        StartCropActivity startCropActivity = activity;
        startCropActivity.hideLoading();
        onDone.run();
    }
}
