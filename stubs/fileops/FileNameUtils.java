// Stand-in for the FileOperator library's file-name helper (not served): the MIME type of an extension.
package fileops;

import android.webkit.MimeTypeMap;

public final class FileNameUtils {
    public static String getMimeType(String extension) {
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
