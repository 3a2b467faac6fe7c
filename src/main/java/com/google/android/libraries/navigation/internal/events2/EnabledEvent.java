package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.annotations.Inheritable;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

/**
 * Base class for events with a single 'enabled' state.
 */
@Inheritable
public class EnabledEvent implements SubclassMarker {
	/**
	 * Fixed at construction; subclasses add no way to change it.
	 */
	public final boolean enabled;

	public EnabledEvent(boolean enabled) {
		this.enabled = enabled;
	}
}
