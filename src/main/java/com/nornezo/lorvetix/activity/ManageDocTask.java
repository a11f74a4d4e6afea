/*
 * Deferred task with two modes over a BaseActivity target. Mode 0 sends the current adapter
 * documents of a ManageDocActivity to DocumentRepository.processDocuments and handles the success
 * on the main thread with p_2. Any other mode refreshes the toolbar subtitle and list of a
 * PdfToImageActivity from its task, then hides loading.
 */
package com.nornezo.lorvetix.activity;

import dramerex.ac_2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import com.nornezo.lorvetix.activity.tool.PdfToImageActivity;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import java.util.ArrayList;
import java.util.List;

import app.data.entity.Document2;

/**
 * Runnable helper for ManageDoc & PdfToImage flows.
 * Mode 0 (ManageDocActivity): pass the adapter's documents to the repository.
 * Other modes (PdfToImageActivity): refresh subtitle and list, hide loading.
 */
public final class ManageDocTask implements Runnable {

    public final int mode;
    public final BaseActivity target;

    public ManageDocTask(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ManageDocActivity manageDocActivity = (ManageDocActivity) this.target;
                List<Document2> list = manageDocActivity.adapter.getItems();
                DocumentRepository repo = DocumentRepository.getInstance();
                // The list is cast to ArrayList, so getItems must return one or the call fails.
                // Success goes to p_2 with the activity. Errors have no handler of their own here
                // and go to RxJavaPlugins.onError.
                repo.processDocuments((ArrayList) list, new ac_2())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ConsumerSingleObserver<>(new androidx.media3.common.p_2(manageDocActivity),
                                Functions.ON_ERROR_MISSING));
                return;
            default:
                PdfToImageActivity pdfToImageActivity = (PdfToImageActivity) this.target;
                pdfToImageActivity.binding.toolbar.setSubtitle(pdfToImageActivity.task.subtitle);
                pdfToImageActivity.adapter.notifyDataSetChanged();
                // Loading is hidden only after the subtitle and the list show the new data.
                pdfToImageActivity.hideLoading();
                return;
        }
    }
}
