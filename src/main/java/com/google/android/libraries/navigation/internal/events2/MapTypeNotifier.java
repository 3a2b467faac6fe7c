/*
 * Wraps one MapTypeEvent so that postMapType can hand it to the map type registry's dispatch.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.base.ListenerConsumer;

public final class MapTypeNotifier implements ListenerConsumer {
	private MapTypeEvent mapType;

	/**
	 * The listener must be a MapTypeListener, or the cast throws ClassCastException.
	 */
	@Override
	public final void accept(final Object o) {
		((MapEventDispatcher.MapTypeListener) o).onMapTypeChanged(mapType);
	}

	public MapTypeNotifier(MapTypeEvent mapType) {
		this.mapType = mapType;
	}
}
