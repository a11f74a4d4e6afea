/*
 * Adds a saved signature to the page when it is tapped in the list. The image is loaded from the
 * signature's path and tinted with the colour currently picked. It is then added to the doodle
 * view, which switches to doodle mode so the new signature can be placed.
 */
package app.edit;

import android.graphics.Bitmap;

import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;

import app.data.entity.Signature;
import app.bitmap.BitmapConfigDefaults;
import app.ui.RecentFileAdapter;

public final class SignsImageLoadListener implements RecentFileAdapter.ItemClickListener {
    public final EditSignsActivity activity;

    public SignsImageLoadListener(EditSignsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(Signature signature) {
        try {
            Bitmap bitmap = BitmapConfigDefaults.loadBitmap(this.activity.getApplicationContext(), signature.path);
            Bitmap tintBitmap = this.activity.tintBitmap(bitmap, this.activity.colorAdapter.getSelectedColor());
            // The untinted source is no longer needed once tintBitmap returned a separate bitmap.
            bitmap.recycle();
            this.activity.doodleView.addSign(tintBitmap);
            this.activity.doodleView.setDoodleMode(true);
        } catch (Throwable th) {
            // Any failure, including a load error, is only logged. In that case no signature is
            // added and doodle mode is not entered.
            th.printStackTrace();
        }
    }
}
