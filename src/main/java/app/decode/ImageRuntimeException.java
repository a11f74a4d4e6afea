/*
 * Unchecked image error that carries only a message string.
 */
package app.decode;

public final class ImageRuntimeException extends RuntimeException {
	public ImageRuntimeException(String s) {
		super(s);
	}
}
