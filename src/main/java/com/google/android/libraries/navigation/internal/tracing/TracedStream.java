/*
 * Per-stream tracer that gathers sent and received byte counts and progress marks onto one shared
 * HttpRequest, then writes the counts and status code and records the request on finish. Every
 * callback and finish hold one lock, so their updates never interleave.
 */
package com.google.android.libraries.navigation.internal.tracing;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.ahc.Attributes;
import com.google.android.libraries.navigation.internal.ahc.ClientStreamTracer;
import com.google.android.libraries.navigation.internal.ahc.Status;
import com.google.android.libraries.navigation.internal.http.HttpRequest;
import com.google.android.libraries.navigation.internal.rpc.WidthUtil;

/**
 * A grpc stream tracer for capturing transport metadata for tracing/logging.
 */
@VisibleForTesting
final class TracedStream extends ClientStreamTracer {

    /**
     * Guards the counters, the closed flag and all writes to metadata.
     */
    private final Object lock = new Object();
    private final HttpRequest metadata;
    // Transport stats collected while the stream is open.
    private int receivedBytes;
    private int sentBytes;
    private boolean closed;

    public TracedStream(HttpRequest metadata) {
        this.metadata = metadata;
    }

    @Override
    public void a() {
        synchronized (lock) {
            // Once finish has set closed, later progress callbacks no longer touch metadata.
            if (!closed) {
                metadata.markProgress();
            }
        }
    }

    @Override
    public void b(long count) {
        synchronized (lock) {
            // The count is cast to int before adding, so a value past the int range wraps:
            // 3,000,000,000 becomes -1,294,967,296.
            this.receivedBytes += (int) count;
        }
    }

    @Override
    public void a(long count) {
        synchronized (lock) {
            this.sentBytes += (int) count;
        }
    }

    @Override
    public void a(Attributes callAttrs) {
        synchronized (lock) {
            // Peer distance is written straight onto metadata, so it is kept even before finish
            // runs.
            PeerDistanceInterceptor.setPeerDistance(callAttrs, metadata);
        }
    }

    /**
     * Fills in information from the stream.
     */
    public void finish(Status status) {
        synchronized (lock) {
            // Counts are written at finish only, so bytes seen afterwards are not reported.
            this.metadata.setByteCounts(sentBytes, receivedBytes);
            this.metadata.statusCode = status.l.r;
            WidthUtil.getInstance().record(metadata);
            // closed is set after recording, so the progress callback stays live until the request
            // has been recorded.
            this.closed = true;
        }
    }

}
