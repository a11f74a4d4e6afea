/*
 * An LruCache that weighs each bitmap by its pixel bytes, so the maxSize passed to the constructor
 * acts as a byte budget rather than an entry count.
 */
package app.cache;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public final class BitmapLruCache extends LruCache {
    @Override
    public int sizeOf(Object content, Object bitmap) {
        String key = (String) content;
        Bitmap value = (Bitmap) bitmap;
        // Null values weigh nothing.
        if (value == null) {
            return 0;
        }
        int rowBytes = value.getRowBytes();
        // For example, 100 rows of 400 bytes count as 40,000.
        return value.getHeight() * rowBytes;
    }

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }
}
