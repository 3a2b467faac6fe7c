/*
 * Holds the connectivity monitor and thread policy that every ExecutorGate it creates shares. wrap
 * accepts any request and response types and puts a new gate around each delegate.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.rpc.RpcInvoker;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;

/** Factory for the {@link ExecutorGate} decorator. */
public final class ExecutorGateFactory {

    private final ConnectivityMonitor readinessChecker;
    private final ExecutorSource threadPolicy;

    public ExecutorGateFactory(
            ConnectivityMonitor readinessChecker,
            ExecutorSource threadPolicy) {
        this.readinessChecker = readinessChecker;
        this.threadPolicy = threadPolicy;
    }

    /** Constructs an {@link ExecutorGate} wrapping the {@code delegate}. */
    public <I, O> RpcInvoker<I, O> wrap(RpcInvoker<I, O> delegate) {
        // A new gate is made on every call. Gates keep no state beyond these shared references and
        // the delegate.
        return new ExecutorGate<I, O>(readinessChecker, threadPolicy, delegate);
    }
}
