/*
 * Callable that pairs a task with a Function0. When called, it passes both to g.a, returns that
 * result and lets its exceptions propagate.
 */
package app.executor;

import com.vungle.ads.internal.executor.g;
import com.vungle.ads.internal.executor.i_2;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * 包装任务与回调，调用时交给执行器工具处理
 */
public final class ExecutorCallable implements Callable {

    public final Callable task;
    public final Function0 afterCall;

    public ExecutorCallable(Callable task, i_2 afterCall) {
        this.task = task;
        this.afterCall = afterCall;
    }

    @Override
    public final Object call() throws Exception {
        return g.a(task, afterCall);
    }
}
