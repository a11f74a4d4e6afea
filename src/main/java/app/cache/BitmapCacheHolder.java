/*
 * Holds one process-wide pair of caches, built once when SingletonHolder is first touched, since
 * class initialization runs its static block a single time: a bitmap cache sized to a quarter of
 * the heap limit and a data cache of 100 entries.
 */
package app.cache;

import androidx.collection.LruCache;

import model.CachedItem;

public final class BitmapCacheHolder {
    /**
     * A byte count, because BitmapLruCache weighs entries in bytes; for example, a 256 MB heap
     * limit gives 64 MB.
     */
    public static final int CACHE_SIZE = (int) (Runtime.getRuntime().maxMemory() / 4);
    public BitmapLruCache bitmapCache;
    public LruCache<String, CachedItem> dataCache;

    public static final class SingletonHolder {
        public static final BitmapCacheHolder INSTANCE;

        static {
            BitmapCacheHolder holder = new BitmapCacheHolder();
            holder.bitmapCache = new BitmapLruCache(CACHE_SIZE);
            holder.dataCache = new LruCache<>(100);
            INSTANCE = holder;
        }
    }
}
