package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

/**
 * Base class for events with a single 'visible' state.
 */
public class VisibilityEvent implements SubclassMarker {
	/**
	 * Fixed at construction, so one instance describes a single visibility state.
	 */
	public final boolean visible;

	public VisibilityEvent(boolean visible) {
		this.visible = visible;
	}
}
