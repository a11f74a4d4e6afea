/*
 * Privileged action that reports whether the stored file exists, boxed as a Boolean.
 */
package evmevik;

import java.io.File;
import java.security.PrivilegedAction;

public final class FileExistsAction implements PrivilegedAction {
    public final File file;

    public FileExistsAction(File file) {
        this.file = file;
    }

    public final Object run() {
        return new Boolean(this.file.exists());
    }
}
