/*
 * Holds three values for the apply-route-changes view model: the given javax.inject providers in
 * argument order, or the fixed strings "e", "f" and "g" from the no-argument constructor.
 */
package com.veltavik.ui.dialogs.applychanges;

import javax.inject.Provider;

public final class ApplyRouteChangesViewModel_Factory {
    public final Object getFeaturesProvider;
    public final Object eventBusProvider;
    public final Object topToastProvider;

    public ApplyRouteChangesViewModel_Factory() {
        this.getFeaturesProvider = "e";
        this.eventBusProvider = "f";
        this.topToastProvider = "g";
    }

    public ApplyRouteChangesViewModel_Factory(Provider getFeaturesProvider, Provider eventBusProvider, Provider topToastProvider) {
        this.getFeaturesProvider = getFeaturesProvider;
        this.eventBusProvider = eventBusProvider;
        this.topToastProvider = topToastProvider;
    }
}
