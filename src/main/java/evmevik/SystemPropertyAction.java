/*
 * Privileged action that reads the named system property, returning null when it is unset.
 */
package evmevik;

import java.security.PrivilegedAction;

public final class SystemPropertyAction implements PrivilegedAction {
    public final String property;

    public SystemPropertyAction(String name) {
        this.property = name;
    }

    public final Object run() {
        return System.getProperty(this.property);
    }
}
