/*
 * Lifecycle-aware wrapper around a StateSupplier. getStates delegates to the supplier while one is
 * set and otherwise returns a map from EnumMaps.newEnumMap. onDestroy clears the supplier, so once
 * the owning lifecycle is destroyed the observer stops querying it. The other lifecycle callbacks
 * do nothing.
 */
package com.google.android.libraries.navigation.internal.interactionstate;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.libraries.navigation.internal.collect.EnumMaps;

import java.util.EnumMap;

final class StateObserver implements DefaultLifecycleObserver {
    /**
     * InteractionStateManager.register assigns this right after construction; null means there is
     * no supplier to query.
     */
    public StateSupplier source = null;

    public StateObserver() {
    }

    /**
     * The supplier's result is returned as is and may be null, which attachStates checks before
     * iterating.
     */
    public final EnumMap<StateKey, String> getStates() {
        StateSupplier stateSupplier = this.source;
        if (stateSupplier != null) {
            return stateSupplier.getStateMap();
        }
        return EnumMaps.newEnumMap(StateKey.class);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.source = null;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }
}
