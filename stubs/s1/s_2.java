// Stand-in for utilcode's ThreadUtils (the library is not served), under the minified names the app calls: a task
// runs its work on a pool thread and hands the result to the main thread.
package s1;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class s_2 {
    /** The pools of queued tasks (ThreadUtils' task-to-pool map). */
    public static final Map<b_2, ExecutorService> c = new HashMap<>();

    private static final Map<Integer, ExecutorService> POOLS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private s_2() {
    }

    /** The pool of a type (-4 is the cached pool, as in ThreadUtils). */
    public static synchronized ExecutorService a(int type) {
        ExecutorService pool = POOLS.get(type);
        if (pool == null) {
            pool = type == -4 ? Executors.newCachedThreadPool() : Executors.newFixedThreadPool(Math.max(1, type));
            POOLS.put(type, pool);
        }
        return pool;
    }

    /** A simple task: [a] works in the background, [b] takes its result on the main thread. */
    public abstract static class b_2<T> implements Runnable {
        public abstract T a() throws Throwable;

        public abstract void b(T result);

        @Override
        public void run() {
            try {
                T result = a();
                MAIN.post(() -> b(result));
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                synchronized (c) {
                    c.remove(this);
                }
            }
        }
    }
}
