/*
 * Ties flows to Android lifecycles and saved state. Navigation args live under the "args" key:
 * toBundle writes them and requireArgs reads them back. whenResumed maps the lifecycle's states to
 * an at-or-above-RESUMED flag and collects the source only while that flag is true.
 * collectWithLifecycle runs this in the owner's lifecycleScope.
 */
package com.veltavik.kit.ui.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import com.veltavik.kit.extensions.collectIn
import java.util.Objects
import kotlin.reflect.KProperty1
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Throws if "args" is absent (the !!) or holds another Parcelable type (the cast).
 */
internal inline fun <reified Args : Parcelable> SavedStateHandle.requireArgs(): Args =
  get<Parcelable>("args")!! as Args

public fun toBundle(args: Parcelable): Bundle = Bundle().apply {
  putParcelable("args", args)
}

public fun <T> Flow<T>.whenResumed(lifecycle: Lifecycle): Flow<T> {
  return lifecycle
    .toLifecycleFlow()
    .atLeast(Lifecycle.State.RESUMED)
    .flatMapLatest { atLeast -> if (atLeast) this else emptyFlow() }
}

internal fun Flow<Lifecycle.State>.atLeast(state: Lifecycle.State): Flow<Boolean> {
  return map { it.isAtLeast(state) }.distinctUntilChanged()
}

// Emits the lifecycle's states while collected; the observer is removed when collection stops.
internal fun Lifecycle.toLifecycleFlow(): Flow<Lifecycle.State> =
  callbackFlow<Lifecycle.State> {
    val observer = ChannelLifecycleObserver(this)
    addObserver(observer)
    awaitClose { removeObserver(observer) }
  }.distinctUntilChanged()

public fun <T> Flow<T>.distinctUntilPropsChanged(
  vararg properties: KProperty1<T, *>
): Flow<T> {
  require(properties.isNotEmpty()) { "At least one property is required" }
  // Items are compared by a hash of the chosen property values. Two items with equal values, or
  // with colliding hashes, therefore count as unchanged and the later one is dropped.
  return distinctUntilChangedBy { item ->
    Objects.hash(*properties.map { it.get(item) }.toTypedArray())
  }
}

public fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, block: suspend (T) -> Unit) {
  whenResumed(owner.lifecycle).collectIn(owner.lifecycleScope, block)
}

/** The view-model base under the names its subclasses use: state flow, reducer and one-shot effects. */
public typealias CircuitViewModel<State, Effect> = ui.viewmodel.BaseViewModel<State, Effect>

public typealias StateViewModel<State, Event> = ui.viewmodel.BaseViewModel<State, Event>
