/*
 * Illegal-argument error with a fixed message about the GifDrawable and Bitmap pair.
 */
package app.decode;

public final class GifBitmapNullException extends IllegalArgumentException {
	public GifBitmapNullException() {
		super("GifDrawable和Bitmap有且只有一个为null");
	}
}
