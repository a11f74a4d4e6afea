package com.mbridge.msdk.config.dynamic.baseview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.photopicker.data.PhotoItem;
import toast.ToastUtil;

/** Click listener that runs the action selected by {@link #a} on the object held in {@link #b}: kind 2 hands the
 *  photos picked in SelectPhotoActivity back (kind 3, AiRewriteActivity's generate, is ClickHandler's last branch). */
public final class a_2 implements View.OnClickListener {
    public final int a;
    public final Object b;
    public a_2(Object target, int kind) { this.a = kind; this.b = target; }
    @Override public final void onClick(View view) {
        SelectPhotoActivity activity = (SelectPhotoActivity) b;
        int selectedCount = activity.adapter.items.size();
        SelectPhotoActivity.Options options = activity.getOptions();
        if (options != null && options.getMinCount() > 0 && selectedCount < options.getMinCount()) {
            ToastUtil.makeText(activity, Toast.LENGTH_SHORT,
                    String.format(Locale.ENGLISH, activity.getString(R.string.a5q), options.getMinCount())).show();
            return;
        }
        if (options != null && options.getMaxCount() > 0 && selectedCount > options.getMaxCount()) {
            ToastUtil.makeText(activity, Toast.LENGTH_SHORT,
                    String.format(Locale.ENGLISH, activity.getString(R.string.a5p), options.getMaxCount())).show();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (PhotoItem item : activity.adapter.items) {
            paths.add(item.uri.toString());
        }
        Intent resultIntent = new Intent();
        resultIntent.putStringArrayListExtra(SelectPhotoActivity.TAG, paths);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
