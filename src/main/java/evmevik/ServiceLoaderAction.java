/*
 * Privileged action that walks the service providers for ListItem.serviceClass and returns the
 * first one that supports its object model, or null when none does.
 */
package evmevik;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ServiceLoader;

public final class ServiceLoaderAction implements PrivilegedAction {
    public final AccessControlContext context;

    public ServiceLoaderAction(ListItem finder, AccessControlContext accessControlContext) {
        this.context = accessControlContext;
    }

    public final Object run() {
        for (XPathFactory xPathFactory : ServiceLoader.load(ListItem.serviceClass)) {
            // Each support check runs as its own privileged call under the context captured at
            // construction.
            Boolean valueOf = Boolean.valueOf(((Boolean) AccessController.doPrivileged(new ObjectModelSupportAction(xPathFactory), this.context)).booleanValue());
            if (valueOf.booleanValue()) {
                return xPathFactory;
            }
        }
        return null;
    }
}
