package com.google.android.libraries.navigation.internal.tracing;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.ahc.ClientStreamTracer;
import com.google.android.libraries.navigation.internal.ahc.Status;
import com.google.android.libraries.navigation.internal.ahc.q_2;
import com.google.android.libraries.navigation.internal.http.HttpRequest;
import com.google.android.libraries.navigation.internal.rpc.RpcPath;
import com.google.android.libraries.navigation.internal.rpc.WidthUtil;

import strings.HashUtils;

/**
 * A gRPC transport factory used for tracking transport metadata.
 */
@VisibleForTesting
final class TracingTransportFactory extends q_2 {

    private final Object lock = new Object();
    private boolean started = false;
    private TracedStream stream;
    // The logs for connection details.
    private final HttpRequest headers;

    /**
     * Initializes a new instance of the tracing factory for a call identified by its rpc path.
     */
    @VisibleForTesting
    public TracingTransportFactory(String host, RpcPath method) {
        // Host and rpc path together describe the request.
        this(HttpRequest.fromRpcPath(host, method));
    }

    /**
     * Initializes a new instance of the tracing factory for calls
     * without an rpc path.
     * @param method The name of the RPC being used
     */
    @VisibleForTesting
    public TracingTransportFactory(String host, String method) {
        this(new HttpRequest(HashUtils.concat("https://", host, "/", method)));
    }

    private TracingTransportFactory(HttpRequest headers) {
        this.headers = headers;
        this.headers.setContentType("application/grpc");
    }

    /**
     * Only the first stream of a call is traced; later streams, such as retries, get a no-op
     * tracer so nothing is counted twice.
     */
    @Override
    public ClientStreamTracer a() {
        synchronized (lock) {
            if (stream != null) {
                return new NoopStreamTracer();
            }
            return this.stream = new TracedStream(headers);
        }
    }

    /**
     * Records the call's final status, at most once.
     */
    @VisibleForTesting
    public void onStart(Status status) {
        // Guarded so the status is recorded at most once, even if the close is reported more than
        // once.
        synchronized (lock) {
            if (started) {
                return;
            }
            started = true;
            TracedStream s = this.stream;
            // No stream was ever created, for example when the call failed before reaching the
            // transport, so the status is recorded here with no byte counts.
            if (s == null) {
                headers.statusCode = status.l.r;
                WidthUtil.getInstance().record(headers);
                return;
            }
            // Otherwise, finish logging to the attached stream.
            s.finish(status);
        }
    }
}
