/*
 * BaseSource that requires a non-empty index file name, offers helpers to add or trim
 * File.separator on paths, and reports -1 as its last-modified time.
 */
package app.source;

import dramerex.da_2;
import dramerex.nn1;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

import net.jalvovia.HttpRequest;

public abstract class IndexedSource extends BaseSource {
    public final String indexFileName;

    public IndexedSource(@NonNull String indexFileName) {
        // TextUtils.isEmpty treats null and an empty name alike, so both throw.
        if (TextUtils.isEmpty(indexFileName)) {
            throw new IllegalArgumentException("The indexFileName cannot be empty.");
        }
        this.indexFileName = indexFileName;
    }

    /**
     * Appends File.separator only when the path does not already end with it, so repeated calls
     * add it once.
     */
    public static @NonNull String appendSeparator(@NonNull String path) {
        String separator = File.separator;
        return !path.endsWith(separator) ? da_2.c(path, separator) : path;
    }

    public static String trimSeparators(String path) {
        // Strips every leading and trailing separator.
        while (path.startsWith(File.separator)) {path = path.substring(1);}
        while (path.endsWith(File.separator)) {path = nn1.a(1, 0, path);}
        return path;
    }

    @Override
    public long getLastModified(@NonNull HttpRequest request) throws Throwable {
        return -1;
    }
}
