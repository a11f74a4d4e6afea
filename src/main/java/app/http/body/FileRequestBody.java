/*
 * A request body that streams a file's bytes. The length is read from the file on each call. Each
 * write opens a new stream, which is why the body can be written again.
 */
package app.http.body;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.jalvovia.g;

import yp.d_2;
import yp.h;

public final class FileRequestBody implements g {
    public final File file;

    public FileRequestBody(File file) {
        if (file == null) {
            throw new IllegalArgumentException("The file cannot be null.");
        }
        this.file = file;
    }

    @Override
    public h a() {
        // Passes the file name to h.j to get the type.
        return h.j(this.file.getName());
    }

    @Override
    public long contentLength() {
        // File.length returns 0 for a missing file, and the value is read at call time, so it can
        // change between calls.
        return this.file.length();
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
        // Opening a fresh stream on every write is what backs isRepeatable returning true.
        FileInputStream input = new FileInputStream(this.file);
        d_2.b(input, output);
        d_2.a(input);
    }
}
