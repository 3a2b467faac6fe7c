package com.veltavik.ui.home.drawer;

public final class RoutesDrawer_Factory {
    public final Object factoryProvider;
    public final Object eventTrackingProvider;
    public final Object chatProvider;
    public final Object formattersProvider;
    public final Object getFeaturesProvider;

    /**
     * The last field gets "j", not "g", so code matching on these strings must not assume the
     * letters run in order.
     */
    public RoutesDrawer_Factory() {
        this.factoryProvider = "c";
        this.eventTrackingProvider = "d";
        this.chatProvider = "e";
        this.formattersProvider = "f";
        this.getFeaturesProvider = "j";
    }

    /**
     * Only the first argument has a different type, while the other four are plain providers
     * stored in order.
     */
    public RoutesDrawer_Factory(r2.FactoryProvider factoryProvider, bo.Provider eventTrackingProvider, bo.Provider chatProvider, bo.Provider formattersProvider, bo.Provider getFeaturesProvider) {
        this.factoryProvider = factoryProvider;
        this.eventTrackingProvider = eventTrackingProvider;
        this.chatProvider = chatProvider;
        this.formattersProvider = formattersProvider;
        this.getFeaturesProvider = getFeaturesProvider;
    }
}
