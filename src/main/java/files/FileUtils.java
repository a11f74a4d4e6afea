package files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers of the app. */
public final class FileUtils {
    public static final int bufferSize = 8192;

    private FileUtils() {
    }

    /** The file's name without its folder and extension. */
    public static String getBaseName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static File toFile(String path) {
        return new File(path);
    }

    public static boolean delete(File file) {
        return file.delete();
    }

    public static boolean move(File source, File target) {
        return source.renameTo(target);
    }

    /** Copies the file at path into the folder dir under a new name; returns the copy's path. */
    public static String copyPath(String path, String dir) throws IOException {
        File source = new File(path);
        File target = new File(dir, System.nanoTime() + "_" + source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return target.getPath();
    }

    /** Copies a file over another. */
    public static void copy(File source, File target) throws IOException {
        java.nio.file.Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
}
