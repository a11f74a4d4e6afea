// Stand-in for the FileOperator library's uri helper (not served): the extension of the uri's last path segment.
package fileops;

import android.net.Uri;

public final class UriUtils {
    public static String getExtension(Uri uri) {
        String name = uri == null ? null : uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? null : name.substring(dot + 1);
    }
}
