/*
 * Builds AccountRequest objects. Each one is bound to a ConfigProvider taken from the stored
 * provider and to the account the caller passes in.
 */
package com.google.android.libraries.navigation.internal.netcache;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.je.ConfigProvider;

import java.util.Objects;

public final class AccountRequestFactory {
    private final Provider<ConfigProvider> source;

    public AccountRequestFactory(Provider<ConfigProvider> source) {
        this.source = checkNotNull(source, 1);
    }

    public final AccountRequest create(Account account) {
        // The provider is read again on every call, and a null ConfigProvider throws
        // NullPointerException. The account goes through without a null check.
        return new AccountRequest(checkNotNull(this.source.get(), 1), account);
    }

    private static <T> T checkNotNull(T value, int argumentIndex) {
        Objects.requireNonNull(value, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
        return value;
    }
}
