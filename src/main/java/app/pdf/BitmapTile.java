package app.pdf;

import android.graphics.Bitmap;

/** A bitmap placed on one page of the exported PDF (a signature or a sticker): page (layer), centre (x, y) in
 * the preview's coordinates, the preview's width (opacity) and height (rotation), turn (dx, degrees) and scale (dy). */
public final class BitmapTile {
    public Bitmap bitmap;
    public int layer;
    public float x;
    public float y;
    public float dx;
    public float dy;
    public float opacity;
    public float rotation;
}
