package storage;

import java.io.File;

/** File helpers of the data layer. */
public final class FieldCipher {
    private final String root;

    public FieldCipher() {
        this(null);
    }

    public FieldCipher(String root) {
        this.root = root;
    }

    /** The data layer's folder. */
    public String rootDir() {
        return root;
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static boolean createDirectory(String path) {
        return new File(path).mkdirs();
    }

    /** Deletes the file at path, if there is one. */
    public static boolean delete(String path) {
        return path != null && !path.isEmpty() && new File(path).delete();
    }

    public boolean removeFile(String path) {
        return delete(path);
    }
}
