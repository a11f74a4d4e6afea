/*
 * A request body over a stream supplied by the caller, which can be written only once. A length of
 * 0 is treated as unknown: for a file stream, the size is then looked up from its channel and
 * kept.
 */
package app.http.body;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jalvovia.g;

import yp.d_2;
import yp.h;

public final class StreamRequestBody implements g {
    public final h contentType;
    public long length;
    public final InputStream stream;

    public StreamRequestBody(InputStream stream, long length, h contentType) {
        this.stream = stream;
        this.length = length;
        this.contentType = contentType;
    }

    @Override
    public h a() {
        return this.contentType;
    }

    @Override
    public long contentLength() {
        // Only a FileInputStream can be measured; any other stream keeps reporting 0. A file that
        // really is empty is looked up again on every call.
        if (this.length == 0) {
            InputStream input = this.stream;
            if (input instanceof FileInputStream) {
                try {
                    this.length = ((FileInputStream) input).getChannel().size();
                } catch (IOException e) {
                    // If the lookup fails, the length stays 0.
                    e.printStackTrace();
                }
            }
        }
        return this.length;
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public boolean isRepeatable() {
        // writeTo consumes the stream and cannot rewind it, so a second write would send nothing.
        return false;
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        InputStream input = this.stream;
        d_2.b(input, output);
        d_2.a(input);
    }
}
