/*
 * Carries the provider of the String-to-PackageState converter that PackageStateEventFactory asks
 * for each time it builds a SetProofOfDelivery event.
 */
package com.veltavik.analytics.tracking;

import com.veltavik.core.entity.PackageState;

import app.convert.BidirectionalConverter;

public final class PackageStateDeps {

    public final javax.inject.Provider<BidirectionalConverter<String, PackageState>> packageStatesProvider;

    public PackageStateDeps(final javax.inject.Provider<BidirectionalConverter<String, PackageState>> packageStatesProvider) {
        this.packageStatesProvider = packageStatesProvider;
    }

}
