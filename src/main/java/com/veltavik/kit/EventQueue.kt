package com.veltavik.kit

import app.core.Consumable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter

/**
 * Queue of one-time [Consumable] events/methods, intended to be emitted to clients via [asFlow].
 *
 * @param T the type of events to queue and emit.
 */
class EventQueue<T : Any> {
	
	/**
	 * The flow of all events posted via [post].
	 * Unconsumed events get replayed to any new observer.
	 * Consumed events are filtered out.
	 */
	private val flow = MutableSharedFlow<Consumable<T>>(
		replay = 1,
		extraBufferCapacity = 1,
		onBufferOverflow = BufferOverflow.DROP_OLDEST,
	)
	
	/**
	 * The flow of unconsumed events posted via [post].
	 * Unconsumed events get replayed to any new observer.
	 */
	fun asFlow(): ConsumableFlow<T> = ConsumableFlow(flow.filter { it.peek() != null })
	
	/**
	 * Emits the given [event].
	 */
	fun post(event: T) {
		// With DROP_OLDEST the buffer never fills, so tryEmit never suspends and always succeeds;
		// a burst keeps only the newest events, and only the latest one is replayed.
		flow.tryEmit(Consumable(event))
	}
}
