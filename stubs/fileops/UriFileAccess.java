// Stand-in for the FileOperator library's uri permission helper (not served): takes and gives back read access to
// a uri; answers whether the access was already held (then it is not given back).
package fileops;

import android.content.Intent;
import android.net.Uri;

public final class UriFileAccess {
    public static boolean acquire(Uri uri) {
        try {
            FileOperator.getContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    public static void release(Uri uri) {
        FileOperator.getContext().getContentResolver().releasePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
