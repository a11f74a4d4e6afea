package com.applovin.impl.mediation.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornezo.lorvetix.activity.image.filter.FilterCatalog;
import com.nornezo.lorvetix.activity.image.filter.SelectFiltersActivity;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterBitmapTask;
import app.home.BitmapUtils;
import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Kind 2: the filter screen's list (SelectFiltersActivity): the image (the intent's path; the placeholder when there is
 * none) scaled down, the catalog's filters listed with the one named by the intent checked, each filter's thumbnail
 * made in turn (FilterBitmapTask), then the progress HUD closed (as DispatchRunnable 2 does,
 * which is merged with ad SDK internals not in the tree).
 */
public final class e_2 implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public e_2(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SelectFiltersActivity activity = (SelectFiltersActivity) target;
        KProgressHUD hud = (KProgressHUD) arg;
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap source = activity.getInitialFilter() == null ? null : BitmapFactory.decodeFile(activity.getInitialFilter());
        if (source == null) source = BitmapUtils.loadCachedPlaceholder(activity);
        if (source != null) {
            float scale = Math.min(1f, 240f / Math.max(source.getWidth(), source.getHeight()));
            activity.setPreviewBitmap(Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                    Math.max(1, Math.round(source.getHeight() * scale)), true));
        }
        List<FilterCatalog.FilterEntry> filters = new ArrayList<>(FilterCatalog.filters);
        main.post(() -> {
            activity.adapter.filters = filters;
            for (int i = 0; i < filters.size(); i++) {
                if (filters.get(i).filter.name().equals(activity.getInitialFilter())) activity.adapter.setSelectedIndex(i);
            }
            activity.adapter.notifyDataSetChanged();
        });
        Bitmap preview = activity.getPreviewBitmap();
        for (int i = 0; i < filters.size() && preview != null; i++) {
            try {
                GPUImage image = new GPUImage(activity);
                image.setImage(preview);
                image.setFilter(filters.get(i).filterClass.getDeclaredConstructor().newInstance());
                main.post(new FilterBitmapTask(activity, i, image.getBitmapWithFilterApplied(preview)));
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        main.post(hud::b);
    }
}
