package pinlock;

/**
 * Receives the result string of the PIN screen.
 */
public interface PinCallback {
    void accept(String result);
}
