/*
 * Specializes ClientInfoModifier so that the recorded account type follows the current account of
 * an AccountService instead of the base class's fixed UNKNOWN.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.accounts.AccountService;
import com.google.android.libraries.navigation.internal.car.CarState;
import com.google.android.libraries.navigation.internal.dependency.Lazy;
import com.google.android.libraries.navigation.internal.identity.AccountMode;
import com.google.android.libraries.navigation.internal.identity.AccountModes;

public final class ProvidedClientInfoModifier extends ClientInfoModifier {
    private final Lazy<AccountService> sessionProvider;

    public ProvidedClientInfoModifier(Lazy<AccountService> provider, Lazy<ElapsedTimeRecorder> provider2, Lazy<CarState> provider3) {
        super(provider2, provider3);
        this.sessionProvider = provider;
    }

    @Override
    public final AccountMode getSourceType() {
        // The service and its current account are looked up on every call, so each applyTo
        // reflects the account current at that moment; AccountModes.of yields the mode whose
        // ordinal applyTo branches on.
        return AccountModes.of(this.sessionProvider.get().currentAccount());
    }
}
