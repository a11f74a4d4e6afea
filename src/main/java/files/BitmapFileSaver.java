package files;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

/** Checks password-protected documents found on the phone's storage. */
public final class BitmapFileSaver {
    private BitmapFileSaver() {
    }

    /** Whether the document at path exists and asks for a password to open. */
    public static boolean exists(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        try (PDDocument ignored = PDDocument.load(file)) {
            return false;
        } catch (InvalidPasswordException e) {
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Whether password opens file. */
    public static boolean isPasswordValid(File file, String password) {
        try (PDDocument ignored = PDDocument.load(file, password)) {
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
