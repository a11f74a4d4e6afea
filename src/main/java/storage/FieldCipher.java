package storage;

import java.io.File;

/** File helpers of the data layer. */
public final class FieldCipher {

    /** Deletes the file at path, if there is one. */
    public static boolean delete(String path) {
        return path != null && !path.isEmpty() && new File(path).delete();
    }

    public boolean removeFile(String path) {
        return delete(path);
    }
}
