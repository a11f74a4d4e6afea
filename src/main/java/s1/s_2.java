package s1;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background tasks that hand their result to the main thread. */
public final class s_2 {
    /** The tasks queued, with the pool each runs on. */
    public static final Map<b_2<?>, ExecutorService> c = new HashMap<>();

    private static final Map<Integer, ExecutorService> POOLS = new HashMap<>();

    private s_2() {
    }

    /** The pool of a kind (-4: input/output). */
    public static synchronized ExecutorService a(int type) {
        ExecutorService pool = POOLS.get(type);
        if (pool == null) {
            pool = Executors.newCachedThreadPool();
            POOLS.put(type, pool);
        }
        return pool;
    }

    /** A task: a() runs in the background, b(result) on the main thread. */
    public abstract static class b_2<T> implements Runnable {
        public abstract T a();

        public abstract void b(T result);

        @Override
        public void run() {
            T result = a();
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (c) {
                    c.remove(this);
                }
                b(result);
            });
        }
    }
}
