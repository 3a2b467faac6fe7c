/*
 * Builds a SimulatedDriveController from a ClientFactory provider and a NavigationListener
 * provider. create(Provider, Provider) stores both, and each get() resolves them and constructs a
 * new controller.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.listener.NavigationListener;
import com.google.android.libraries.navigation.internal.settings.ClientFactory;

public final class SimulatedDriveFactory implements Factory {
    /**
     * Supplies the settings the controller reads its simulated speed from.
     */
    private final Provider<ClientFactory> configProvider;
    private final Provider<NavigationListener> recorderProvider;

    private SimulatedDriveFactory(Provider<ClientFactory> provider1, Provider<NavigationListener> provider2) {
        this.configProvider = provider1;
        this.recorderProvider = provider2;
    }

    private static SimulatedDriveController create(ClientFactory config, NavigationListener recorder) {
        return new SimulatedDriveController(config, recorder);
    }

    public static SimulatedDriveFactory create(Provider<ClientFactory> provider1, Provider<NavigationListener> provider2) {
        return new SimulatedDriveFactory(provider1, provider2);
    }

    @Override // com.google.android.libraries.navigation.internal.agx.Factory
    public final Object get() {
        return createController();
    }

    private final SimulatedDriveController createController() {
        // Both providers are called on every get(), ClientFactory first, so each new controller
        // starts with its running flag false.
        return create(this.configProvider.get(), this.recorderProvider.get());
    }
}
