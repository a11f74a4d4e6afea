/*
 * A string body that encodes exactly like its parent but reports h.e as its type.
 */
package app.http.body;

import yp.h;

public final class PlainTextRequestBody extends StringRequestBody {
    @Override
    public h a() {
        return h.e;
    }

    public PlainTextRequestBody(String content) {
        super(content);
    }
}
