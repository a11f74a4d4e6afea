package com.nornezo.lorvetix.activity;

import dramerex.ac_2;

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
                repo.processDocuments((ArrayList) list, new ac_2())
                        .d(dr.a_2.a())
                        .a(new lr.g<>(new androidx.media3.common.p_2(manageDocActivity),
                                jr.a_2.e));
                return;
            default:
                PdfToImageActivity pdfToImageActivity = (PdfToImageActivity) this.target;
                pdfToImageActivity.binding.toolbar.setSubtitle(pdfToImageActivity.task.subtitle);
                pdfToImageActivity.adapter.notifyDataSetChanged();
                pdfToImageActivity.hideLoading();
                return;
        }
    }
}
