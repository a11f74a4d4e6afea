// Stand-in for the Doodle library's (cn.hzw.doodle, not served) bitmap item as the signing screen places it: a
// signature's picture, centred where it is put.
package doodle;

import android.graphics.Bitmap;
import android.view.View;

public class SignDoodle extends BitmapItem {
    public SignDoodle(View layer, Bitmap bitmap, float centreX, float centreY) {
        super(layer, bitmap, centreX, centreY);
    }
}
