/*
 * Applies a color picked in the color adapter to the doodle view's selected item when it is a
 * bitmap doodle. The bitmap goes through processBitmap with the color, the result is set on the
 * doodle, the old bitmap is recycled and the doodle refreshed; with no selection or a different
 * item type nothing happens.
 */
package app.listeners;

import adapter.ColorAdapter;

import android.graphics.Bitmap;

import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSignsActivity;

import doodle.BitmapDoodle;

import doodlebase.Doodle;

public final class DoodleSelectionListener implements ColorAdapter.ColorSelectListener {

    public final CreatePdfSignsActivity activity;

    public DoodleSelectionListener(CreatePdfSignsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        CreatePdfSignsActivity act = this.activity;
        Doodle selectedDoodleItem = act.doodleView.getSelectedDoodleItem();
        if (selectedDoodleItem instanceof BitmapDoodle) {
            BitmapDoodle bitmapDoodle = (BitmapDoodle) selectedDoodleItem;
            Bitmap bitmap = bitmapDoodle.bitmap;
            bitmapDoodle.setBitmap(act.processBitmap(bitmap, color));
            // Recycling comes after setBitmap so the old bitmap is released only once it has been
            // replaced.
            bitmap.recycle();
            bitmapDoodle.refresh();
        }
    }
}
