/*
 * Supplies a Boolean through the Factory interface. a() wraps the options-message provider with
 * DoubleCheck.a and hands the Lazy to provideDisabled, which returns Boolean.FALSE passed through
 * Preconditions.b. The outcome does not depend on the options message, so every call yields FALSE.
 */
package com.google.android.libraries.navigation.internal.configs;

import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.agx.DoubleCheck;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;

public final class DisabledFlagFactory implements Factory {
    private final Provider<BooleanOptionsMessage> provider;

    private DisabledFlagFactory(Provider<BooleanOptionsMessage> provider) {
        this.provider = provider;
    }

    @Override
    public final Object a() {
        return getDisabled();
    }

    /**
     * Sole creation point, since the constructor is private.
     */
    public static DisabledFlagFactory create(Provider<BooleanOptionsMessage> provider) {
        return new DisabledFlagFactory(provider);
    }

    private Boolean getDisabled() {
        return provideDisabled(DoubleCheck.a(this.provider));
    }

    private static Boolean provideDisabled(Lazy<BooleanOptionsMessage> provider) {
        return Preconditions.b(Boolean.FALSE);
    }
}
