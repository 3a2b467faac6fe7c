package com.google.android.libraries.navigation.internal.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link ThreadFactory} for which created Threads have a specific name defined by the provided
 * {@link ExecutorHook}.
 */
 public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Starts at 1, so the first pooled thread gets number 1.
     */
    private final AtomicInteger threadCount = new AtomicInteger(1);
    private final ExecutorHook threadType;

    public NamedThreadFactory(ExecutorHook threadType) {
        this.threadType = threadType;
    }

    private String nextThreadName() {
        String prefix = threadType.threadName;

        // If the thread type is pooled, make thread names unique by counting them.
        if (threadType.isPooled()) {
            // Multi-threaded pools use "<prefix> Thread #<threadCount>", others use
            // "<prefix>Pool<threadCount>".
            String pattern = "%sPool%d";

            if (threadType.isMultiThreaded()) {
                pattern = "%s Thread #%d";
            }

            // For example, prefix "Net" gives "Net Thread #1" when multi-threaded, else
            // "NetPool1".
            prefix = String.format(pattern, prefix, threadCount.getAndIncrement());
        }
        return prefix;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread =
                new NamedThread(runnable, threadType, nextThreadName());
        // Non-daemon threads keep the process alive until they finish.
        thread.setDaemon(false);
        return thread;
    }
}
