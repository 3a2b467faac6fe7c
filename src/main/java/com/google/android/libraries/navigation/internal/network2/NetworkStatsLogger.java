/*
 * Turns network callbacks into metrics written to a MetricSink and keeps running totals. Each
 * callback updates counters or distributions right away. onResponse also folds the response's
 * NetworkStats into a lifetime total under this object's lock, and the synchronized getters read
 * that total. Separately, startRecording and stopRecording bracket a session window. While a
 * window is open, responses and sent protos add to per-window totals, and stopRecording records
 * those totals and per-second rates. register installs the lifecycle hook that calls these two
 * methods on activity resume and pause.
 */
package com.google.android.libraries.navigation.internal.network2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.clearcut.CounterMetric;
import com.google.android.libraries.navigation.internal.clearcut.DistributionMetric;
import com.google.android.libraries.navigation.internal.events.RequestEvent;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.metrics2.ClientMetrics;
import com.google.android.libraries.navigation.internal.metrics2.MessageMetrics;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions;
import com.google.android.libraries.navigation.internal.ni.AccountTokenListener;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.trace.Trace;
import com.google.android.libraries.navigation.internal.trace.TraceSection;

import java.util.concurrent.TimeUnit;

public final class NetworkStatsLogger implements NetworkStatsListener {
    /**
     * Every metric is looked up here by its definition and cast to CounterMetric or
     * DistributionMetric at the call site.
     */
    private final MetricSink statsRecorder;
    /**
     * Lifetime totals across all responses; guarded by this object's monitor in onResponse and the
     * getters.
     */
    private final NetworkStats stats;
    private final Clock2 clock;
    /**
     * True between startRecording and stopRecording; the per-window fields below only grow while
     * it is set.
     */
    private boolean recording = false;
    /**
     * Clock reading in milliseconds when the current window opened.
     */
    private long windowStartMillis;
    /**
     * Per-window totals, reset to zero by each startRecording and reported by stopRecording.
     * sentCount counts onCountSent calls and receivedCount counts responses.
     */
    private long sentBytesTotal;
    private long receivedBytesTotal;
    private long sentCount;
    private long receivedCount;

