// Stand-in for utilcode's FileUtils (the library is not served), under the minified names the app calls.
package ss;

import java.io.File;

public final class i_2 {
    private i_2() {
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean h(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                h(child);
            }
        }
        return file.delete();
    }
}
