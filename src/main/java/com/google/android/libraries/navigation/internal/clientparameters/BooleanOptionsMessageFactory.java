/*
 * Returns the BooleanOptionsMessage carried by a NavigationContext, taken from its
 * getCameraConfig() getter. get() forwards to provide(), which resolves the context from the
 * delegate provider each time and then applies the public static extractor.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;

public final class BooleanOptionsMessageFactory implements Factory {
    private final Provider<NavigationContext> delegate;

    private BooleanOptionsMessageFactory(Provider<NavigationContext> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return provide();
    }

    private final BooleanOptionsMessage provide() {
        return extractBooleanOptionsMessage(delegate.get());
    }

    public static BooleanOptionsMessageFactory create(Provider<NavigationContext> delegate) {
        return new BooleanOptionsMessageFactory(delegate);
    }

    /**
     * Public and static, so code holding a NavigationContext can use it without a factory
     * instance; the getCameraConfig() value is returned through ProvidesUtil.checkNotNull.
     */
    public static BooleanOptionsMessage extractBooleanOptionsMessage(NavigationContext navigationContext) {
        return ProvidesUtil.checkNotNull(navigationContext.getCameraConfig());
    }
}
