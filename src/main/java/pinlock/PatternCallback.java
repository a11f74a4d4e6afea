package pinlock;

/**
 * Receives the result string of the pattern screen.
 */
public interface PatternCallback {
    void accept(String result);
}
