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
    /** The PDF editors' placing (app/edit): page (slot); a stroke's box (x, y, dx, dy) or an item's centre (pivotX,
     * pivotY), scale (itemScale) and turn (rotation, degrees); the page's x offset (scale) and width (angle) as shown. */
    public int slot;
    public float itemScale;
    public float pivotX;
    public float pivotY;
    public float scale;
    public float angle;
}
