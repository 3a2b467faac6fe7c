/*
 * Supplies the AccountSettings held by a NavigationContext through the Factory interface: get()
 * calls provide(), which asks the injected provider for the current context on every call and
 * hands it to extractAccountSettings. Nothing is cached, so each get() reflects whatever context
 * the provider returns at that moment.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.navconfig2.AccountSettings;

public final class AccountSettingsFactory implements Factory {
    /**
     * Queried anew on each get(); the factory keeps no other state.
     */
    private final Provider<NavigationContext> delegate;

    private AccountSettingsFactory(Provider<NavigationContext> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return provide();
    }

    private final AccountSettings provide() {
        return extractAccountSettings(delegate.get());
    }

    public static AccountSettingsFactory create(Provider<NavigationContext> delegate) {
        return new AccountSettingsFactory(delegate);
    }

    private static AccountSettings extractAccountSettings(NavigationContext navigationContext) {
        return ProvidesUtil.checkNotNull(navigationContext.getAccountInfo());
    }
}
