/*
 * Exposes a NavigationContext's billing data as a Factory product. get() delegates to provide(),
 * which fetches a fresh NavigationContext from the delegate provider and returns getBillingInfo()
 * after passing it through ProvidesUtil.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.navconfig2.BillingSettings;

public final class BillingSettingsFactory implements Factory {
    private final Provider<NavigationContext> delegate;

    private BillingSettingsFactory(Provider<NavigationContext> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return provide();
    }

    private final BillingSettings provide() {
        return extractBillingSettings(delegate.get());
    }

    /**
     * The constructor is private, so instances can only be built here; the provider is stored as
     * given and first read when get() runs.
     */
    public static BillingSettingsFactory create(Provider<NavigationContext> delegate) {
        return new BillingSettingsFactory(delegate);
    }

    private static BillingSettings extractBillingSettings(NavigationContext navigationContext) {
        return ProvidesUtil.checkNotNull(navigationContext.getBillingInfo());
    }
}
