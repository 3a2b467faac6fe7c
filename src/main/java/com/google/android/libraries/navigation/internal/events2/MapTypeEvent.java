/*
 * Holds the map type value that postMapType delivers to MapTypeListener callbacks.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.base.ToStringHelpers;
import com.google.android.libraries.navigation.internal.gesture.GestureEventType;

/** Event notifying clients that the map type changed. */
public final class MapTypeEvent {
	/**
	 * The field is public and not final, so any holder of the event can reassign it, and every
	 * listener reads the same object.
	 */
	public GestureEventType mapType;

	public MapTypeEvent(GestureEventType mapType) {
		this.mapType = mapType;
	}

	@Override
	public final String toString() {
		return ToStringHelpers.forObject(this).add("type", this.mapType).toString();
	}
}
