/*
 * Bridges lifecycle callbacks into a channel so the lifecycle can be read as a stream of states.
 */
package com.veltavik.kit.ui.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.SendChannel

/** Sends the lifecycle's state to [channel] on every lifecycle event. */
internal class ChannelLifecycleObserver(
  private val channel: SendChannel<Lifecycle.State>,
) : LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    // trySend never suspends the callback: when the channel is full or closed the state is
    // dropped. The value sent is the owner's current state, not the event.
    channel.trySend(source.lifecycle.currentState)
  }
}
