/*
 * Checked exception for image input or output failures, message only.
 */
package app.decode;

public final class ImageIOException extends Exception {
	public ImageIOException(String s) {
		super(s);
	}
}
