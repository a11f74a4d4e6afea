/*
 * Combines several sources into one stream of arrays mapped through zipper. Each source reports to
 * its own ZipInner, which writes its latest value into a shared slot array under the coordinator's
 * lock. Once every slot holds a value, each new item from any source queues a copy of the whole
 * array. Later items are therefore paired with the other sources' latest values rather than
 * waiting for a fresh full set. ZipCoordinator.drain is the one place that maps queued arrays and
 * emits them, and it also delivers the error or completion.
 */
package app.rx.operators;

import com.google.android.gms.measurement.internal.i0_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ZipObservable<T, R> extends er.c_2<R> {
    public final er.e_2<? extends T>[] sources;
    public final jr.a_2.a_3 zipper;
    public final int size;

    /**
     * size is passed on as the queue's capacity argument; the number of slots comes from the
     * length of sources.
     */
    public ZipObservable(er.e_2[] sources, jr.a_2.a_3 zipper, int size) {
        this.sources = sources;
        this.zipper = zipper;
        this.size = size;
    }

    @Override
    public void g(er.f<? super R> downstream) {
        ir.b_2 disposable = ir.b_2.INSTANCE;
        er.e_2<? extends T>[] sources = this.sources;
        // A null array is reported as a NullPointerException, after downstream has first been
        // given the INSTANCE value through e.
        if (sources == null) {
            try {
                throw new NullPointerException();
            } catch (Throwable throwable) {
                i0_2.b(throwable);
                downstream.e(disposable);
                downstream.onError(throwable);
            }
        } else {
            int len = sources.length;
            // With no sources, the result completes at once without emitting anything.
            if (len == 0) {
                downstream.e(disposable);
                downstream.onComplete();
            } else {
                ZipCoordinator<T, R> parent = new ZipCoordinator<>(downstream, this.zipper, len, this.size);
                ZipInner<T, R>[] inners = parent.inners;
                int len2 = inners.length;
                // Downstream gets the coordinator before any source is subscribed, so it can
                // dispose while the subscriptions are still being made.
                parent.downstream.e(parent);

                // Subscribing stops early once the result has ended or been disposed. For example,
                // if source 0 completes synchronously without a value, sources 1 onward are never
                // subscribed.
                for (int i = 0; i < len2 && !parent.done && !parent.disposed; ++i) {
                    er.e_2<? extends T> source = sources[i];
                    source.a(inners[i]);
                }

            }
        }
    }

    /**
     * The inherited integer counts pending drain requests. values is the slot array, guarded by
     * synchronized(this). filled counts the slots holding a value, and completed counts sources
     * that finished after giving at least one value.
     */
    public static final class ZipCoordinator<T, R> extends AtomicInteger implements fr.b_2 {
        public final er.f<? super R> downstream;
        public final ZipInner<T, R>[] inners;
        public final rr.f<Object[]> queue;
        public final hr.c_2<? super Object[], ? extends R> zipper;
        public Object[] values;
        public int completed;
        public int filled;
        public volatile boolean done;
        public volatile boolean disposed;
        public final or.b_2 errors = new or.b_2();

        public ZipCoordinator(er.f downstream, jr.a_2.a_3 zipper, int size, int bufferSize) {
            this.downstream = downstream;
            this.zipper = zipper;
            this.values = new Object[size];
            ZipInner[] inners = new ZipInner[size];

            for (int i = 0; i < size; ++i) {
                inners[i] = new ZipInner<>(this, i);
            }

            this.inners = inners;
            this.queue = new rr.f<>(bufferSize);
        }

        @Override
        public void dispose() {
            // The flag makes dispose act only once; drain then sees disposed and runs its cleanup,
            // or the thread already draining does.
            if (!this.disposed) {
                this.disposed = true;
                this.cancelInners();
                this.drain();
            }
        }

        public void cancelInners() {
            ZipInner<T, R>[] inners = this.inners;
            int len = inners.length;

            for (int i = 0; i < len; ++i) {
                ir.a_2.c(inners[i]);
            }

        }

        public void clearQueue(rr.f<?> queue) {
            synchronized (this) {
                // Nulling values under the lock makes every inner ignore any item or completion
                // that arrives later.
                this.values = null;
            }

            queue.clear();
        }

        public void drain() {
            // Only the caller that raises the counter from 0 runs the loop; any other caller just
            // bumps it, so the running loop goes around again.
            if (this.getAndIncrement() == 0) {
                rr.f<Object[]> q = this.queue;
                er.f<? super R> a = this.downstream;

                int missed = 1;
                while (!this.disposed) {
                    // A recorded error takes priority over queued arrays, which are discarded.
                    if (this.errors.get() != null) {
                        this.cancelInners();
                        this.clearQueue(q);
                        this.errors.c(a);
                        return;
                    }

                    // done is read before polling. If done is set and the queue is still empty, no
                    // array offered before completion can be left behind.
                    boolean d = this.done;
                    Object[] input = q.poll();
                    boolean empty = input == null;

                    // This end-of-stream path and the error path both finish by passing downstream
                    // to errors.c.
                    if (d && empty) {
                        this.clearQueue(q);
                        this.errors.c(a);
                        return;
                    }

                    if (empty) {
                        // Subtracts the requests handled so far; a nonzero result means more work
                        // arrived in the meantime, so the loop continues.
                        missed = this.addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                    } else {
                        Object v;
                        try {
                            // A zipper that throws or returns null is handled like a source error:
                            // the error is recorded, the inners are cancelled and the queue is
                            // cleared.
                            v = this.zipper.apply(input);
                            Objects.requireNonNull(v, "The combiner returned a null value");
                        } catch (Throwable throwable) {
                            i0_2.b(throwable);
                            this.errors.a(throwable);
                            this.cancelInners();
                            this.clearQueue(q);
                            this.errors.c(a);
                            return;
                        }

                        a.c((R) v);
                    }
                }

                // Reached only after disposal; queued arrays are dropped and nothing more is
                // emitted.
                this.clearQueue(q);
                // After disposal, terminate the error holder and hand any pending error to the global handler
                AtomicReference errorRef = this.errors;
                or.d_2.a_2 terminated = or.d_2.a;
                Throwable error = (Throwable) errorRef.get();
                if (error != terminated) {
                    // getAndSet lets only one caller take the pending error.
                    error = (Throwable) errorRef.getAndSet(terminated);
                }
                if (error != null && error != terminated) {
                    sr.a_2.a(error);
                }
            }

        }
    }

    /**
     * Receives one source's signals and records them in the parent's slot at index. e passes this
     * inner and d to ir.a_2.f, and cancelInners later passes the inner to ir.a_2.c.
     */
    public static final class ZipInner<T, R> extends AtomicReference<fr.b_2> implements er.f<T> {
        public final ZipCoordinator<T, R> parent;
        public final int index;

        public ZipInner(ZipCoordinator<T, R> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void e(fr.b_2 d) {
            ir.a_2.f(this, d);
        }

        @Override
        public void c(T t) {
            ZipCoordinator<T, R> parent = this.parent;
            int index = this.index;
            boolean complete = false;
            synchronized (parent) {
                Object[] os = parent.values;
                if (os != null) {
                    Object o = os[index];
                    int f = parent.filled;
                    // filled rises only the first time a slot gets a value. With two sources: A
                    // gives 1, so filled is 1 and nothing is queued; B gives x, so filled is 2 and
                    // [1,x] is queued; A gives 2, so filled stays 2 and [2,x] is queued.
                    if (o == null) {
                        f++;
                        parent.filled = f;
                    }

                    os[index] = t;
                    if (f == os.length) {
                        // A clone is queued because the slot array keeps changing once the lock is
                        // released.
                        parent.queue.offer(os.clone());
                        complete = true;
                    }
                }
            }

            // drain is called outside the lock, so neither zipper nor downstream runs while the
            // lock is held.
            if (complete) {
                parent.drain();
            }

        }

        @Override
        public void onError(Throwable throwable) {
            ZipCoordinator<T, R> parent = this.parent;
            // Cancels and drains only when errors.a returns true for this throwable.
            if (parent.errors.a(throwable)) {
                parent.cancelInners();
                parent.drain();
            }
        }

        @Override
        public void onComplete() {
            ZipCoordinator<T, R> parent = this.parent;
            int index = this.index;

            boolean complete;
            synchronized (parent) {
                Object[] os = parent.values;
                if (os == null) {
                    return;
                }

                Object o = os[index];
                // A source that completes while its slot is still empty can never fill the array,
                // so the result ends at once and the other sources are cancelled. Otherwise the
                // result ends only after every source has completed.
                complete = o == null;
                if (complete || ++parent.completed == os.length) {
                    parent.done = true;
                }
            }

            if (complete) {
                parent.cancelInners();
            }

            // drain emits any arrays still queued before it delivers the completion.
            parent.drain();
        }
    }
}
