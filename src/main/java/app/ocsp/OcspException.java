/*
 * Checked OCSP error whose getCause returns the exception given to the constructor, held in its
 * own field.
 */
package app.ocsp;

public final class OcspException
    extends Exception {
    public final Exception cause;

    public OcspException(String s, Exception e) {
        super(s);

        this.cause = e;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
