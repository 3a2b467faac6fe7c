/*
 * Singleton EventFactory: every create call returns a new ScrollEvent built from the given
 * location and payload.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

public enum ScrollEventFactory implements EventFactory {
	INSTANCE;

	@Override
	public final Event create(final LatLng2 latLng, final Object payload) {
		return new ScrollEvent(latLng, payload);
	}
}
