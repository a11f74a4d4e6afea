package app.error;

/** A list row of a kind the adapter does not know. */
public final class UnknownTypeException extends RuntimeException {
    public UnknownTypeException(int type) {
        super(String.valueOf(type));
    }
}
