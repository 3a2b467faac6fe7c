/*
 * Provides the CameraSettings of a NavigationContext through the Factory interface, reading them
 * from getCameraState(). Each get() goes through provide(), which obtains the context from the
 * delegate provider and passes it to extractCameraSettings, so no settings object is stored in the
 * factory.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.navconfig2.CameraSettings;

public final class CameraSettingsFactory implements Factory {
    private final Provider<NavigationContext> delegate;

    private CameraSettingsFactory(Provider<NavigationContext> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Declared as Object to satisfy Factory; the value is the CameraSettings from provide().
        return provide();
    }

    private final CameraSettings provide() {
        return extractCameraSettings(delegate.get());
    }

    public static CameraSettingsFactory create(Provider<NavigationContext> delegate) {
        return new CameraSettingsFactory(delegate);
    }

    private static CameraSettings extractCameraSettings(NavigationContext navigationContext) {
        return ProvidesUtil.checkNotNull(navigationContext.getCameraState());
    }
}
