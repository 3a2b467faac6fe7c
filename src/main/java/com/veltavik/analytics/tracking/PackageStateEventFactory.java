/*
 * Builds SetProofOfDelivery events from a delivery and an enabled flag, adding a converter between
 * strings and package states taken from PackageStateDeps.
 */
package com.veltavik.analytics.tracking;

import com.veltavik.core.entity.PackageState;

import app.convert.BidirectionalConverter;

import app.model.Delivery;

public final class PackageStateEventFactory implements DriverEvents.SetProofOfDelivery.ProofOfDeliveryFactory {

    public final PackageStateDeps packageStateDeps;

    public PackageStateEventFactory(PackageStateDeps packageStateDeps) {
        this.packageStateDeps = packageStateDeps;
    }

    @Override
    public final DriverEvents.SetProofOfDelivery create(Delivery delivery, boolean enabled) {
        // The converter is fetched from the provider on each call and is not stored in this
        // factory.
        BidirectionalConverter<String, PackageState> converter = packageStateDeps.packageStatesProvider.get();
        return new DriverEvents.SetProofOfDelivery(delivery, enabled, converter);
    }

}
