/*
 * ViewportEvent subclass whose constructor forwards both the location and the payload unchanged.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

public final class ViewportChangeEvent extends ViewportEvent {
	public ViewportChangeEvent(final LatLng2 latLng, final Object o) {
		super(latLng, o);
	}
}
