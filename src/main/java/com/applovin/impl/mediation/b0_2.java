package com.applovin.impl.mediation;

import java.io.File;
import java.util.List;

import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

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
