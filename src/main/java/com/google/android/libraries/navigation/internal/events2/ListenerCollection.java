/*
 * Thread-safe, insertion-ordered listener list backed by a ConcurrentLinkedDeque;
 * MapEventDispatcher keeps its tap listeners here.
 */
package com.google.android.libraries.navigation.internal.events2;

import androidx.annotation.NonNull;
import androidx.compose.compiler.plugins.kotlin.lower.LowerPathNodes;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

/** Manages listeners for the map tap events. */
public final class ListenerCollection<T> {
	private final Deque<T> listeners = new ConcurrentLinkedDeque<>();

	public final int size() {
		// Counting walks the whole deque, so size takes linear time and may lag behind concurrent
		// changes.
		return listeners.size();
	}

	@Override
	public final String toString() {
		String valueOf = String.valueOf(listeners);
		return LowerPathNodes.concatThreeStrings(
				"MapTapListenerCollection{listeners=", valueOf, "}");
	}

	public final void add(T listener) {
		// Duplicates are kept, and a null listener throws NullPointerException.
		listeners.add(listener);
	}

	public final void remove(@NonNull T listener) {
		// Removes only the first equal entry; a listener that is not present is ignored.
		listeners.remove(listener);
	}
}
