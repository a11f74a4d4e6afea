package androidx.camera.core.impl;

import android.app.Activity;
import android.content.Intent;

import com.nornezo.lorvetix.imageselector.SelectAllImagesActivity;
import com.nornezo.lorvetix.imageselector.SelectedImageData;
import com.nornezo.lorvetix.imageselector.UriItemHolder;

import java.util.ArrayList;

import json.JsonSerializer;

/**
 * Kind 2: the image selector's confirm (ConfirmSelectionClickListener), off the main thread: the images picked (a
 * gallery Uri, a scan's page or a file of my files, each with its turn) as JSON under EXTRA_SELECTED_DATA, handed back
 * with RESULT_OK (SelectAllImagesActivity.parseSelectedImages reads them).
 */
public final class z_2 implements Runnable {
    public final Object target;
    public final int kind;

    public z_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SelectAllImagesActivity activity = (SelectAllImagesActivity) target;
        ArrayList<SelectedImageData> data = new ArrayList<>();
        for (UriItemHolder item : activity.selectedList.selectedItems) {
            data.add(new SelectedImageData(item.uri == null ? null : item.uri.toString(), item.album, item.file, item.position));
        }
        Intent result = new Intent();
        result.putExtra(SelectAllImagesActivity.EXTRA_SELECTED_DATA, JsonSerializer.toJson(data));
        activity.runOnUiThread(() -> {
            activity.hideLoading();
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        });
    }
}
