/*
 * Decorates an RPC invoker with a connectivity check made once per invocation. When the monitor
 * reports a connection, the call passes unchanged to the delegate. Otherwise the delegate is
 * skipped, a NO_CONNECTIVITY status is handed to the callback through the executor, and the caller
 * gets EmptyCallResult.EMPTY, which never reports ready.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.transport.ExecutorSelector;
import com.google.android.libraries.navigation.internal.rpc.RequestMetadata;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcInvoker;
import com.google.android.libraries.navigation.internal.rpc.RpcRequestBuilder;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;
import com.google.android.libraries.navigation.internal.rpc.StatusCheck;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

import java.util.concurrent.Executor;

/**
 * Runs RPCs on a configured executor if we believe we have network connectivity, otherwise
 * reports a connectivity failure on that executor.
 */
final class ExecutorGate<I, O> implements RpcInvoker<I, O> {

    private final ConnectivityMonitor readinessChecker;
    private final ExecutorSource threadPolicy;
    private final RpcInvoker<I, O> delegate;

    public ExecutorGate(
        ConnectivityMonitor readinessChecker,
        ExecutorSource threadPolicy,
        RpcInvoker<I, O> delegate) {
        this.readinessChecker = readinessChecker;
        this.threadPolicy = threadPolicy;
        this.delegate = delegate;
    }

    /**
     * Resolves an executor from the thread policy and the hook, so both overloads share one
     * connectivity check and one delivery path.
     */
    @Override
    public StatusCheck invoke(
        I request, ResponseCallback<I, O> callback, ExecutorHook executorHook) {
        return invoke(
                request, callback, ExecutorSelector.selectExecutor(threadPolicy, executorHook));
    }

    @Override
    public StatusCheck invoke(
        I request, ResponseCallback<I, O> callback, Executor executor) {
        if (!readinessChecker.isConnected()) {
            // The failure is posted to the executor instead of being called directly, so the
            // callback is given the same executor that a delegated call receives.
            executor.execute(
                    () -> {
                        RpcRequestBuilder requestBuilder = new RpcRequestBuilder<>();
                        requestBuilder.request = request;
                        requestBuilder.metadata = new RequestMetadata(null);
                        // The built request records one try and carries the original request with
                        // metadata built from null, so a callback that inspects the request still
                        // sees what was asked.
                        callback.onResponse(
                                requestBuilder.setTries(1).build(),
                                RpcStatus.NO_CONNECTIVITY);
                    });
            return EmptyCallResult.EMPTY;
        }
        return delegate.invoke(request, callback, executor);
    }
}
