/*
 * A request body holding a string encoded to bytes once, in the constructor, with the charset
 * declared on the content type, or UTF-8 when none is declared. A null type is replaced by h.i's
 * type and parameters plus a UTF-8 charset parameter. a() adds a UTF-8 charset again when the
 * stored type lacks one, so the reported type names the charset actually used.
 */
package app.http.body;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.Charsets;

import net.jalvovia.g;

import yp.h;
import yp.i_2;

public class StringRequestBody implements g {
    public final byte[] content;
    public h contentType;

    public StringRequestBody(String content) {
        // Passes h.i as the type; the charset is then whatever h.i declares, or UTF-8.
        this(content, h.i);
    }

    @Override
    public h a() {
        h type = this.contentType;
        // When no charset is declared, the returned copy carries only the charset parameter, so
        // any other parameters of the stored type are dropped.
        return (type.f() == null)
                ? new h(type.a, type.b, Collections.singletonMap("charset", Charsets.toCharset("utf-8").name()))
                : type;
    }

    @Override
    public long contentLength() {
        // Counts bytes after encoding, not characters: "é" in UTF-8 counts as 2.
        return this.content.length;
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        byte[] data = this.content;
        if (data != null) {
            output.write(data);
            output.flush();
        }
    }

    public StringRequestBody(String content, h contentType) {
        if (content == null) {
            throw new IllegalArgumentException("The content cannot be null.");
        } else {
            this.contentType = contentType;
            if (contentType == null) {
                Object plainType = h.e;
                i_2 type = h.i;
                Charset charset = Charsets.toCharset("utf-8");
                String mediaType = type.a;
                String subtype = type.b;
                Map parameterMap = type.c;
                // Copies the parameters into a new map so that h.i's own map is not changed, then
                // adds the charset to the copy.
                Map parameters = new LinkedHashMap<>(parameterMap);
                parameters.put("charset", charset.name());
                this.contentType = new h(mediaType, subtype, parameters);
            }
            Charset declared = this.contentType.f();
            // Encodes with the same charset that a() will report, so the header matches the bytes.
            Charset charset = declared == null ? Charsets.toCharset("utf-8") : declared;
            this.content = content.getBytes(charset);
        }
    }
}
