/*
 * Carries an RpcStatus through exception paths; fromThrowable returns its status directly.
 */
package com.google.android.libraries.navigation.internal.rpc;

public final class RpcStatusException extends Exception {
    public final RpcStatus status;

    public RpcStatusException(RpcStatus rpcStatus) {
        super(rpcStatus.toString());
        this.status = rpcStatus;
    }
}
