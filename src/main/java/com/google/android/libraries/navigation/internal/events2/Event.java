/*
 * Base event that holds an arbitrary payload, which callers read back in typed form through getAs.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

public class Event {
	private final Object payload;

	public Event(final LatLng2 latLng, final Object payload) {
		this.payload = payload;

	}

	public final <T> T getAs(final Class<T> type) {
		final Object payload = this.payload;
		if (payload == null) {
			return null;
		}
		// A payload of another type yields null rather than an exception. An Integer payload gives
		// null for String.class and gives the Integer itself for Number.class.
		if (!type.isInstance(payload)) {
			return null;
		}
		return type.cast(this.payload);
	}
}
