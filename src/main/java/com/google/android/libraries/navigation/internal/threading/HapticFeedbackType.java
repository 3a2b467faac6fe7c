/*
 * Times nested spans of work in a tree of trackers and keeps totals per key. startSample and
 * endSample form matched pairs. Each one advances an immutable Sample held in an AtomicReference
 * through a compare-and-set retry loop. In a child tracker, each call also opens or closes the
 * matching span in every ancestor, so a parent's totals include its children's time. Closing a
 * keyed span folds its times into a map of SpanSummary records. onLogMessage drives the same pair
 * from dispatch log lines.
 */
package com.google.android.libraries.navigation.internal.threading;

import android.os.Debug;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

final class HapticFeedbackType {

    // Classes skipped when looking for the caller's source location.
    private static final String[] skipClassNames = new String[] {HapticFeedbackType.class.getName(), com.google.android.libraries.navigation.internal.threading.BaseExecutor.Task.class.getName(), com.google.android.libraries.navigation.internal.threading.BaseExecutor.class.getName(), HandlerExecutor.class.getName(), ThrottledScheduledExecutor.class.getName(), PooledScheduledExecutor.class.getName(), ExecutorFactory.class.getName()};

    private static final char[] spaces = new char[] { ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ' ,' ',' ', ' ', ' ', ' ', ' ' };

    /**
     * Global switch for every tracker. While false, startSample returns null without touching
     * state, and endSample ignores that null, so pairs opened while disabled stay balanced.
     */
    public static final AtomicBoolean enabled = new AtomicBoolean(true);

    private final String name;
    private final int priority;
    private final com.google.android.libraries.navigation.internal.clock.Clock2 clock;
    public final HapticFeedbackType parent;
    private final Runnable idleCallback;
    private final boolean tracingEnabled;
    /**
     * Current accumulator state, replaced only by compareAndSet, so concurrent start and finish
     * calls retry instead of losing updates.
     */
    private final AtomicReference<Sample> sample;
    private final ConcurrentHashMap<String, SpanSummary> summaries = new ConcurrentHashMap<>();
    /**
     * Span opened by the last dispatch-start line and closed by the next line; unlike sample, this
     * is a plain field with no compare-and-set.
     */
    private Sample pendingSample;

    public HapticFeedbackType(String name, int priority, int maxDepth, com.google.android.libraries.navigation.internal.clock.Clock2 clock, Runnable idleCallback, HapticFeedbackType parent, boolean tracingEnabled) {
        this.name = name;
        this.priority = priority;
        this.clock = clock;
        this.idleCallback = idleCallback;
        this.parent = parent;
        this.tracingEnabled = tracingEnabled;
        this.sample = new AtomicReference<>(new Sample(clock, maxDepth));
        // A child must share its parent's Clock2 instance, compared by reference; a root with a
        // null parent accepts any clock.
        com.google.android.libraries.navigation.internal.common.Checks.checkState(parent == null || clock == parent.clock);
    }

    private static boolean isInternalClass(String cn) {
        for (int i = 0; i < skipClassNames.length; i++) {
            if (cn.equals(skipClassNames[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * A non-zero usage is an earlier clock reading, and its gap to now is added to childNanos. The
     * returned state object doubles as the handle to pass to endSample.
     */
    public final Sample startSample(long usage, String key) {
        if (!enabled.get()) {
            return null;
        }

        Sample parentSample = null;
        if (parent != null) {
            // Ancestors open first, recursively up to the root, and the parent's handle is kept on
            // this sample so endSample can close it.
            parentSample = parent.startSample(usage, key);
        } else {
            if (idleCallback != null) {
                idleCallback.run();
            }
        }
        Sample oldSample;
        Sample newSample;
        // If another thread swapped the state between get and compareAndSet, the new Sample is
        // rebuilt from the fresher state.
        do {
            oldSample = sample.get();
            newSample = oldSample.start(usage, key, clock, parentSample);
        } while (!sample.compareAndSet(oldSample, newSample));
        return newSample;
    }

    public final HapticFeedbackType child(String name, int maxDepth) {
        return new HapticFeedbackType(name, -1, maxDepth, clock, null, this, tracingEnabled);
    }

    public final String callerLocation() {
        if (!tracingEnabled || !enabled.get()) {
            return null;
        }
        StackTraceElement[] st = new Throwable().getStackTrace();
        if (st != null) {
            for (int i = 0; i < st.length; i++) {
                if (!isInternalClass(st[i].getClassName())) {
                    String ls = st[i].getClassName() + "#" + st[i].getLineNumber();
                    return ls.replace("com.google.android.", "").replace("apps.", "");
                }
            }
        }
        return "<unknown_source>";
    }

    /**
     * Besides updating the state, finish writes the handle's self wall and CPU times, and the
     * summary step below reads them.
     */
    public final void endSample(Sample sample) {
        if (sample == null) {
            return;
        }
        Sample oldSample;
        Sample newSample;
        do {
            oldSample = this.sample.get();
            newSample = oldSample.finish(sample, clock);
        } while (!this.sample.compareAndSet(oldSample, newSample));

        if (parent != null) {
            // A handle from a child tracker carries the parent handle set in startSample;
            // checkNotNull rejects one without it.
            parent.endSample(com.google.android.libraries.navigation.internal.common.Checks.checkNotNull(sample.parentSample));
        }
        if (sample.key != null) {
            // Optimistic update: putIfAbsent installs a first summary, and replace swaps only
            // while the old one is still current. A lost race re-reads and re-accumulates, so two
            // racing closes of one key end at count 2.
            SpanSummary existingSpanSummary = summaries.get(sample.key);
            while (true) {
                SpanSummary newSpanSummary = SpanSummary.accumulate(existingSpanSummary, sample);
                if (existingSpanSummary == null) {
                    existingSpanSummary = summaries.putIfAbsent(sample.key, newSpanSummary);
                    if (existingSpanSummary == null) {
                        return;
                    }
                } else {
                    if (summaries.replace(sample.key, existingSpanSummary, newSpanSummary)) {
                        return;
                    }
                    existingSpanSummary = summaries.get(sample.key);
                }
            }
        }
    }

    // Times message dispatches from Looper log lines: ">" starts a dispatch, any following line ends it.
    public final void onLogMessage(String msg) {
        // A pending span is closed by whatever line comes next; if that line is itself a dispatch
        // start, checkState fails.
        boolean dispatchStarting = msg.startsWith(">");
        boolean isNotTask = !msg.contains(com.google.android.libraries.navigation.internal.threading.BaseExecutor.Task.class.getName());

        if (pendingSample != null) {
            com.google.android.libraries.navigation.internal.common.Checks.checkState(!dispatchStarting,
                    "Processing of a message" + " was started but not finished!");
            endSample(pendingSample);
            pendingSample = null;
        }

        // Only dispatch starts that do not mention BaseExecutor.Task are sampled, with usage 0.
        // The key runs from fixed offset 30 to the first '}', so substring throws if that '}' is
        // missing or lies before offset 30.
        if (isNotTask && dispatchStarting) {
            int start = 30;
            int end = msg.indexOf('}');
            pendingSample = startSample(0, msg.substring(start, end).replace(") {", "@"));
        }
    }

    /**
     * Serves both as the tracker's accumulator state and as the handle of one open span, whose
     * startNanos, startCpuNanos, key and parentSample finish reads back.
     */
    public static final class Sample {
        /**
         * Time charged to each nesting depth; start and finish clone it so that earlier states
         * still held by other callers stay unchanged.
         */
        public final long[] depthTimes;
        public final long wallNanos;
        public final long cpuNanos;
        public final long maxWallNanos;
        public final String label;
        public final int stackLevel;
        public final long childNanos;
        public final String key;
        public final com.google.android.libraries.navigation.internal.threading.HapticFeedbackType.Sample parentSample;
        private final long startNanos;
        private final long startCpuNanos;
        private final int depth;
        public long selfWallNanos;
        public long selfCpuNanos;

        private Sample(long startNanos,
                        int depth,
                        long[] depthTimes,
                        int stackLevel,
                        long wallNanos,
                        long cpuNanos,
                        long maxWallNanos,
                        String label,
                        long childNanos,
                        String key,
                        long startCpuNanos,
                        Sample parentSample) {
            this.startNanos = startNanos;
            this.depth = depth;
            this.depthTimes = depthTimes;
            this.stackLevel = stackLevel;
            this.wallNanos = wallNanos;
            this.cpuNanos = cpuNanos;
            this.maxWallNanos = maxWallNanos;
            this.label = label;
            this.childNanos = childNanos;
            this.key = key;
            this.startCpuNanos = startCpuNanos;
            this.parentSample = parentSample;
        }

        public Sample(com.google.android.libraries.navigation.internal.clock.Clock2 clock, int maxDepth) {
            // Holds depths 0 to maxDepth plus four more slots, for example 8 entries for maxDepth
            // 3; start and finish index it by depth without a bounds check.
            this(clock.nanoTime(), 0, new long[maxDepth + 1 + 4], 0, 0L, 0L, 0L, null, 0L, null, 0L,null);
        }

        /**
         * Charges the time since the last transition to the current depth, then goes one level
         * deeper with the interval restarting at now. For example, startNanos 100, now 250 and
         * depth 1 add 150 to times[1]. The thread CPU reading pairs with the one in finish, so
         * both must run on the same thread.
         */
        public Sample start(long accountedTime, String key, com.google.android.libraries.navigation.internal.clock.Clock2 clock, Sample parentSample) {
            long nowNanos = clock.nanoTime();

            long[] times = depthTimes.clone();
            times[depth] += nowNanos - startNanos;

            long newChildNanos = childNanos + (accountedTime != 0 ? (nowNanos - accountedTime) : 0L);
            int newDepth = depth + 1;
            return new Sample(nowNanos, newDepth, times, stackLevel, wallNanos, cpuNanos, maxWallNanos, label, newChildNanos, key,
                    Debug.threadCpuTimeNanos(), parentSample);
        }

        /**
         * Charges the open interval to the current depth and steps one level back. It then adds
         * the closed span's self times, measured from that span's own start readings, to the
         * totals. A span of 300 against a maxWallNanos of 200 raises the max to 300 and makes that
         * span's key the label.
         */
        public Sample finish(Sample sample, com.google.android.libraries.navigation.internal.clock.Clock2 clock) {
            long nowNanos = clock.nanoTime();
            long[] times = depthTimes.clone();
            int depth = this.depth;
            long elapsedNanos = nowNanos - startNanos;
            times[depth] += elapsedNanos;

            sample.selfWallNanos = nowNanos - sample.startNanos;
            sample.selfCpuNanos = Debug.threadCpuTimeNanos() - sample.startCpuNanos;
            boolean maxSample = sample.selfWallNanos > maxWallNanos;
            return new Sample(nowNanos, depth - 1, times,
                    stackLevel + 1,
                    wallNanos + sample.selfWallNanos,
                    cpuNanos + sample.selfCpuNanos,
                    maxSample ? sample.selfWallNanos : maxWallNanos, maxSample ? sample.key : label,
                    childNanos,
                    null, 0L, null);
        }
    }

    public static final class SpanSummary {
        public final String key;
        public final int count;
        public final long wallTotalNanos;
        public final long cpuTotalNanos;
        private final long childTotalNanos;

        private SpanSummary(String key, int count, long wallTotalNanos, long cpuTotalNanos, long childTotalNanos) {
            this.key = key;
            this.count = count;
            this.wallTotalNanos = wallTotalNanos;
            this.cpuTotalNanos = cpuTotalNanos;
            this.childTotalNanos = childTotalNanos;
        }

        /**
         * With no prior summary, this starts at count 1 and requires a key. Otherwise it adds to
         * each total, so count 2 with 500 wall nanoseconds plus a 100 ns sample gives count 3 and
         * 600.
         */
        public static SpanSummary accumulate(SpanSummary spanSummary, Sample sample) {
            if (spanSummary != null) {
                return new SpanSummary(
                        spanSummary.key, spanSummary.count + 1,
                        spanSummary.wallTotalNanos + sample.selfWallNanos,
                        spanSummary.cpuTotalNanos + sample.selfCpuNanos,
                        spanSummary.childTotalNanos + sample.childNanos);
            } else {
                return new SpanSummary(
                        com.google.android.libraries.navigation.internal.common.Checks.checkNotNull(sample.key),
                        1,
                        sample.selfWallNanos,
                        sample.selfCpuNanos,
                        sample.childNanos);
            }
        }
    }
}
