/*
 * Runnable that performs one of five unrelated jobs, chosen by the kind set at construction. Three
 * of them delegate with the stored target. One clears all document groups from a MainFragment
 * through an asynchronous pipeline. The last loads a file into an EditPagesActivity and then hands
 * further work to its UI thread.
 */
package com.unity3d.ads;

import com.inmobi.media.cp_2;
import com.mbridge.msdk.config.component.common.file.a_2;
import com.nornezo.lorvetix.activity.ClearListConsumer;
import com.nornezo.lorvetix.activity.pdf.edit.EditPagesActivity;
import com.nornezo.lorvetix.layer.data.core.DeleteAllGroupsTask;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import app.data.entity.MyFile;

import functions.ErrorHandlers;

import mainthread.MainScheduler;

import observers.ResultConsumer;

import app.rx.operators.AsyncTask2;

import schedulers.IoScheduler;

import app.scan.ui.MainFragment;

public final class h implements Runnable {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * Typed as Object and cast in run: an IUnityAdsTokenListener, cp_2, String, MainFragment or
     * EditPagesActivity, by kind.
     */
    public final Object b;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                UnityAds.b((IUnityAdsTokenListener) target);
                break;
            case 1:
                cp_2.b((cp_2) target);
                break;
            case 2:
                a_2.l((String) target);
                break;
            case 3:
                MainFragment mainFragment = (MainFragment) target;
                // The repository comes from its getInstance accessor rather than from the
                // fragment.
                DocumentRepository documentRepository = DocumentRepository.getInstance();
                // The delete task runs on the I/O scheduler, its result is observed on the main
                // thread, and it reaches ClearListConsumer for the fragment. Errors go to
                // ErrorHandlers.DEFAULT.
                new AsyncTask2(new DeleteAllGroupsTask(documentRepository)).subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).subscribe(new ResultConsumer(new ClearListConsumer(mainFragment), ErrorHandlers.DEFAULT));
                break;
            default:
                EditPagesActivity editPagesActivity = (EditPagesActivity) target;
                // Runs synchronously on whatever thread calls run. It requires that a file with
                // the activity's fileId exists, since its path and password are read directly on
                // the next lines.
                MyFile myFile = FileRepository.getInstance().findById(editPagesActivity.fileId);
                // currentFile is assigned before the PDF is opened, so the activity already
                // references the file while open runs.
                editPagesActivity.currentFile = myFile;
                editPagesActivity.pdfHelper.open(myFile.path, myFile.password);
                // Hands follow-up work to the main thread, which is needed because the lookup and
                // open above may run off it.
                editPagesActivity.runOnUiThread(new androidx.camera.core.impl.w_2(editPagesActivity, 5));
                break;
        }
    }

    /**
     * Pairs the target with its kind; the two must correspond, or the cast in run throws.
     */
    public h(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
