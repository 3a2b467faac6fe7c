/*
 * Factory whose get() returns a new AccountRequestFactory each time, wrapping the ConfigProvider
 * provider given to create().
 */
package com.google.android.libraries.navigation.internal.netcache;

import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.je.ConfigProvider;

public final class AccountRequestFactoryProvider implements Factory {
    private final Provider<ConfigProvider> source;

    private AccountRequestFactoryProvider(Provider<ConfigProvider> source) {
        // No null check happens here; a null provider is rejected only when get() builds the
        // AccountRequestFactory.
        this.source = source;
    }

    public static AccountRequestFactoryProvider create(Provider<ConfigProvider> source) {
        return new AccountRequestFactoryProvider(source);
    }

    private static AccountRequestFactory newFactory(Provider<ConfigProvider> source) {
        return new AccountRequestFactory(source);
    }

    @Override
    public final Object get() {
        // The provider itself is passed on, not its value, so the ConfigProvider is looked up
        // later, at each AccountRequestFactory.create call.
        return newFactory(this.source);
    }
}
