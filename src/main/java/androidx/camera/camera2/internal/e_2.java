package androidx.camera.camera2.internal;

import com.nornezo.lorvetix.activity.CropActivity;
import com.nornezo.lorvetix.activity.FilterResultListener;

import java.util.ArrayList;

import lorvetix.filter.FilterAdapter;
import lorvetix.filter.FilterItem;
import lorvetix.filter.FilterPresets;

/** kind 2 (off the main thread): the filter previews of the page on the crop screen, then its filter list. */
public final class e_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            CropActivity activity = (CropActivity) target;
            ArrayList<FilterItem> items = FilterPresets.buildPreviews(activity, activity.originalBitmap);
            activity.runOnUiThread(() -> {
                activity.filterAdapter = new FilterAdapter(items, new FilterResultListener(activity));
                activity.binding.filterList.setAdapter(activity.filterAdapter);
            });
        }
    }
}
