/*
 * Unchecked exception for image format problems, carrying only a message.
 */
package app.decode;

public final class ImageFormatException extends RuntimeException {
	public ImageFormatException(String s) {
		super(s);
	}
}
