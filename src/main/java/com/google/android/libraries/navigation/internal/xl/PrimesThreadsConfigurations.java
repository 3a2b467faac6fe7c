/*
 * Immutable value that holds a ThreadsConfiguration's settings: an optional scheduled executor,
 * the executor priority, the pool size and whether deferred tasks are enabled. equals accepts any
 * ThreadsConfiguration and compares it through its getters, so it can match another implementation
 * that holds the same values. hashCode folds all four fields together.
 */
package com.google.android.libraries.navigation.internal.xl;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.abh.bf;

final class PrimesThreadsConfigurations extends ThreadsConfiguration {

    /**
     * May be null; equals treats two null executors as equal, and hashCode counts a null executor
     * as 0.
     */
    @Nullable
    private final bf executorService;
    private final int executorPriority;
    private final int executorPoolSize;
    private final boolean deferredTasksEnabled;

    /**
     * Private, so callers outside the class can only use the public constructor that takes the
     * extra byte.
     */
    private PrimesThreadsConfigurations(
            @Nullable bf executorService,
            int executorPriority,
            int executorPoolSize,
            boolean deferredTasksEnabled) {
        this.executorService = executorService;
        this.executorPriority = executorPriority;
        this.executorPoolSize = executorPoolSize;
        this.deferredTasksEnabled = deferredTasksEnabled;
    }

    // The extra parameter only gives this constructor a distinct signature.
    public PrimesThreadsConfigurations(
            bf executorService,
            int executorPriority,
            int executorPoolSize,
            boolean deferredTasksEnabled,
            byte unused) {
        this(executorService, executorPriority, executorPoolSize, deferredTasksEnabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ThreadsConfiguration) {
            ThreadsConfiguration other = (ThreadsConfiguration) obj;
            bf scheduledExecutor = this.executorService;
            // Executors are compared with equals, or as both null. Priority, pool size and the
            // deferred flag must then all match as well, or the method falls through to false.
            if (scheduledExecutor == null ?
                            other.getExecutorService() == null
                            : scheduledExecutor.equals(other.getExecutorService()))
                if (this.executorPriority == other.getExecutorPriority()
                        && this.executorPoolSize == other.getExecutorPoolSize()
                        && this.deferredTasksEnabled == other.isDeferredTasksEnabled()) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        bf scheduledExecutor = this.executorService;
        int iHashCode = scheduledExecutor == null ? 0 : scheduledExecutor.hashCode();
        // Each field is folded in with XOR and then a multiply by 1000003, with int overflow
        // wrapping; the boolean maps to 1231 or 1237, as Boolean.hashCode does. Example: a null
        // executor gives 0, and 0 ^ 1000003 = 1000003, which is then multiplied by 1000003 before
        // the priority is XORed in.
        return ((((((iHashCode ^ 1000003) * 1000003) ^ this.executorPriority) * 1000003)
                                ^ this.executorPoolSize)
                        * 1000003)
                ^ (this.deferredTasksEnabled ? 1231 : 1237);
    }

    @Override
    public final int getExecutorPoolSize() {
        return this.executorPoolSize;
    }

    @Override
    public final int getExecutorPriority() {
        return this.executorPriority;
    }

    @Override
    @Nullable
    public final bf getExecutorService() {
        return this.executorService;
    }

    @Override
    public final boolean isDeferredTasksEnabled() {
        return this.deferredTasksEnabled;
    }

    @Override
    public final String toString() {
        // The labels are fixed text and differ from the Java field names, so logs show these keys.
        return "PrimesThreadsConfigurations{primesExecutorService="
                + this.executorService
                + ", primesMetricExecutorPriority="
                + this.executorPriority
                + ", primesMetricExecutorPoolSize="
                + this.executorPoolSize
                + ", enableDeferredTasks="
                + this.deferredTasksEnabled
                + "}";
    }
}
