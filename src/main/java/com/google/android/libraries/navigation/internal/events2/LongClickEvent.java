/*
 * Event subclass whose constructor passes the location and payload unchanged to the Event
 * constructor.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

public final class LongClickEvent extends Event {
	public LongClickEvent(final LatLng2 latLng, final Object payload) {
		super(latLng, payload);
	}
}
