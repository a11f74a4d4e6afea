/*
 * Describes an outgoing body: its media type, its length, chunked and repeatable flags, and a way
 * to write its bytes to a stream.
 */
package net.jalvovia;

import java.io.IOException;
import java.io.OutputStream;

import httputil.MediaType;

public interface HttpBody{

    MediaType getContentType();

    long contentLength();

    boolean isChunked();

    boolean isRepeatable();

    /**
     * 写入Stream
     */
    void writeTo(OutputStream outputStream) throws IOException;

}
