/*
 * Privileged action that asks the stored factory whether it supports its object model, returning
 * the answer as a Boolean.
 */
package evmevik;

import java.security.PrivilegedAction;

public final class ObjectModelSupportAction implements PrivilegedAction {
    public final XPathFactory factory;

    public ObjectModelSupportAction(XPathFactory xPathFactory) {
        this.factory = xPathFactory;
    }

    public final Object run() {
        return Boolean.valueOf(this.factory.isObjectModelSupported());
    }
}
