/*
 * Wraps one Event so that MapEventDispatcher.postEvent can hand it to the event registry's
 * dispatch.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.base.ListenerConsumer;

public final class EventNotifier implements ListenerConsumer {
	private Event event;

	/**
	 * Casts the listener to EventListener, which throws ClassCastException for any other type.
	 */
	@Override
	public final void accept(final Object o) {
		((com.google.android.libraries.navigation.internal.events2.MapEventDispatcher.EventListener) o).onEvent(event);
	}

	public EventNotifier(final Event event) {
		this.event = event;
	}
}
