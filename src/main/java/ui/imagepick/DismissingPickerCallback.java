/*
 * Wraps another ImageSelectorView.b_2 so that the given dialog is dismissed first whenever either
 * method fires. The call is then forwarded: a passes the list on unchanged, and onCancel runs only
 * if a wrapped callback exists.
 */
package ui.imagepick;

import android.app.Dialog;

import cn.hzw.doodle.imagepicker.ImageSelectorView;

import java.util.ArrayList;

public final class DismissingPickerCallback implements ImageSelectorView.b_2 {
    public final Dialog dialog;
    public final ImageSelectorView.b_2 callback;

    public DismissingPickerCallback(Dialog dialog, ImageSelectorView.b_2 callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void a(ArrayList list) {
        dialog.dismiss();
        callback.a(list);
    }

    @Override
    public final void onCancel() {
        dialog.dismiss();
        var cb = callback;
        if (cb != null) {
            cb.onCancel();
        }
    }
}
