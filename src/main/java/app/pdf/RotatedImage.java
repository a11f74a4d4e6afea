/*
 * Loads an image file into an OpenPDF Image with a rotation in degrees and reports the sides as
 * they appear after turning.
 */
package app.pdf;

import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;

public final class RotatedImage {
    public final Image image;
    public final int rotation;

    public RotatedImage(String path, int rotation) throws Exception {
        this.rotation = rotation;
        this.image = Image.getInstance(path);
        // The rotation is given in degrees, the image expects radians
        this.image.setRotation((float) ((rotation * 3.141592653589793d) / 180.0d));
    }

    public final float getRotatedHeight() {
        // Any angle that is not a multiple of 180 swaps the sides; for example, 400x300 at 90
        // reports height 400.
        return this.rotation % 180 == 0 ? this.image.getHeight() : this.image.getWidth();
    }

    public final float getRotatedWidth() {
        return this.rotation % 180 == 0 ? this.image.getWidth() : this.image.getHeight();
    }
}
