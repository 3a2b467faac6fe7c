/*
 * Carries the request and its RetryTracker, copied from an RpcRequestBuilder; both fields are
 * final.
 */
package com.google.android.libraries.navigation.internal.rpc;

public final class RpcRequest<I> {
	public final I request;
	public final RetryTracker tracker;
	
	public RpcRequest(RpcRequestBuilder<I> builder) {
		request = builder.request;
		tracker = builder.tracker;
	}
}
