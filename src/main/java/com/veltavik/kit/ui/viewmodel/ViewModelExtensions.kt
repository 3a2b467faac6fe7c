/*
 * Helpers for view models and their flows: aliases for the view model creator type, readers of the
 * Parcelable arguments stored under "args" in a SavedStateHandle, and flow operators that follow a
 * lifecycle. whileStarted turns the lifecycle into a boolean stream and switches between the
 * upstream and an empty flow with flatMapLatest, which cancels the previous inner collection on
 * each change. Several functions are only other names for one of these.
 */
package com.veltavik.kit.ui.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** Creates a view model from its saved state handle; the assisted factories of view models extend it. */
public typealias ViewModelFactory<VM> = ui.viewmodel.ViewModelCreator<VM>

/**
 * Same type as ViewModelFactory; either name may be used.
 */
public typealias AssistedViewModelFactory<VM> = ui.viewmodel.ViewModelCreator<VM>

/** The args put in the bundle by [toBundle]; throws if they are missing or of another type. */
public inline fun <reified Args : Parcelable> SavedStateHandle.args(): Args = get<Parcelable>("args")!! as Args

/**
 * getArgs and viewModelArgs are other names for args.
 */
public inline fun <reified Args : Parcelable> SavedStateHandle.getArgs(): Args = args()

public inline fun <reified Args : Parcelable> SavedStateHandle.viewModelArgs(): Args = args()

public fun argumentsBundle(args: Parcelable): Bundle = toBundle(args)

/**
 * Upstream is collected only while the lifecycle is at least STARTED; stopping cancels collection
 * and starting again collects it anew.
 */
public fun <T> Flow<T>.whileStarted(lifecycle: Lifecycle): Flow<T> =
  lifecycle.toLifecycleFlow()
    .atLeast(Lifecycle.State.STARTED)
    .flatMapLatest { atLeast -> if (atLeast) this else emptyFlow() }

/**
 * flowWhileStarted and withLifecycle are other names for whileStarted.
 */
public fun <T> Flow<T>.flowWhileStarted(lifecycle: Lifecycle): Flow<T> = whileStarted(lifecycle)

public fun <T> Flow<T>.withLifecycle(lifecycle: Lifecycle): Flow<T> = whileStarted(lifecycle)

/**
 * Maps each value through the property's getter, so a flow of states with a title property emits
 * just the titles; since no distinct step is applied, equal titles are emitted again each time.
 */
public fun <T, R> Flow<T>.select(property: KProperty1<T, R>): Flow<R> = map { property.get(it) }

/** Collects while the owner is resumed, as [collectWithLifecycle] does. */
public fun <T> Flow<T>.observe(owner: LifecycleOwner, block: (T) -> Unit) {
  collectWithLifecycle(owner) { block(it) }
}

/** A view model kept by the parent fragment, so the fragments under it share one instance. */
public inline fun <reified VM : ViewModel> Fragment.circuitParentFragmentViewModel(
  factory: ViewModelProvider.Factory,
): Lazy<VM> = ViewModelLazy(
  VM::class,
  { requireParentFragment().viewModelStore },
  { factory },
  { requireParentFragment().defaultViewModelCreationExtras },
)
