package com.google.android.libraries.navigation.internal.rpc;

/** A generic callback for an RPC stub's response. */
public interface ResponseCallback<I, O> {
    /**
     * Exactly one of these two is called per request; both receive the original request.
     */
    void onResponse(RpcRequest<I> req, O response);
    void onError(RpcRequest<I> req, RpcStatus err);
}
