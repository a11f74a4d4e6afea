// Stand-in for SmartCropper's edge detection (me.pqpo:smartcropper, not served; its detection is native): answers the
// image's full bounds, top-left, top-right, bottom-right, bottom-left.
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Point;

public final class SmartCropper {
    private SmartCropper() {
    }

    public static Point[] scan(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }
}
