/*
 * Produces a RenderConfig on each a() call. DoubleCheck.a wraps the options-message provider into
 * a Lazy, which is passed to ProviderModule.createRenderConfig, and Preconditions.b is then
 * applied. The result depends on the options message: its render option is enabled only when
 * optionK and optionL are both true.
 */
package com.google.android.libraries.navigation.internal.configs;

import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.agx.DoubleCheck;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;
import com.google.android.libraries.navigation.internal.render.RenderConfig;

public final class ThemeConfigFactory implements Factory {
    private final Provider<BooleanOptionsMessage> provider;

    private ThemeConfigFactory(Provider<BooleanOptionsMessage> provider) {
        this.provider = provider;
    }

    @Override
    public final Object a() {
        return getThemeConfig();
    }

    /**
     * Sole creation point, since the constructor is private.
     */
    public static ThemeConfigFactory create(Provider<BooleanOptionsMessage> provider) {
        return new ThemeConfigFactory(provider);
    }

    private RenderConfig getThemeConfig() {
        return provideThemeConfig(DoubleCheck.a(this.provider));
    }

    private static RenderConfig provideThemeConfig(Lazy<BooleanOptionsMessage> provider) {
        return Preconditions.b(ProviderModule.createRenderConfig(provider));
    }
}
