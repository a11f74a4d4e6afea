/*
 * Recolours the selected signature when a colour is picked. Selections that are not a SignDoodle,
 * or no selection, are ignored.
 */
package app.edit;

import android.graphics.Bitmap;

import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;

import adapter.ColorAdapter;
import doodle.SignDoodle;
import doodlecore.Doodle;

public final class SignsBitmapListener implements ColorAdapter.ColorSelectListener {
    public final EditSignsActivity activity;

    public SignsBitmapListener(EditSignsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(int i) {
        EditSignsActivity activity = this.activity;
        Doodle selectedDoodleItem = activity.doodleView.getSelectedDoodleItem();
        if (selectedDoodleItem != null && (selectedDoodleItem instanceof SignDoodle)) {
            SignDoodle signDoodle = (SignDoodle) selectedDoodleItem;
            Bitmap bitmap = signDoodle.bitmap;
            // The old bitmap is recycled only after tinting has read it and the doodle holds the
            // new one. Recycling earlier would hand tintBitmap a bitmap whose pixels are freed.
            signDoodle.setBitmap(activity.tintBitmap(bitmap, i));
            bitmap.recycle();
            signDoodle.invalidate();
        }
    }
}
