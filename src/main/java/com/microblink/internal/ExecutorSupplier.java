/*
 * Lazily created process-wide holder of two executors: a MainThreadExecutor and a cached thread
 * pool for I/O work.
 */
package com.microblink.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Class that provides executors for async operations.
 */
public final class ExecutorSupplier {

    private static final int DEFAULT_MAX_NUM_THREADS = 2 * Runtime.getRuntime().availableProcessors() + 1;

    private static volatile ExecutorSupplier sExecutorSupplier;
    private static final Object lock = new Object();

    private final Executor main;

    private final Executor io;

    private ExecutorSupplier() {
        main = new MainThreadExecutor();
        // The cached pool creates threads on demand with no upper limit and reuses idle ones.
        io = Executors.newCachedThreadPool();
    }

    public static ExecutorSupplier getInstance() {
        // Double-checked locking: the volatile field publishes the fully built instance to other
        // threads, and the local copy avoids a second volatile read once it is set.
        ExecutorSupplier result = sExecutorSupplier;
        if (result == null) {
            synchronized (lock) {
                result = sExecutorSupplier;
                if (result == null) {
                    sExecutorSupplier = result = new ExecutorSupplier();
                }
            }
        }
        return result;
    }

    public Executor io() {
        return io;
    }

    public Executor main() {
        return main;
    }

}
