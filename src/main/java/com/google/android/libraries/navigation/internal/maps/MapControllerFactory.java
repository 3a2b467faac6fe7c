/*
 * Creates a new MapController2 on each a() call. The Application and the Clock2 are read from
 * their providers immediately. DoubleCheck.a wraps the options-message provider into a Lazy, and
 * the WidthUtil and LoggingConfig providers are passed on unchanged for the controller to hold.
 * createController receives the Application but builds the controller from the other four values.
 */
package com.google.android.libraries.navigation.internal.maps;

import android.app.Application;

import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.agx.DoubleCheck;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.metrics.WidthUtil;
import com.google.android.libraries.navigation.internal.navconfig2.LoggingConfig;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;

public final class MapControllerFactory implements Factory {
    private final Provider<Application> application;
    private final Provider<LoggingConfig> flagsProvider;
    private final Provider<BooleanOptionsMessage> settingsProvider;
    private final Provider<Clock2> modelProvider;
    private final Provider<WidthUtil> viewProvider;

    /**
     * Fields follow the create argument order: application, view, settings, flags, model. The
     * model provider supplies the Clock2.
     */
    private MapControllerFactory(Provider<Application> application, Provider<WidthUtil> viewProvider, Provider<BooleanOptionsMessage> settingsProvider, Provider<LoggingConfig> flagsProvider, Provider<Clock2> modelProvider) {
        this.application = application;
        this.viewProvider = viewProvider;
        this.settingsProvider = settingsProvider;
        this.flagsProvider = flagsProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public final Object a() {
        return newController();
    }

    /**
     * Sole creation point, since the constructor is private; each provider is stored untouched
     * until a() runs.
     */
    public static MapControllerFactory create(Provider<Application> application, Provider<WidthUtil> viewProvider, Provider<BooleanOptionsMessage> settingsProvider, Provider<LoggingConfig> flagsProvider, Provider<Clock2> modelProvider) {
        return new MapControllerFactory(application, viewProvider, settingsProvider, flagsProvider, modelProvider);
    }

    private static MapController2 createController(Application application, Provider<WidthUtil> viewProvider, Lazy<BooleanOptionsMessage> settings, Provider<LoggingConfig> flagsProvider, Clock2 clock) {
        return new MapController2(viewProvider, settings, flagsProvider, clock);
    }

    private MapController2 newController() {
        // The Application and the clock are resolved here, before the controller exists, while the
        // view and flag providers are handed over unresolved.
        return createController(this.application.a(), this.viewProvider, DoubleCheck.a(this.settingsProvider), this.flagsProvider, this.modelProvider.a());
    }
}
