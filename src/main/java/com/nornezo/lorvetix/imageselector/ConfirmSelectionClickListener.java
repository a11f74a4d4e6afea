/*
 * Click handler that confirms the current image selection. An empty selection is refused with a
 * toast. Otherwise it runs the activity's startup task and then hands work to
 * MiscUtil.executeAsync.
 */
package com.nornezo.lorvetix.imageselector;

import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;

import toast.ToastUtil;

public final class ConfirmSelectionClickListener implements View.OnClickListener {
    public final SelectAllImagesActivity activity;

    public ConfirmSelectionClickListener(SelectAllImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SelectAllImagesActivity activity = this.activity;
        // An empty selected list ends the click here, so neither the startup task nor the async
        // work runs.
        if (activity.selectedList.items.size() == 0) {
            ToastUtil.makeText(R.string.tk, activity.getApplicationContext(), 0).show();
            return;
        }
        activity.header.getClass();
        activity.runStartupTask();
        MiscUtil.executeAsync(new androidx.camera.core.impl.z_2(activity, 2));
    }
}
