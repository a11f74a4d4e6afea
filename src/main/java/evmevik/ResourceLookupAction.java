/*
 * Privileged action that looks up a named resource as a URL through the stored class loader, or
 * through Object.class when that loader is null.
 */
package evmevik;

import java.security.PrivilegedAction;

public final class ResourceLookupAction implements PrivilegedAction {
    public final ClassLoader loader;
    public final String name;

    public ResourceLookupAction(ClassLoader loader, String name) {
        this.loader = loader;
        this.name = name;
    }

    public final Object run() {
        String resourceName = this.name;
        ClassLoader classLoader = this.loader;
        // A null loader is not dereferenced; Object.class resolves the name through its own class
        // loader instead.
        return classLoader == null ? Object.class.getResource(resourceName) : classLoader.getResource(resourceName);
    }
}
