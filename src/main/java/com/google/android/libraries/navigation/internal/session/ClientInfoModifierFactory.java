/*
 * Creates ProvidedClientInfoModifier objects for the dependency graph. create stores three
 * providers, one each for AccountService, ElapsedTimeRecorder and CarState. Each get() call wraps
 * all three with ProviderUtil.lazy and returns a new modifier, so instances are not shared between
 * calls.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.accounts.AccountService;
import com.google.android.libraries.navigation.internal.car.CarState;
import com.google.android.libraries.navigation.internal.dependency.Lazy;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProviderUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class ClientInfoModifierFactory implements Factory {
    private final Provider<CarState> accountStateProvider;
    private final Provider<ElapsedTimeRecorder> recorderProvider;
    private final Provider<AccountService> sessionProvider;

    /**
     * Private; the only way to get an instance is create.
     */
    private ClientInfoModifierFactory(Provider<AccountService> provider, Provider<ElapsedTimeRecorder> provider2, Provider<CarState> provider3) {
        this.sessionProvider = provider;
        this.recorderProvider = provider2;
        this.accountStateProvider = provider3;
    }

    /**
     * The argument order differs from ClientInfoModifier's constructor: the AccountService goes to
     * the subclass field, while the recorder and CarState go to the base class.
     */
    private static ProvidedClientInfoModifier newModifier(Lazy<AccountService> provider, Lazy<ElapsedTimeRecorder> provider2, Lazy<CarState> provider3) {
        return new ProvidedClientInfoModifier(provider, provider2, provider3);
    }

    public static ClientInfoModifierFactory create(Provider<AccountService> provider, Provider<ElapsedTimeRecorder> provider2, Provider<CarState> provider3) {
        return new ClientInfoModifierFactory(provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        // Declared to return Object because of Factory, but the value is always a
        // ProvidedClientInfoModifier.
        return newModifier(ProviderUtil.lazy(this.sessionProvider), ProviderUtil.lazy(this.recorderProvider), ProviderUtil.lazy(this.accountStateProvider));
    }
}
