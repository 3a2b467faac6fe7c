/*
 * Factory whose get() returns a new GeoHeaderCollector each time, built from the current Clock2
 * and the ConfigProvider that acts as its event bus.
 */
package com.google.android.libraries.navigation.internal.netcache;

import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.je.ConfigProvider;
import com.google.android.libraries.navigation.internal.pz.Clock2;

public final class GeoCacheFactory implements Factory {
	private final Provider<Clock2> clockProvider;
	private final Provider<ConfigProvider> configProvider;

	/**
	 * Private: instances come only from create(), which stores both providers without checking
	 * them.
	 */
	private GeoCacheFactory(Provider<Clock2> clockProvider, Provider<ConfigProvider> configProvider) {
		this.clockProvider = clockProvider;
		this.configProvider = configProvider;
	}

	private static GeoHeaderCollector createGeoCache(Clock2 clock, ConfigProvider eventBus) {
		return new GeoHeaderCollector(clock, eventBus);
	}

	public static GeoCacheFactory create(Provider<Clock2> clockProvider, Provider<ConfigProvider> configProvider) {
		return new GeoCacheFactory(clockProvider, configProvider);
	}

	private final GeoHeaderCollector provideGeoCache() {
		// Both providers are read on every call, so separate get() calls give separate collectors,
		// each with its own subscription and state.
		return createGeoCache(this.clockProvider.get(), this.configProvider.get());
	}

	@Override
	public final Object get() {
		return provideGeoCache();
	}
}
