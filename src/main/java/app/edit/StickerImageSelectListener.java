/*
 * Adds a picked image as a sticker. The first chosen path is loaded scaled to a quarter of the
 * doodle view's width and height, then added to the view, and doodle mode is switched on. If the
 * load fails, a toast is shown instead and nothing is added.
 */
package app.edit;

import android.graphics.Bitmap;

import cn.hzw.doodle.imagepicker.ImageSelectorView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.edit.EditStickersActivity;
import app.bitmap.BitmapConfigDefaults;
import toast.ToastUtil;

import java.util.ArrayList;

public final class StickerImageSelectListener implements ImageSelectorView.b_2 {
    public final EditStickersActivity activity;

    public StickerImageSelectListener(EditStickersActivity editStickersActivity) {
        this.activity = editStickersActivity;
    }

    @Override // cn.hzw.doodle.imagepicker.ImageSelectorView.b_2
    public final void a(ArrayList arrayList) {
        // Only the first path is used, and an empty list makes this get throw
        // IndexOutOfBoundsException.
        String str = (String) arrayList.get(0);
        EditStickersActivity editStickersActivity = this.activity;
        // The bounds are integer quarters of the view size, so a 1080 by 1920 view gives 270 by
        // 480.
        Bitmap bitmap = BitmapConfigDefaults.loadScaled(editStickersActivity.doodleView.getWidth() / 4, editStickersActivity.doodleView.getHeight() / 4, str);
        if (bitmap == null) {
            ToastUtil.makeText(R.string.lu, editStickersActivity, 0).show();
            return;
        }
        // Doodle mode is switched on only after the bitmap has been added.
        editStickersActivity.doodleView.addBitmap(bitmap);
        editStickersActivity.doodleView.setDoodleMode(true);
    }

    @Override // cn.hzw.doodle.imagepicker.ImageSelectorView.b_2
    public final void onCancel() {
    }
}
