/*
 * Adapter that MapEventDispatcher.postReset passes to the reset registry's dispatch.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.base.ListenerConsumer;

public final class ResetNotifier implements ListenerConsumer {
	private ResetEvent resetEvent;

	/**
	 * onReset takes no argument, so the held ResetEvent is not passed on. The listener must be a
	 * ResetListener.
	 */
	@Override
	public final void accept(final Object o) {
		((MapEventDispatcher.ResetListener) o).onReset();
	}

	public ResetNotifier(ResetEvent resetEvent) {
		this.resetEvent = resetEvent;
	}
}
