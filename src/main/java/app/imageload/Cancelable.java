/*
 * Contract for work that can be stopped through a single cancel call.
 */
package app.imageload;

public interface Cancelable {
    /**
     * Cancel function
     */
    void cancel();
}
