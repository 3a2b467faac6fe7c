/*
 * Factory whose get() returns a new GeoHeaderCache each time, built from the current Clock2 and
 * ClientFactory.
 */
package com.google.android.libraries.navigation.internal.netcache;

import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.kw.ClientFactory;
import com.google.android.libraries.navigation.internal.pz.Clock2;

public final class GeoHeaderCacheFactory implements Factory {
	private final Provider<Clock2> clockProvider;
	private final Provider<ClientFactory> clientFactoryProvider;

	/**
	 * Private: create() is the only way to build this factory, and it stores both providers
	 * unchecked.
	 */
	private GeoHeaderCacheFactory(Provider<Clock2> clockProvider, Provider<ClientFactory> clientFactoryProvider) {
		this.clockProvider = clockProvider;
		this.clientFactoryProvider = clientFactoryProvider;
	}

	private static GeoHeaderCache createGeoHeaderCache(Clock2 clock, ClientFactory config) {
		return new GeoHeaderCache(clock,
		config);
	}

	public static GeoHeaderCacheFactory create(Provider<Clock2> clockProvider, Provider<ClientFactory> clientFactoryProvider) {
		return new GeoHeaderCacheFactory(clockProvider, clientFactoryProvider);
	}

	private final GeoHeaderCache provideGeoHeaderCache() {
		// Both providers are read per call, so every get() yields a separate cache reading the
		// same stored configuration.
		return createGeoHeaderCache(clockProvider.get(),
											 clientFactoryProvider.get());
	}

	@Override
	public final Object get() {
		return provideGeoHeaderCache();
	}
}
