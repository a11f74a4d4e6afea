package storage;

/** Checks a name the user typed for a scan or file. */
public final class BitmapFileSaver {
    private static final String RESERVED = "\\/:*?\"<>|";

    private BitmapFileSaver() {
    }

    /** A name is fine when it has some text and none of the characters file systems reserve; tag names what is named. */
    public static boolean checkName(String tag, String name) {
        if (name == null || name.trim().isEmpty()) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            if (RESERVED.indexOf(name.charAt(i)) >= 0) {
                return false;
            }
        }
        return true;
    }

    /** Told of each page as pages are saved. */
    public interface ProgressListener {
        void onProgress(int currentPage, int totalPages);
    }
}
