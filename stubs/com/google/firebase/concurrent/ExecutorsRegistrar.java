// Stand-in for Firebase's ExecutorsRegistrar: its shared executors under the shrunk names a
// (background), b (blocking) and c (lite), each made on first use.
package com.google.firebase.concurrent;

import components.LazyValue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    /**
     * b is a single thread here, while Firebase's blocking executor is an unbounded cached thread
     * pool.
     */
    public static final LazyValue<ScheduledExecutorService> a = new LazyValue<>(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final LazyValue<ScheduledExecutorService> b = new LazyValue<>(Executors::newSingleThreadScheduledExecutor);
    public static final LazyValue<ScheduledExecutorService> c = new LazyValue<>(() -> Executors.newScheduledThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors() / 2)));
}
