/*
 * Chained exception that always carries a null message.
 */
package evmevik;

public final class NullMessageException extends ChainedException {
    protected NullMessageException() {
        // The String cast selects the message constructor rather than the cause one.
        super((String) null);
    }
}
