/*
 * Wraps one ZoomLevelEvent so that postZoom can hand it to the zoom registry's dispatch.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.base.ListenerConsumer;

public final class ZoomNotifier implements ListenerConsumer {
	private ZoomLevelEvent zoom;

	/**
	 * The listener must be a ZoomListener, or the cast throws ClassCastException.
	 */
	@Override
	public final void accept(final Object o) {
		((MapEventDispatcher.ZoomListener) o).onZoomChanged(zoom);
	}

	public ZoomNotifier(ZoomLevelEvent zoom) {
		this.zoom = zoom;
	}
}
