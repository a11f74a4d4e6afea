package app.curves;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;

public final class CropMenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final CurvesDialogFragment owner;

    public CropMenuClickListener(CurvesDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Bitmap bitmap = ((BitmapDrawable) owner.binding.curvesImage.getDrawable()).getBitmap();
        // Hands the bitmap to the crop activity and continues there on the UI thread
        owner.curvesController.onCurvesApplied(bitmap);
        owner.dismiss();
        return true;
    }
}
