/*
 * Immutable zoom value that postZoom delivers to ZoomListener callbacks.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.base.ToStringHelpers;

/** Event representing change in zoom level. */
public final class ZoomLevelEvent {
	/**
	 * No range check is applied, so NaN or negative values reach listeners as given.
	 */
	public final float zoomLevel;

	public ZoomLevelEvent(final float zoomLevel) {
		this.zoomLevel = zoomLevel;
	}

	@Override
	public final String toString() {
		return ToStringHelpers.forObject(this).add("zoomLevel", this.zoomLevel).toString();
	}
}
