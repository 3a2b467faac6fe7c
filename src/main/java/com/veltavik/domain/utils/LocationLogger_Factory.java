/*
 * Holds the three values used to build a location logger: either the three javax.inject providers
 * given, stored in argument order, or the fixed strings "e", "f" and "g" from the no-argument
 * constructor.
 */
package com.veltavik.domain.utils;

public final class LocationLogger_Factory {
    public final Object locationLogRepositoryProvider;
    public final Object locationProvider;
    public final Object clockProvider;

    public LocationLogger_Factory() {
        this.locationLogRepositoryProvider = "e";
        this.locationProvider = "f";
        this.clockProvider = "g";
    }

    public LocationLogger_Factory(javax.inject.Provider locationLogRepositoryProvider, javax.inject.Provider locationProvider, javax.inject.Provider clockProvider) {
        this.locationLogRepositoryProvider = locationLogRepositoryProvider;
        this.locationProvider = locationProvider;
        this.clockProvider = clockProvider;
    }
}
