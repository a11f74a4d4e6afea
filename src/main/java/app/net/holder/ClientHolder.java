/*
 * A plain container for three mutable references that are set and read elsewhere; it creates none
 * of them, and Listener declares no methods.
 */
package app.net.holder;

import in.PositionState;
import on.LocalStore;
import session.SessionCache;

public final class ClientHolder {
    public PositionState apiClient;
    public LocalStore localStore;
    public SessionCache sessionCache;

    public interface Listener {
    }
}
