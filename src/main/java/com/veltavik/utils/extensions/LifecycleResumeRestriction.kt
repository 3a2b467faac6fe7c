package com.veltavik.utils.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A [LifecycleOwner] whose [Lifecycle] is driven by an observer attached to the lifecycle of [original].
 */
internal class LifecycleResumeRestriction(original: LifecycleOwner) :
    LifecycleOwner,
    LifecycleObserver {

    /**
     * The lifecycle exposed by this owner.
     */
    val registry: LifecycleRegistry = LifecycleRegistry(this)

    /**
     * Callers see only the registry, which moves as the observer on the original lifecycle drives
     * it.
     */
    override val lifecycle: Lifecycle
        get() = registry

    /**
     * Attaches an observer to the [Lifecycle] of the [original] LifecycleOwner.
     */
    init {
        // The observer holds this owner so it can push events from the original lifecycle into the
        // registry.
        original.lifecycle.addObserver(ResumeRestrictionObserver(this))
    }
}
