package app.util;

import java.io.File;
import java.io.FileInputStream;

public final class FolderSizeUtil {
    /**
     * Sums the sizes of all files under file, recursing into subdirectories. file must be a
     * listable directory, since listFiles returns null otherwise.
     */
    public static long folderSize(File file) throws Exception {
        long sizeTempBytes = 0L;
        File[] listFiles = file.listFiles();
        int length = listFiles.length;
        for (int i = 0; i < length; i++) {
            if (listFiles[i].isDirectory()) {
                sizeTempBytes += folderSize(listFiles[i]);
            } else {
                File file2 = listFiles[i];
                long j;
                if (file2.exists()) {
                    // try-with-resources closes each stream even when available throws.
                    try (FileInputStream stream = new FileInputStream(file2)) {
                        j = (long) stream.available();
                    }
                } else {
                    // A listed file that has vanished by now is recreated empty and counted as
                    // zero bytes.
                    file2.createNewFile();
                    j = 0;
                }
                sizeTempBytes += j;
            }
        }
        return sizeTempBytes;
    }
}
