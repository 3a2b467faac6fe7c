package com.veltavik.kit

import app.core.Consumable
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

/**
 * Wraps a flow of one-shot values so each handler can claim only the types it knows; later
 * handlers see a value only while it is unconsumed.
 */
class ConsumableFlow<T>(private val wrapped: Flow<Consumable<T>>): Flow<Consumable<T>> {
  // Runs the block only for values of type S, consuming them as they are handled.
  inline fun <reified S: T> onConsume(crossinline block: suspend (S) -> Unit): ConsumableFlow<T> {
    return ConsumableFlow(onEach { consumable ->
      val v = consumable.peek()
      // Peeking first leaves values of other types untouched for later handlers.
      if(v is S) {
        consumable.tryConsume()?.let { v ->
          block(v as S)
        }
      }
    })
  }

  @InternalCoroutinesApi
  override suspend fun collect(collector: FlowCollector<Consumable<T>>) {
    // Collecting delegates straight to the wrapped flow, so handlers added by onConsume run as
    // values pass through.
    wrapped.collect(collector)
  }
}
