/*
 * HttpRequest that forwards every call unchanged to the request in its delegate field, which must
 * be set first or each call throws NullPointerException. All methods are final except getParameter
 * and getHeaderMap. A subclass can therefore alter parameter lookup and the header map, while the
 * rest, including getHeader and getQueryParams, stays bound to the delegate.
 */
package net.jalvovia;

import java.util.List;

import cookie.Cookie;
import httputil.MediaType;
import httputil.MultiValueMap;

public class HttpRequestDelegate implements HttpRequest{

    public HttpRequest delegate;

    @Override
    public final String getPath() {
        return delegate.getPath();
    }

    /**
     * Overriding this in a subclass does not change getQueryParams, which stays final and keeps
     * reading from the delegate.
     */
    @Override
    public String getParameter(String name) {
        return delegate.getParameter(name);
    }

    @Override
    public final MultiValueMap<String, String> getQueryParams() {
        return delegate.getQueryParams();
    }

    @Override
    public MultiValueMap<String, String> getHeaderMap() {
        return delegate.getHeaderMap();
    }

    @Override
    public final String getHeader(String name) {
        return delegate.getHeader(name);
    }

    @Override
    public final long getDateHeader(String name) {
        return delegate.getDateHeader(name);
    }

    @Override
    public final List getHeaders() {
        return delegate.getHeaders();
    }

    @Override
    public final HttpMethod getMethod() {
        return delegate.getMethod();
    }

    /**
     * An UnsupportedOperationException from the delegate's getBody passes straight through.
     */
    @Override
    public final RequestBody getBody() throws UnsupportedOperationException {
        return delegate.getBody();
    }

    @Override
    public final Cookie getCookie(String name) {
        return delegate.getCookie(name);
    }

    @Override
    public final MediaType getContentType() {
        return delegate.getContentType();
    }

    @Override
    public final Object getAttribute(String name) {
        return delegate.getAttribute(name);
    }

    @Override
    public final void setAttribute(String name, Object attribute) {
        delegate.setAttribute(name,  attribute);
    }
}
