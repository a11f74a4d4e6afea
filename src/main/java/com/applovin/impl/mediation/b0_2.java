package com.applovin.impl.mediation;

import android.net.Uri;

import com.nornezo.lorvetix.R;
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
                // the picker hands files of its own as plain paths, the gallery's as content addresses
                Uri uri = (Uri) item;
                paths.add(uri.getScheme() == null ? uri.getPath() : repository.copyToLocalFile(activity, uri).getAbsolutePath());
            }
            // named as the camera screens name a new scan
            String name = activity.getString(R.string.app_name) + " " + System.currentTimeMillis() / 1000;
            doc = repository.importImages(-1, name, paths, DocumentRepository.ImportMode.PHOTO).blockingGet();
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
    }
}
