/*
 * Adapter that MapEventDispatcher.postIdle passes to the idle registry's dispatch.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.base.ListenerConsumer;

public final class IdleNotifier implements ListenerConsumer {
	private IdleEvent idleEvent;

	/**
	 * onIdle takes no argument, so the held IdleEvent is not passed on. The listener must be an
	 * IdleListener.
	 */
	@Override
	public final void accept(final Object o) {
		((MapEventDispatcher.IdleListener) o).onIdle();
	}

	public IdleNotifier(IdleEvent idleEvent) {
		this.idleEvent = idleEvent;
	}
}
