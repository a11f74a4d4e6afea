package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a bitmap to a file: PNG when lossless, else JPEG. */
public final class BitmapFileSaver {
    public static boolean save(Context context, Bitmap bitmap, File file, boolean lossless) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(lossless ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
