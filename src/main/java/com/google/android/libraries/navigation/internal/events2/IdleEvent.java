/*
 * Stateless marker; the private constructor makes INSTANCE the only IdleEvent.
 */
package com.google.android.libraries.navigation.internal.events2;

public final class IdleEvent {
	public static final IdleEvent INSTANCE = new IdleEvent();

	private IdleEvent() {
	}
}
