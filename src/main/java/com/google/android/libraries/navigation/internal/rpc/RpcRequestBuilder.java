/*
 * Collects request settings in public fields and through setNumTries; build passes the builder to
 * RpcRequest, which keeps only request and tracker.
 */
package com.google.android.libraries.navigation.internal.rpc;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.eo.ClientInfo;

/**
 * Builder for {@link RpcRequest}.
 */

public final class RpcRequestBuilder<I> {
	public I request;
	public ClientInfo clientInfo;
	public Account account;
	
	public String methodName;
	public boolean parseResponseInDriveThreadPool;
	public RetryTracker tracker;
	private int numTries;
	
	public RpcRequestBuilder<I> setNumTries(int numTries) {
		// Zero passes this condition; only negative counts fail it.
		az.a(numTries >= 0, "negative numTries: %s", numTries);
		this.numTries = numTries;
		return this;
	}
	
	public RpcRequest<I> build() {
		return new RpcRequest<>(this);
	}
}
