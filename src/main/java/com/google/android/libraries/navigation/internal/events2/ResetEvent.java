/*
 * Stateless marker; the private constructor makes INSTANCE the only ResetEvent.
 */
package com.google.android.libraries.navigation.internal.events2;

public final class ResetEvent {
	public static final ResetEvent INSTANCE = new ResetEvent();

	private ResetEvent() {
	}
}
