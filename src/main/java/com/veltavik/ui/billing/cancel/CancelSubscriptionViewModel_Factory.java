/*
 * Holds three values for the cancel-subscription view model, each final and set once by one of
 * three constructors.
 */
package com.veltavik.ui.billing.cancel;

import b3.PackageManagerSource;

import com.google.firebase.firestore.core.UserData;

import java.util.ArrayList;
import java.util.HashSet;

public final class CancelSubscriptionViewModel_Factory {
    public final Object eventTrackingProvider;
    public final Object systemPackageManagerProvider;
    public final Object subscriptionManagerProvider;

    /**
     * Fixed strings "g", "h" and "i" fill the fields instead of providers.
     */
    public CancelSubscriptionViewModel_Factory() {
        this.eventTrackingProvider = "g";
        this.systemPackageManagerProvider = "h";
        this.subscriptionManagerProvider = "i";
    }

    /**
     * Stores the two bo providers and the package-manager source in argument order.
     */
    public CancelSubscriptionViewModel_Factory(bo.Provider eventTrackingProvider, PackageManagerSource systemPackageManagerProvider, bo.Provider subscriptionManagerProvider) {
        this.eventTrackingProvider = eventTrackingProvider;
        this.systemPackageManagerProvider = systemPackageManagerProvider;
        this.subscriptionManagerProvider = subscriptionManagerProvider;
    }

    /**
     * Only the first field takes the argument; the other two get a new empty HashSet and
     * ArrayList, so no two instances share these collections.
     */
    public CancelSubscriptionViewModel_Factory(UserData.Source eventTrackingProvider) {
        this.eventTrackingProvider = eventTrackingProvider;
        this.systemPackageManagerProvider = new HashSet();
        this.subscriptionManagerProvider = new ArrayList();
    }
}
