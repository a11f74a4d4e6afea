/*
 * Writes status, headers and body to an httpcore HttpResponse held in a field, which must be set
 * before any call. setBody wraps an HttpBody in BodyEntity, which adapts it to HttpEntity.
 * BodyEntity takes its length and its chunked and repeatable flags from the body and sends bytes
 * only through writeTo.
 */
package net.jalvovia;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.httpcore.Header;
import org.apache.httpcore.HttpEntity;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.message.BasicHeader;

import httputil.MediaType;
import net.briverel.UrlCharacterSets;

public final class HttpResponseWriter{
    public static final UrlCharacterSets emptyBuffer = new UrlCharacterSets();

    public HttpResponse response;

    public HttpResponseWriter() {
    }

    public void setStatusCode(int i) {
        this.response.setStatusCode(i);
    }

    public void setBody(HttpBody body) {
        // A new entity is created on each call and replaces any entity previously set on the
        // response.
        BodyEntity entity = new BodyEntity();
        entity.body = body;
        this.response.setEntity(entity);
    }

    public void setHeader(String name, String value) {
        response.setHeader(name, value);
    }

    /**
     * getContent returns null and isStreaming returns false, so the bytes are reachable only
     * through writeTo, and consumeContent has nothing to release.
     */
    public static final class BodyEntity implements HttpEntity {
        public HttpBody body;

        @Override
        public long getContentLength() {
            return body.contentLength();
        }

        @Override
        public Header getContentType() {
            MediaType contentType = body.getContentType();
            // Without a media type, no Content-Type header is supplied; otherwise the header value
            // is the MediaType's toString.
            return contentType == null ? null : new BasicHeader("Content-Type", contentType.toString());
        }

        @Override
        public InputStream getContent() throws IOException {
            return null;
        }

        @Override
        public void writeTo(OutputStream outstream) throws IOException {
            body.writeTo(outstream);
        }

        @Override
        public boolean isStreaming() {
            return false;
        }

        @Override
        public Header getContentEncoding() {
            return null;
        }

        @Override
        public boolean isChunked() {
            return body.isChunked();
        }

        @Override
        public boolean isRepeatable() {
            return body.isRepeatable();
        }

        @Override
        public void consumeContent() {

        }
    }
}
