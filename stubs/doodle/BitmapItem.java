// Stand-in for the Doodle library's (cn.hzw.doodle, not served) bitmap item, under the name the app's code uses: a
// bitmap centred on (pivotX, pivotY), drawn at its scale and turn.
package doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapItem extends BaseItem {
    public Bitmap bitmap;

    public BitmapItem(View layer, Bitmap bitmap, float centreX, float centreY) {
        this.layer = layer;
        this.location.set(centreX, centreY);
        this.pivotX = centreX;
        this.pivotY = centreY;
        setBitmap(bitmap);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        dx = bitmap.getWidth();
        dy = bitmap.getHeight();
        x = pivotX - dx / 2f;
        y = pivotY - dy / 2f;
    }

    public void invalidate() {
        refresh();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotation, pivotX, pivotY);
        canvas.scale(itemScale, itemScale, pivotX, pivotY);
        canvas.drawBitmap(bitmap, x, y, null);
        canvas.restore();
    }
}
