package errors;

/** A failure reported with the message of what failed. */
public final class IoFailureException extends RuntimeException {
    public IoFailureException(String message) {
        super(message);
    }
}
