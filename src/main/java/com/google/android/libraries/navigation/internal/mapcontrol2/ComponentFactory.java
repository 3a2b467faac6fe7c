/*
 * Builds MapController instances from twelve injected providers. The constructor null-checks and
 * stores each provider. Each create call then calls get once on every provider and null-checks
 * each value and both caller arguments. It passes thirteen checked values to the MapController
 * constructor. Any null stops the build with a NullPointerException whose message carries the
 * index of the argument that was null.
 */
package com.google.android.libraries.navigation.internal.mapcontrol2;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.cache3.ItemStorage;
import com.google.android.libraries.navigation.internal.compassmode.CompassControl;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.fr.Frame;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.logging.EventLogger;
import com.google.android.libraries.navigation.internal.mapviews.MapViewListener;
import com.google.android.libraries.navigation.internal.nightmode2.NightModeState;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.rendering.MapRenderer;
import com.google.android.libraries.navigation.internal.rendering.RenderListener;

import java.util.concurrent.Executor;

public final class ComponentFactory {
    /**
     * The providers are kept rather than their values, so each create call asks for current values
     * instead of reusing ones fetched at construction.
     */
    private final Provider<ConfigProvider> configSource;
    private final Provider<NavigationContext> navigationSource;
    private final Provider<PropertyHelper> propertySource;
    private final Provider<ItemStorage> itemSource;
    private final Provider<Optional<Frame>> frameSource;
    private final Provider<NightModeState> nightModeSource;
    private final Provider<Executor> executorSource;
    private final Provider<MapRenderer> rendererSource;
    private final Provider<RenderListener> renderListenerSource;
    private final Provider<EventLogger> loggerSource;
    private final Provider<Observable<Boolean>> booleanSource;
    private final Provider<CompassControl> compassSource;

    public ComponentFactory(Provider<ConfigProvider> configSource,
                     Provider<NavigationContext> navigationSource,
                     Provider<PropertyHelper> propertySource,
                     Provider<ItemStorage> itemSource,
                     Provider<Optional<Frame>> frameSource,
                     Provider<NightModeState> nightModeSource,
                     Provider<Executor> executorSource,
                     Provider<MapRenderer> rendererSource,
                     Provider<RenderListener> renderListenerSource,
                     Provider<EventLogger> loggerSource,
                     Provider<Observable<Boolean>> booleanSource,
                     Provider<CompassControl> compassSource) {
        // Indexes 1 to 12 follow the constructor's parameter order, so the index in the message
        // identifies the null provider; for example, a null compassSource reports 12.
        this.configSource = requireNonNull(configSource, 1);
        this.navigationSource = requireNonNull(navigationSource, 2);
        this.propertySource = requireNonNull(propertySource, 3);
        this.itemSource = requireNonNull(itemSource, 4);
        this.frameSource = requireNonNull(frameSource, 5);
        this.nightModeSource = requireNonNull(nightModeSource, 6);
        this.executorSource = requireNonNull(executorSource, 7);
        this.rendererSource = requireNonNull(rendererSource, 8);
        this.renderListenerSource = requireNonNull(renderListenerSource, 9);
        this.loggerSource = requireNonNull(loggerSource, 10);
        this.booleanSource = requireNonNull(booleanSource, 11);
        this.compassSource = requireNonNull(compassSource, 12);
    }

    public final MapController create(MapViewListener mapViewListener, MapController.Callback stateListener) {
        // create numbers its checks separately from the constructor, starting again at 1. Index 12
        // here means mapViewListener, 13 means stateListener, and 14 means the compass provider's
        // value, although that provider is constructor argument 12.
        ConfigProvider config = requireNonNull(configSource.get(), 1);
        NavigationContext navigationContext = requireNonNull(navigationSource.get(), 2);
        // Checked for null but not passed on.
        PropertyHelper propertyHelper = requireNonNull(propertySource.get(), 3);
        ItemStorage itemStorage = requireNonNull(itemSource.get(), 4);
        // The Optional wrapper itself must be non-null; an empty Optional still passes.
        Optional<Frame> frame = requireNonNull(frameSource.get(), 5);
        NightModeState nightModeState = requireNonNull(nightModeSource.get(), 6);
        Executor executor = requireNonNull(executorSource.get(), 7);
        MapRenderer renderer = requireNonNull(rendererSource.get(), 8);
        RenderListener renderListener = requireNonNull(renderListenerSource.get(), 9);
        EventLogger logger = requireNonNull(loggerSource.get(), 10);
        Observable<Boolean> booleanObservable = requireNonNull(booleanSource.get(), 11);
        // The caller's arguments are checked between the provider values, so a null compass value
        // is found only after both arguments pass.
        MapViewListener checkedViewListener = requireNonNull(mapViewListener, 12);
        MapController.Callback checkedStateListener = requireNonNull(stateListener, 13);
        CompassControl compassControl = requireNonNull(compassSource.get(), 14);
        // The positional order must match the MapController constructor's parameters, because
        // several values could be swapped without a type error.
        return new MapController(config,
                navigationContext,
                itemStorage,
                frame,
                nightModeState,
                executor,
                renderer,
                renderListener,
                logger,
                booleanObservable,
                checkedViewListener,
                checkedStateListener,
                compassControl);
    }

    /**
     * Returns its argument unchanged when it is non-null; otherwise it throws a
     * NullPointerException whose message ends with the given index.
     */
    private static <T> T requireNonNull(T t, int index) {
        if (t == null) {
            throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", index));
        }
        return t;
    }
}
