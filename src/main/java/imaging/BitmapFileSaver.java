package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

/** The app's file helper: writes bitmaps, checks typed names and password-protected documents. */
public final class BitmapFileSaver {
    private static final String RESERVED = "\\/:*?\"<>|";

    private BitmapFileSaver() {
    }

    /** Writes a bitmap to a file: PNG when lossless, else JPEG. */
    public static boolean save(Context context, Bitmap bitmap, File file, boolean lossless) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(lossless ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Draws the first page of the PDF at uri (opened with password, if any) into the image file thumbnail; its path, or null. */
    public static String save(Context context, File thumbnail, Uri uri, String password) {
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            PdfiumCore core = new PdfiumCore(context);
            PdfDocument doc = core.newDocument(fd, password);
            Bitmap bitmap = renderPage(core, doc, 0, 1);
            core.closeDocument(doc);
            return save(context, bitmap, thumbnail, false) ? thumbnail.getAbsolutePath() : null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /** One page drawn at scale times its size in points, on white. */
    private static Bitmap renderPage(PdfiumCore core, PdfDocument doc, int index, int scale) {
        core.openPage(doc, index);
        int width = core.getPageWidthPoint(doc, index) * scale;
        int height = core.getPageHeightPoint(doc, index) * scale;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.WHITE);
        core.renderPageBitmap(doc, bitmap, index, 0, 0, width, height);
        return bitmap;
    }

    /** Draws each page of the PDF at uri, opened with password type (null: none), into a JPEG in the app's cache; their paths. */
    public static java.util.ArrayList<String> savePages(Context context, Uri uri, String type, String lang, ProgressListener listener) {
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        File dir = new File(context.getCacheDir(), "pdf_pages");
        dir.mkdirs();
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            PdfiumCore core = new PdfiumCore(context);
            PdfDocument doc = core.newDocument(fd, type);
            int count = core.getPageCount(doc);
            for (int i = 0; i < count; i++) {
                Bitmap bitmap = renderPage(core, doc, i, 2);
                File page = new File(dir, System.nanoTime() + ".jpg");
                if (save(context, bitmap, page, false)) {
                    paths.add(page.getAbsolutePath());
                }
                listener.onProgress(i, count);
            }
            core.closeDocument(doc);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paths;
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

    /** checkName under the name the drive's save-name prompt calls it by. */
    public static boolean isValidName(String tag, String name) { return checkName(tag, name); }

    /** Whether the file at path decodes as a picture. */
    public static boolean isImage(String path) {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0;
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

    /** Told of each page as pages are saved. */
    public interface ProgressListener {
        void onProgress(int currentPage, int totalPages);
    }

    // The my-files tab's name for isPasswordValid, by path.
    public static boolean checkPassword(String path, String password) { return isPasswordValid(new File(path), password); }

    // The scans tab's PDF import's names (CallbackRunnable, FileNameListener): a locked PDF, and whether password opens it.
    public static boolean requiresConfirmation(String path) { return exists(path); }

    public static boolean isValidFileName(String path, String password) { return checkPassword(path, password); }
}
