package com.applovin.impl.mediation;

import android.net.Uri;
import java.io.File;
import java.util.List;

import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import java.util.ArrayList;
import java.util.List;

import app.data.entity.Document2;
import app.scan.ui.MainFragment;

/** Photos picked on the scans tab (kind 1) become a new scan of their pages, which then opens. */
public final class b0_2 implements Runnable {
    public final List items;
    public final MainFragment fragment;
    public final BaseActivity activity;
    public final int kind;

    public b0_2(List items, MainFragment fragment, BaseActivity activity, int kind) {
        this.items = items;
    }

/** kind 1: the scans tab's picked images (paths) become a new scan, off the main thread; then the loading closes. */
public final class b0_2 implements Runnable {
    public final Object list;
    public final Object fragment;
    public final Object activity;
    public final int kind;

    public b0_2(Object list, Object fragment, Object activity, int kind) {
        this.list = list;
        this.fragment = fragment;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Document2 doc = null;
        try {
            DocumentRepository repository = DocumentRepository.getInstance();
            List<String> paths = new ArrayList<>();
            for (Object item : items) {
                paths.add(repository.copyToLocalFile(activity, (Uri) item).getAbsolutePath());
            }
            doc = repository.importImages(-1, "", paths, DocumentRepository.ImportMode.PHOTO).blockingGet();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Document2 created = doc;
        activity.runOnUiThread(() -> {
            activity.hideLoading();
            if (created != null && !fragment.isUnavailable()) {
                MainFragment.openSimpleDocument(fragment, created.id);
            }
        });
        if (kind == 1) {
            List<?> images = (List<?>) list;
            BaseActivity baseActivity = (BaseActivity) activity;
            try {
                DocumentRepository.getInstance().importImages(-1, new File(String.valueOf(images.get(0))).getName(),
                        images, DocumentRepository.ImportMode.PHOTO).blockingGet();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            baseActivity.runOnUiThread(baseActivity::hideLoading);
        }
    }
}
