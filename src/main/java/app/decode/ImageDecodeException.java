/*
 * Checked exception that wraps any image decoding failure under a fixed message. When the cause is
 * an OutOfMemoryError it is kept in its own field. Each printStackTrace overload then prints that
 * error's trace instead of this exception's.
 */
package app.decode;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class ImageDecodeException extends Exception {
	/**
	 * Stays null unless the constructor's cause was an OutOfMemoryError.
	 */
	public OutOfMemoryError outOfMemoryError;

	public ImageDecodeException(Throwable cause) {
		super("Image Decode Failure", cause);

		if (cause instanceof OutOfMemoryError) {
			outOfMemoryError = (OutOfMemoryError) cause;
		}
	}

	@Override
	public final void printStackTrace(PrintStream s) {
		if (outOfMemoryError != null) {
			outOfMemoryError.printStackTrace(s);
		} else {
			super.printStackTrace(s);
		}
	}

	@Override
	public final void printStackTrace() {
		if (outOfMemoryError != null) {
			outOfMemoryError.printStackTrace();
		} else {
			super.printStackTrace();
		}
	}

	@Override
	public final void printStackTrace(PrintWriter s) {
		if (outOfMemoryError != null) {
			outOfMemoryError.printStackTrace(s);
		} else {
			super.printStackTrace(s);
		}
	}
}
