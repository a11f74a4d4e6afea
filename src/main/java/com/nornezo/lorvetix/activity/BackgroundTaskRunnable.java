/*
 * Runnable shared by three unrelated jobs, with kind choosing the job and target cast to the type
 * that job expects. Kind 0 deletes all document groups for a ManageDocActivity. Kind 1 decodes the
 * crop activity's image file and posts a follow-up to the UI thread. Any other kind syncs a
 * dropdown's checked icon with whether its popup is showing.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.BitmapFactory;

import com.nornezo.lorvetix.layer.data.core.DeleteAllGroupsTask;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import defaults.DefaultCallbacks;
import mainthread.MainScheduler;
import observers.ResultConsumer;
import app.rx.operators.AsyncTask2;
import schedulers.IoScheduler;
import textfield.DropdownController;

public final class BackgroundTaskRunnable implements Runnable
{
    public final int kind;
    public final Object target;

    public BackgroundTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
            {
                final ManageDocActivity manageDocActivity = (ManageDocActivity)target;
                DocumentRepository repo = DocumentRepository.getInstance();
                DeleteAllGroupsTask repoTask = new DeleteAllGroupsTask(repo);
                // subscribeOn puts the delete on the IO scheduler, and observeOn hands the outcome
                // to the consumer on the main thread.
                new AsyncTask2<>(repoTask).subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread()).subscribe(new ResultConsumer<>(new androidx.camera.core.k_2(manageDocActivity), DefaultCallbacks.DEFAULT_HANDLER));
                return;
            }
            case 1:
            {
                final StartCropActivity startCropActivity = (StartCropActivity)target;
                // decodeFile returns null when the file cannot be decoded. The bitmap is stored
                // before the UI-thread runnable is posted so that the runnable can read it.
                startCropActivity.bitmap = BitmapFactory.decodeFile(startCropActivity.imagePath);
                startCropActivity.runOnUiThread(new androidx.credentials.playservices.controllers.CreatePublicKeyCredential.a_2(startCropActivity, 2));
                return;
            }
            default:
            {
                DropdownController optionsPopup = (DropdownController)target;
                // Visibility is read once and used for both the icon and wasPopupShowing, so the
                // two cannot disagree.
                boolean isShowing = optionsPopup.autoCompleteView.isPopupShowing();
                optionsPopup.setIconChecked(isShowing);
                optionsPopup.wasPopupShowing = isShowing;
            }
        }
    }
}
