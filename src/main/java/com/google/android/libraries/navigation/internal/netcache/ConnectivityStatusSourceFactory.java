/*
 * Factory whose get() builds a new ConnectivityStatusSource on each call from the current Context
 * and ConnectivityMonitor providers.
 */
package com.google.android.libraries.navigation.internal.netcache;

import android.content.Context;

import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;

public final class ConnectivityStatusSourceFactory implements Factory {
	private final Provider<Context> contextProvider;
	private final Provider<ConnectivityMonitor> hostProvider;

	/**
	 * Private: instances come only from create(), which just stores both providers.
	 */
	private ConnectivityStatusSourceFactory(Provider<Context> contextProvider, Provider<ConnectivityMonitor> hostProvider) {
		this.contextProvider = contextProvider;
		this.hostProvider = hostProvider;
	}

	private static ConnectivityStatusSource createConnectivitySource(Context context, ConnectivityMonitor host) {
		return new ConnectivityStatusSource(context, host);
	}

	public static ConnectivityStatusSourceFactory create(Provider<Context> contextProvider, Provider<ConnectivityMonitor> hostProvider) {
		return new ConnectivityStatusSourceFactory(contextProvider, hostProvider);
	}

	private final ConnectivityStatusSource provideConnectivitySource() {
		// Both providers are read on every call, so two get() calls yield two independent sources.
		// Each of those sources registers its own broadcast receiver the first time it is used.
		return createConnectivitySource(this.contextProvider.get(), this.hostProvider.get());
	}

	@Override
	public final Object get() {
		return provideConnectivitySource();
	}
}
