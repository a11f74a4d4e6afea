/*
 * When a saved signature is clicked, decodes its image file, runs it through the signs screen's
 * processBitmap with the value from sizeProvider, and adds the result to the doodle view. The
 * screen is then marked modified and the doodle view switched into doodle mode.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSignsActivity;

import app.data.entity.Signature;

import imaging.BitmapConfigDefaults;

import app.ui.RecentFileAdapter;

public final class DoodleLoadListener implements RecentFileAdapter.ItemClickListener {

    public final CreatePdfSignsActivity activity;

    public DoodleLoadListener(CreatePdfSignsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Signature item) {
        String absolutePath = item.path;
        CreatePdfSignsActivity act = this.activity;
        Bitmap bitmap = BitmapConfigDefaults.decodeBitmap(
                act.getApplicationContext(), absolutePath);
        int i = act.sizeProvider.getSize();
        Bitmap b = act.processBitmap(bitmap, i);
        // The decoded original is recycled right after processing and not used again; the view
        // receives only the bitmap processBitmap returned.
        bitmap.recycle();
        act.modified = true;
        act.doodleView.addBitmap(b);
        act.doodleView.setDoodleMode(true);
    }
}