    /**
     * Builds the empty totals and keeps the clock and sink, timing the work in a trace section.
     */
    public NetworkStatsLogger(Clock2 clock, MetricSink statsRecorder, AccountTokenListener accountTokenListener) {
        TraceSection section = Trace.begin("createNetworkStatsLogger");
        try {
            this.stats = new NetworkStats();
            this.clock = clock;
            this.statsRecorder = statsRecorder;
        } catch (Throwable th) {
            if (section != null) {
                try {
                    section.close();
                } catch (Throwable th2) {
                    ThrowableUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (section != null) {
            section.close();
        }
    }

    /**
     * Bytes per second from a nanosecond interval: bytes times one billion divided by elapsed
     * nanoseconds. Example: 50,000 bytes over 250,000,000 ns gives 50,000,000,000,000 /
     * 250,000,000 = 200,000 bytes per second. The product fits in a long only for byte counts
     * below about 9.2 billion, and callers must keep the end after the start.
     */
    private static long computeRate(NetworkStats networkStats, long startLocalTime, long endLocalTime) {
        return TimeUnit.SECONDS.toNanos(1L) * networkStats.receivedHttpBytes / (endLocalTime - startLocalTime);
    }

    /**
     * Closes the window and records the per-session totals and rates; does nothing when no window
     * is open.
     */
    public final void stopRecording() {
        if (recording) {
            recording = false;
            long elapsedMillis = this.clock.currentTimeMillis() - windowStartMillis;
            // Truncates to whole seconds: 1,999 ms counts as 1 second, and anything under 1,000 ms
            // gives 0.
            long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);
            // Windows shorter than a second record nothing, which also keeps the rate divisions
            // below from dividing by zero. Example: 120,000 received bytes over 60,500 ms gives 60
            // s and a rate of 2,000 bytes per second.
            if (elapsedSeconds > 0) {
                ((DistributionMetric) statsRecorder.readCounter(ClientMetrics.networkReceivedBytesPerSession)).record(receivedBytesTotal);
                ((DistributionMetric) statsRecorder.readCounter(ClientMetrics.networkSentBytesPerSession)).record(sentBytesTotal);
                ((DistributionMetric) statsRecorder.readCounter(ClientMetrics.networkProtosPerSession)).record(sentCount);
                ((DistributionMetric) statsRecorder.readCounter(ClientMetrics.networkHttpPerSession)).record(receivedCount);
                ((DistributionMetric) statsRecorder.readCounter(ClientMetrics.networkReceivedBytesPerSecondDuringSession)).record(receivedBytesTotal / elapsedSeconds);
                ((DistributionMetric) statsRecorder.readCounter(ClientMetrics.networkSentBytesPerSecondDuringSession)).record(sentBytesTotal / elapsedSeconds);
            }
        }
    }

    /**
     * Opens a window at the current clock time and zeroes the per-window totals. Calling it again
     * while recording keeps the first start time and the totals gathered so far.
     */
    public final void startRecording() {
        if (!recording) {
            recording = true;
            windowStartMillis = clock.currentTimeMillis();
            receivedCount = 0;
            sentCount = 0;
            receivedBytesTotal = 0;
            sentBytesTotal = 0;
        }
    }

    @Override
    public final synchronized long getReceivedHttpBytes() {
        return stats.receivedHttpBytes;
    }

    /**
     * Installs an ActivityLifecycleListener so that activity resume and pause drive startRecording
     * and stopRecording. The trace section is closed on both paths, as in the constructor.
     */
    public final void register(Application application) {
        TraceSection traceSection = Trace.begin("initNetworkStatsLogger");
        try {
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
        } catch (Throwable th) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable th2) {
                    ThrowableUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceSection != null) {
            traceSection.close();
        }
    }

    /**
     * Counts one message and the given bytes in both the version-header metrics and the
     * all-messages metrics; the recording window is not touched.
     */
    @Override
    public final void onBytesSent(int bytes) {
        ((CounterMetric) statsRecorder.readCounter(ClientMetrics.networkSentGmmVersionHeaderMessages)).increment();
        ((CounterMetric) statsRecorder.readCounter(ClientMetrics.networkSentGmmVersionHeaderBytes)).incrementBy(bytes);
        ((CounterMetric) statsRecorder.readCounter(ClientMetrics.networkSentGmmAllMessages)).increment();
        ((CounterMetric) statsRecorder.readCounter(ClientMetrics.networkSentGmmAllBytes)).incrementBy(bytes);
    }

    /**
     * count feeds the all-messages byte counter and the proto-size distribution, so these metrics
     * treat it as a byte amount. Each call also counts one message. While a window is open, each
     * call adds one to the window's sent count.
     */
    @Override
    public final void onCountSent(int count, boolean fromCache) {
        ((CounterMetric) statsRecorder.readCounter(ClientMetrics.networkSentGmmAllMessages)).increment();
        ((CounterMetric) statsRecorder.readCounter(ClientMetrics.networkSentGmmAllBytes)).incrementBy(count);
        ((DistributionMetric) statsRecorder.readCounter(ClientMetrics.networkSentProtoBytes)).record((long) count);
        // Only cached sends also go to the compressed-message counters, as one message plus count
        // bytes.
        if (fromCache) {
            ((CounterMetric) statsRecorder.readCounter(ClientMetrics.networkSentGmmCompressedMessages)).increment();
            ((CounterMetric) statsRecorder.readCounter(ClientMetrics.networkSentGmmCompressedBytes)).incrementBy((long) count);
        }
        if (recording) {
            sentCount++;
        }
    }

    /**
     * Records the value as one distribution sample with no unit conversion.
     */
    @Override
    public final void onLatency(long latency) {
        ((DistributionMetric) statsRecorder.readCounter(ClientMetrics.networkReceivedProtoBytes)).record(latency);
    }

    /**
     * Adds the response to the lifetime totals under the lock, then records the per-response
     * metrics. Per-type metrics are recorded only when a message type is given. Only the totals
     * update is synchronized; metric recording runs outside the lock.
     */
    @Override
    public final void onResponse(NetworkStats networkStats, long startLocalTime, long endLocalTime, long endRemoteTime, Class<? extends ProtoMessage> messageType) {
        synchronized (this) {
            stats.add(networkStats);
        }
        recordResponse(networkStats, startLocalTime, endLocalTime, endRemoteTime);
        if (messageType != null) {
            recordResponseType(networkStats, startLocalTime, endLocalTime, messageType);
        }
    }

    /**
     * Times are local nanoseconds, and latency is truncated to milliseconds. For example,
     * 12,900,000 ns records 12 ms.
     */
    private final void recordResponse(NetworkStats networkStats, long startLocalTime, long endLocalTime, long endRemoteTime) {
        long latencyMs = TimeUnit.NANOSECONDS.toMillis(endLocalTime - startLocalTime);
        ((DistributionMetric) statsRecorder.readCounter(ClientMetrics.networkLatency)).record(latencyMs);
        ((DistributionMetric) statsRecorder.readCounter(ClientMetrics.networkSentHttpBytes)).record(networkStats.sentHttpBytes);
        ((DistributionMetric) statsRecorder.readCounter(ClientMetrics.networkReceivedHttpBytes)).record(networkStats.receivedHttpBytes);
        // The rate uses endLocalTime as the interval end. This check keeps the divisor in
        // computeRate positive.
        if (endLocalTime > startLocalTime) {
            ((DistributionMetric) statsRecorder.readCounter(ClientMetrics.networkReceivedBytesPerSecond)).record(computeRate(networkStats, startLocalTime, endLocalTime));
        }
        // Responses that arrive between a pause and the next resume still reach the per-response
        // metrics but not the session totals.
        if (recording) {
            sentBytesTotal += networkStats.sentHttpBytes;
            receivedBytesTotal += networkStats.receivedHttpBytes;
            receivedCount++;
        }
    }

    @Override
    public final void onEvent(RequestEvent event) {
    }

    @Override
    public final synchronized long getSentBytes() {
        return stats.sentHttpBytes;
    }

    @Override
    public final synchronized long getReceivedBytes() {
        return stats.receivedBytes;
    }

    @Override
    public final synchronized long getSentCount() {
        return stats.sentCount;
    }

    @Override
    public final synchronized long getReceivedCount() {
        return stats.receivedCount;
    }

    public final synchronized void onDestroy() {
    }

    /**
     * Looks up as many as three per-type histograms for the message class. A null lookup skips
     * just that metric, so a type with no definitions records nothing extra.
     */
    private final void recordResponseType(NetworkStats networkStats, long startLocalTime, long endLocalTime, Class<? extends ProtoMessage> messageType) {
        MetricDefinitions.HistogramMetric latencyMetric = MessageMetrics.latencyMetricFor(messageType);
        if (latencyMetric != null) {
            // Same millisecond truncation as the overall latency in recordResponse.
            long latencyMs = TimeUnit.NANOSECONDS.toMillis(endLocalTime - startLocalTime);
            ((DistributionMetric) statsRecorder.readCounter(latencyMetric)).record(latencyMs);
        }
        MetricDefinitions.HistogramMetric sentBytesMetric = MessageMetrics.sentBytesMetricFor(messageType);
        if (sentBytesMetric != null) {
            ((DistributionMetric) statsRecorder.readCounter(sentBytesMetric)).record(networkStats.sentHttpBytes);
        }
        MetricDefinitions.HistogramMetric receivedBytesMetric = MessageMetrics.receivedBytesMetricFor(messageType);
        if (receivedBytesMetric != null) {
            ((DistributionMetric) statsRecorder.readCounter(receivedBytesMetric)).record(networkStats.receivedHttpBytes);
        }
    }
}
