/*
 * Strategy that builds an Event of one particular subclass from a location and a payload.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

public interface EventFactory {
	Event create(LatLng2 latLng, Object payload);
}
