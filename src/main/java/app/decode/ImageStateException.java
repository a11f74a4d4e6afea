/*
 * Unchecked exception for an image in an invalid state, message only.
 */
package app.decode;

public final class ImageStateException extends RuntimeException {
	public ImageStateException(String message) {
		super(message);
	}
}
