/*
 * AttributeStore backed by an httpcore HttpContext. Both methods forward to the context field,
 * which must be assigned before use.
 */
package net.jalvovia;

import org.apache.httpcore.protocol.HttpContext;

public final class HttpContextAttributes implements AttributeStore{

    public HttpContext context;

    @Override
    public Object getAttribute(String name) {
        return context.getAttribute(name);
    }

    @Override
    public void setAttribute(String name, Object attribute) {
        context.setAttribute(name, attribute);
    }
}
