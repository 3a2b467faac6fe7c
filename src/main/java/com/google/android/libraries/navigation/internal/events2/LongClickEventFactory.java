/*
 * Singleton EventFactory: every create call returns a new LongClickEvent built from the given
 * location and payload.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

public enum LongClickEventFactory implements EventFactory {
	INSTANCE;

	@Override
	public final Event create(final LatLng2 latLng, final Object payload) {
		return new LongClickEvent(latLng, payload);
	}
}
