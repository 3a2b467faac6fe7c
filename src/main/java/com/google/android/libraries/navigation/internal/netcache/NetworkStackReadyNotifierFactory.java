/*
 * Factory whose get() returns a new NetworkStackReadyNotifier each time, built from the current
 * values of three providers: a required first component, an optional one and a required last one.
 */
package com.google.android.libraries.navigation.internal.netcache;

import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.jr.OptimizationFlags;

public final class NetworkStackReadyNotifierFactory implements Factory {
	private final Provider<OptimizationFlags> first;
	private final Provider<Optional<OptimizationFlags>> optional;
	private final Provider<OptimizationFlags> last;

	/**
	 * Private: create() is the only entry point, and it stores the three providers unchecked.
	 */
	private NetworkStackReadyNotifierFactory(Provider<OptimizationFlags> first, Provider<Optional<OptimizationFlags>> optional,
	                                         Provider<OptimizationFlags> last) {
		this.first = first;
		this.optional = optional;
		this.last = last;
	}

	private static NetworkStackReadyNotifier createNetworkStackReady(OptimizationFlags first, Optional<OptimizationFlags> optional,
	                                                                 OptimizationFlags last) {
		return new NetworkStackReadyNotifier(first, optional, last);
	}

	public static NetworkStackReadyNotifierFactory create(Provider<OptimizationFlags> first, Provider<Optional<OptimizationFlags>> optional,
	                                                      Provider<OptimizationFlags> last) {
		return new NetworkStackReadyNotifierFactory(first, optional, last);
	}

	private final NetworkStackReadyNotifier provideNetworkStackReady() {
		// All three providers are read on each call, so separate get() calls give separate
		// notifiers. Each notifier starts its components on its own first use.
		return createNetworkStackReady(this.first.get(), this.optional.get(), this.last.get());
	}

	@Override
	public final Object get() {
		return provideNetworkStackReady();
	}
}
