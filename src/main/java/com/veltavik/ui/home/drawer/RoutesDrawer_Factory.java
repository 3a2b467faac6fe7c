/*
 * Holds five final values for the routes drawer, each set once at construction.
 */
package com.veltavik.ui.home.drawer;

import javax.inject.Provider;

public final class RoutesDrawer_Factory {
    public final Object factoryProvider;
    public final Object eventTrackingProvider;
    public final Object chatProvider;
    public final Object formattersProvider;
    public final Object getFeaturesProvider;

    /**
     * With no arguments, the five fields get the fixed strings "c", "d", "e", "f" and "j" rather
     * than providers.
     */
    public RoutesDrawer_Factory() {
        this.factoryProvider = "c";
        this.eventTrackingProvider = "d";
        this.chatProvider = "e";
        this.formattersProvider = "f";
        this.getFeaturesProvider = "j";
    }

    /**
     * Each argument is a provider, stored in order.
     */
    public RoutesDrawer_Factory(Provider factoryProvider, Provider eventTrackingProvider, Provider chatProvider, Provider formattersProvider, Provider getFeaturesProvider) {
        // No argument is checked, so a null provider is stored as null.
        this.factoryProvider = factoryProvider;
        this.eventTrackingProvider = eventTrackingProvider;
        this.chatProvider = chatProvider;
        this.formattersProvider = formattersProvider;
        this.getFeaturesProvider = getFeaturesProvider;
    }
}
