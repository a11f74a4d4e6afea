package ss;

import java.io.File;

/** Deletes files and folders. */
public final class i_2 {
    private i_2() {
    }

    /** Deletes file, a folder with all it holds; whether it is gone. */
    public static boolean h(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                h(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
