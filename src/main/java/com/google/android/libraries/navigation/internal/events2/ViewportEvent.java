/*
 * Event type that postViewportChange delivers to ViewportListener callbacks.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

public class ViewportEvent extends Event {
	public ViewportEvent(final LatLng2 latLng) {
		// This form sets a null payload, so getAs returns null for every type.
		super(latLng, null);
	}

	public ViewportEvent(final LatLng2 latLng, final Object o) {
		super(latLng, o);
	}
}
