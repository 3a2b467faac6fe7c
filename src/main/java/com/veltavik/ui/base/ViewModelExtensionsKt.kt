package com.veltavik.ui.base

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * Reading this local without an enclosing provider throws, so every composition that resolves view
 * models must provide a factory.
 */
public val LocalViewModelFactory: ProvidableCompositionLocal<ViewModelProvider.Factory> =
    staticCompositionLocalOf<ViewModelProvider.Factory> { LocalViewModelFactoryDefault() }

/** The args travel under the "args" key, where view models read them from their saved state handle. */
fun argsBundle(args: Parcelable): Bundle = Bundle().apply { putParcelable("args", args) }

/** A view model of the fragment, made by [factory]; [args], when given, replace the fragment's arguments. */
inline fun <reified VM : ViewModel> Fragment.circuitViewModel(
    factory: ViewModelProvider.Factory,
    args: Parcelable? = null,
): Lazy<VM> = circuitViewModel(factory, argsProducer = args?.let { value -> { value } })

/** As above, with the args made when the view model is first read. */
inline fun <reified VM : ViewModel> Fragment.circuitViewModel(
    factory: ViewModelProvider.Factory,
    noinline argsProducer: (() -> Parcelable)?,
): Lazy<VM> {
    val fragment = this
    return ViewModelLazy(VM::class, { fragment.viewModelStore }, { factory }) {
        val defaults = fragment.defaultViewModelCreationExtras
        if (argsProducer == null) defaults
        else MutableCreationExtras(defaults).apply { set(DEFAULT_ARGS_KEY, argsBundle(argsProducer())) }
    }
}

/** A view model of the activity, from the factory that [factoryProducer] gives once injection ran. */
inline fun <reified VM : ViewModel> ComponentActivity.circuitViewModel(
    noinline factoryProducer: () -> ViewModelProvider.Factory,
): Lazy<VM> {
    val activity = this
    return ViewModelLazy(VM::class, { activity.viewModelStore }, factoryProducer) {
        activity.defaultViewModelCreationExtras
    }
}

/**
 * A view model scoped to this place in the composition under [key]: it has its own store, which
 * follows the host lifecycle, keeps its saved state in the composition's, and is cleared when the
 * composable leaves. [args] become the view model's default args.
 */
@Composable
inline fun <reified VM : ViewModel> circuitViewModelScoped(key: String, args: Bundle? = null): VM {
    val factory = LocalViewModelFactory.current
    val registry = checkNotNull(LocalSaveableStateRegistry.current) { "No SaveableStateRegistry" }
    val lifecycleOwner = LocalLifecycleOwner.current
    val storeOwner = remember(key) {
        ComposeScopedViewModelStoreOwner(registry.consumeRestored(key) as? Bundle)
    }
    DisposableEffect(registry, key, lifecycleOwner, storeOwner) {
        val entry = registry.registerProvider(key) { Bundle().also(storeOwner.savedStateRegistry::performSave) }
        lifecycleOwner.lifecycle.addObserver(storeOwner)
        ScopedViewModelDisposable(entry, lifecycleOwner, storeOwner)
    }
    return remember(storeOwner) {
        val extras = MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, storeOwner)
            set(VIEW_MODEL_STORE_OWNER_KEY, storeOwner)
            if (args != null) set(DEFAULT_ARGS_KEY, args)
        }
        ViewModelProvider(storeOwner.viewModelStore, factory, extras)[VM::class.java]
    }
}
