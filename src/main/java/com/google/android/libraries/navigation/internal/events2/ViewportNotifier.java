/*
 * Wraps one ViewportEvent so that postViewportChange can hand it to the viewport registry's
 * dispatch.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.base.ListenerConsumer;

public final class ViewportNotifier implements ListenerConsumer {
	private ViewportEvent viewport;

	/**
	 * The listener must be a ViewportListener, or the cast throws ClassCastException.
	 */
	@Override
	public final void accept(final Object o) {
		((MapEventDispatcher.ViewportListener) o).onViewportChanged(viewport);
	}

	public ViewportNotifier(final ViewportEvent viewport) {
		this.viewport = viewport;
	}
}
