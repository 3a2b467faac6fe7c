/*
 * Copies the observed owner's lifecycle state into the restriction's registry on every event. As a
 * result, the registry reaches RESUMED only while the source is resumed.
 */
package com.veltavik.utils.extensions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeRestrictionObserver implements LifecycleEventObserver {
    public final LifecycleResumeRestriction restriction;

    public ResumeRestrictionObserver(LifecycleResumeRestriction lifecycleResumeRestriction) {
        this.restriction = lifecycleResumeRestriction;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Lifecycle.State minState;
        Lifecycle.State currentState = lifecycleOwner.getLifecycle().getCurrentState();
        // Unless the source is resumed, the mirrored state is capped at CREATED.
        if (currentState != Lifecycle.State.RESUMED) {
            // Example: a source in STARTED is above CREATED, so CREATED is set. A source in
            // INITIALIZED or DESTROYED is below CREATED and passes through unchanged.
            minState = currentState.compareTo(Lifecycle.State.CREATED) > 0 ? Lifecycle.State.CREATED : currentState;
        } else {
            minState = currentState;
        }
        this.restriction.getRegistry().setCurrentState(minState);
    }
}
