package app.pdf;

/** A text stamped on one page (layer) of a PDF by PdfPageCopier.stampText: centre (x, y) in the preview's coordinates,
 * the preview's width (opacity) and height (rotation), turn (dx, degrees) and font scale (dy). */
public final class TextMark {
    public int layer;
    public float x;
    public float y;
    public float dx;
    public float dy;
    public float opacity;
    public float rotation;
}
