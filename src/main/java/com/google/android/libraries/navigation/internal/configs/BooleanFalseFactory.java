/*
 * Supplies a Boolean through the Factory interface: each call to a() wraps the options-message
 * provider with DoubleCheck.a and then returns Boolean.FALSE, so every call yields the same value.
 */
package com.google.android.libraries.navigation.internal.configs;

import com.google.android.libraries.navigation.internal.agx.DoubleCheck;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;

public final class BooleanFalseFactory implements Factory {
    private final Provider<BooleanOptionsMessage> provider;

    private BooleanFalseFactory(Provider<BooleanOptionsMessage> provider) {
        this.provider = provider;
    }

    @Override
    public final Object a() {
        return evaluate();
    }

    /**
     * Sole creation point, since the constructor is private; the provider is only stored here.
     */
    public static BooleanFalseFactory create(Provider<BooleanOptionsMessage> provider) {
        return new BooleanFalseFactory(provider);
    }

    private Boolean evaluate() {
        DoubleCheck.a(this.provider);
        return Boolean.FALSE;
    }
}
