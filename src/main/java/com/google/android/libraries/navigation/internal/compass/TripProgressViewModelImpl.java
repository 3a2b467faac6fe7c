/*
 * Holds the arrived flag and a progress state object and saves and restores both through a Bundle.
 * Once bind has supplied a binder, each setter pushes an update through CardUpdater.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.os.Bundle;

import com.google.android.libraries.navigation.internal.curvular.CardUpdater;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;

public class TripProgressViewModelImpl implements TripProgressViewModel {
    private CardUpdater binder;
    private ViewModelCallback callback;
    private Boolean arrived;
    private final TripProgressState progress;

    public TripProgressViewModelImpl() {
        arrived = false;
        progress = new TripProgressState();
    }

    @Override
    public Defaults getState() {
        // Every read notifies the bound callback, so each evaluation of ArrivedStateGetter has
        // this side effect.
        if (callback != null) {
            callback.onStateChanged();
        }

        return Defaults.INSTANCE;
    }

    @Override
    public TripProgressState getProgress() {
        return progress;
    }

    @Override
    public void saveState(Bundle state) {
        // The key string must match the one read in restoreState.
        state.putBoolean("TripProgressBarViewModelImpl.hasArrived", arrived);
        progress.saveState(state);
    }

    @Override
    public void restoreState(Bundle state) {
        // A null bundle, as on first creation, leaves the defaults in place.
        if (state != null) {
            // A missing key reads as false, and setArrived also triggers an update if the model is
            // already bound.
            setArrived(state.getBoolean("TripProgressBarViewModelImpl.hasArrived"));
            progress.restoreState(state);
        }
    }

    @Override
    public void bind(CardUpdater binder, ViewModelCallback callback) {
        this.binder = binder;
        this.callback = callback;
    }

    @Override
    public void setArrived(Boolean value) {
        arrived = value;
        if (binder != null) {
            CardUpdater.update(this);
        }

    }

    @Override
    public void setProgress(int value) {
        // Before bind, setters only change the state without pushing an update.
        progress.position = value;
        if (binder != null) {
            CardUpdater.update(this);
        }

    }

    @Override
    public void setRoute(RouteLeg route) {
        progress.setRoute(route);
        if (binder != null) {
            CardUpdater.update(this);
        }

    }

    @Override
    public Boolean hasArrived() {
        return arrived;
    }
}
