/*
 * Gathers the globally shared dependencies behind one interface: it extends eleven component and
 * provider interfaces and adds abstract getters for many more services. The single implementation
 * is reached through NavEnvironment.get(), which caches the first value the configured
 * BindingSupplier returns, so NavEnvironment.configure must run before any getter is reached.
 * Callers pull only the pieces they need; RoadSnapFactory.get(), for example, reads the location
 * source and the snap configuration to build a RoadSnappedLocationProvider. Any implementation
 * must supply every getter declared here.
 */
package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.core.BaseComponent;
import com.google.android.libraries.navigation.internal.routes.RouteComponent;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityStateProvider;
import com.google.android.libraries.navigation.internal.components.ApplicationComponent;
import com.google.android.libraries.navigation.internal.lc.PictureDrawableModule;
import com.google.android.libraries.navigation.internal.images.ImageModule;
import com.google.android.libraries.navigation.internal.curvular.CardUpdater;
import com.google.android.libraries.navigation.internal.qz.PinSizeResolver;
import com.google.android.libraries.navigation.internal.rh.MapHost;
import com.google.android.libraries.navigation.internal.icon.RenderCacheHolder;
import com.google.android.libraries.navigation.internal.snapping.SnapConfig;
import com.google.android.libraries.navigation.internal.snapping.SnapState;
import com.google.android.libraries.navigation.internal.vq.NotificationColor;

import java.util.concurrent.Executor;

/**
 * Provides access to globally available dependencies.
 */
public interface NavComponents extends 
        BaseComponent,
        com.google.android.libraries.navigation.internal.styles2.StyleProvider.ProviderHolder, 
        com.google.android.libraries.navigation.internal.nightmode2.NightModeHost, 
        ConnectivityStateProvider, 
        ApplicationComponent, 
        PictureDrawableModule, 
        ImageModule,
        com.google.android.libraries.navigation.internal.config2.ConfigProvider, 
        com.google.android.libraries.navigation.internal.rb.NavigationDelegate, 
        MapHost,
        RenderCacheHolder {

    com.google.android.libraries.navigation.internal.resources.ResourceStore getResourceStore();

    com.google.android.libraries.navigation.internal.network2.RequestSink getRequestSink();

    com.google.android.libraries.navigation.internal.features.NavigationContext getNavigationContext();

    com.google.android.libraries.navigation.internal.dispatch.DispatcherFactory getDispatcherFactory();

    com.google.android.libraries.navigation.internal.dispatch.Dispatcher getDispatcher();

    com.google.android.libraries.navigation.internal.startup2.PlatformInitializer getPlatformInitializer();

    com.google.android.libraries.navigation.internal.ms.EventLogger getEventLogger();

    CardUpdater getCardUpdater();

    PinSizeResolver getPinSizeResolver();

    com.google.android.libraries.navigation.internal.snapping.SnapHost getSnapHost();

    /**
     * Read by RoadSnapFactory.get() together with getLocationSource(), which is not declared here
     * and so comes from one of the extended interfaces.
     */
    SnapConfig getSnapConfig();

    SnapState getSnapState();

    /**
     * The session reports OFF, GUIDING or CRUISING; GuidanceStateUtil.isGuiding returns true for
     * both GUIDING and CRUISING, and false only for OFF.
     */
    com.google.android.libraries.navigation.internal.guidance2.GuidanceSession getGuidanceSession();

    com.google.android.libraries.navigation.internal.foreground.ForegroundNotifier getForegroundNotifier();

    com.google.android.libraries.navigation.internal.ur.SpeechQueue getSpeechQueue();

    com.google.android.libraries.navigation.internal.uv.NavigationListener getNavigationListener();

    NotificationColor getNotificationColor();

    com.google.android.libraries.navigation.internal.channels.ChannelHolder getChannelHolder();

    com.google.android.libraries.navigation.internal.settings.SettingsReader getSettingsReader();

    com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> getSpeechPlayerProvider();

    /**
     * Returns a plain java.util.concurrent Executor, the type that
     * GuidanceSession.addStateListener and ListenerRegistry.register accept for dispatching
     * notifications.
     */
    Executor getExecutor();

    com.google.android.libraries.navigation.internal.visibility.VisibilityTracker.VisibilityTrackerFactory getVisibilityTrackerFactory();

    com.google.android.libraries.navigation.internal.car.ActivityTracker getActivityTracker();

    RouteComponent getRouteComponent();

    com.google.android.libraries.navigation.internal.dx.ListItemFactory getListItemFactory();

    com.google.android.libraries.navigation.internal.lists.ItemHolder getItemHolder();

    com.google.android.libraries.navigation.internal.ek.RadioStatusSource getRadioStatusSource();

    com.google.android.libraries.navigation.internal.controllers.Controller getController();

    com.google.android.libraries.navigation.internal.mapcontrol2.ComponentFactory getComponentFactory();

    com.google.android.libraries.navigation.internal.cuetext.CueRenderer getCueRenderer();

    com.google.android.libraries.navigation.internal.nightmode3.NightModeController getNightModeController();

    com.google.android.libraries.navigation.internal.nightmode2.NightModeState getNightModeState();

    com.google.android.libraries.navigation.internal.themes.ThemeHolder getThemeHolder();
}
