/*
 * Wraps a zztp so a LibraryVersion lookup can run later, when call() is invoked.
 */
package encoders2;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zztp;

import java.util.concurrent.Callable;

public final class VersionCallable implements Callable {
    public final zztp component;

    public VersionCallable(zztp component) {
        this.component = component;
    }

    @Override
    public final Object call() {
        zztp source = this.component;
        final LibraryVersion libraryVersion = LibraryVersion.getInstance();
        // Reads the component's field g at call time, not at construction, and returns the version
        // from the LibraryVersion singleton.
        return libraryVersion.getVersion(source.g);
    }
}
