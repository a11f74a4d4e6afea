// Stand-in for the Doodle library's (cn.hzw.doodle, not served) items that render to a bitmap of their box.
package doodle;

import android.graphics.Bitmap;

public interface BitmapDoodle {
    Bitmap getBitmap();
}
