/*
 * Privileged action that opens the stored file for reading and returns the stream.
 */
package evmevik;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

public final class FileInputStreamAction implements PrivilegedExceptionAction {
    public final File file;

    public FileInputStreamAction(File file) {
        this.file = file;
    }

    /**
     * A missing file raises FileNotFoundException, which doPrivileged wraps and XPathFactory
     * unwraps.
     */
    public final Object run() throws FileNotFoundException {
        return new FileInputStream(this.file);
    }
}
