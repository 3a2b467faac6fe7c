/*
 * Static factory methods that turn injected dependencies into environment components, keeping no
 * state of their own. Each method hands its arguments to a constructor or static creator, in some
 * cases adapting one first: a context, an executor or a clock.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

import com.google.android.libraries.navigation.internal.analytics.Analytics;
import com.google.android.libraries.navigation.internal.analytics.AnalyticsImpl;
import com.google.android.libraries.navigation.internal.camera.LocationDotController;
import com.google.android.libraries.navigation.internal.camera.MapCameraController;
import com.google.android.libraries.navigation.internal.og.ClearcutLogger;
import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoProto;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.connectivity.DeviceMonitor;
import com.google.android.libraries.navigation.internal.control.Controller;
import com.google.android.libraries.navigation.internal.dispatch.LogEventPublisher;
import com.google.android.libraries.navigation.internal.navconfig2.DisplaySettings;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Lazy;
import com.google.android.libraries.navigation.internal.navprefs.SpeedometerPresenter;
import com.google.android.libraries.navigation.internal.network3.RequestQueue;
import com.google.android.libraries.navigation.internal.networktoolbox.ContextFactory;
import com.google.android.libraries.navigation.internal.nightmode2.NightModeState;
import com.google.android.libraries.navigation.internal.ek.LocationRequestor;
import com.google.android.libraries.navigation.internal.ek.RadioStatusSource;
import com.google.android.libraries.navigation.internal.placeevents.EmptyStatusMessage;
import com.google.android.libraries.navigation.internal.telemetry.Telemetry;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.threading.ThreadType;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.util.Clock2;

/** Factory methods for shared environment components. */
public class ServiceModule {

  public static RequestQueue createAppContext(Application application) {
    // Uses the application-wide context from getApplicationContext rather than the Application
    // object, and passes null as the second argument to ContextFactory.create.
    return ContextFactory.create(application.getApplicationContext(), null);
  }

  /**
   * Exposes a MapCameraController through the Controller interface.
   */
  public static Controller createNavigationController(
      DisplaySettings mapSettings,
      EmptyStatusMessage currentTripInfo,
      ConfigProvider config,
      Clock clock,
      Clock2 clock2,
      DeviceMonitor settings,
      RadioStatusSource sessionListeners,
      Lazy<LocationRequestor> locationRequestor,
      NightModeState nightModeState,
      ExecutorSource executorManager,
      LocationDotController locationDotController) {
    // Every argument passes through in the same order except the ExecutorSource, from which only
    // the UI-thread executor is handed to the controller.
    return new MapCameraController(
        mapSettings,
        currentTripInfo,
        config,
        clock,
        clock2,
        settings,
        sessionListeners,
        locationRequestor,
        nightModeState,
        executorManager.getExecutor(ThreadType.UI_THREAD),
        locationDotController);
  }

  public static SpeedometerPresenter createNavigationFactory(
      ConfigProvider config,
      ClientFactory clientFactory,
      Clock clock,
      NavigationContext navigationContext) {
    // The Clock is wrapped in a ClockAdapter before it reaches SpeedometerPresenter.create. The
    // order also changes: navigationContext comes before the adapted clock there, while
    // clientFactory keeps its second position.
    return SpeedometerPresenter.create(
        config, clientFactory, navigationContext, new ClockAdapter(clock));
  }

  public static Telemetry createTelemetry(
      Application context,
      Clock clock,
      ScheduledExecutor executor,
      ClearcutLogger logger) {
    // Passes all four dependencies straight to the Telemetry constructor in the same order.
    return new Telemetry(context, clock, executor, logger);
  }

  public static Analytics createAnalytics(Application context, LogEventPublisher logger) {
    // Fixes the SDK type to NAVIGATION and uses a constant version string, so callers supply only
    // the context and the publisher.
    return new AnalyticsImpl(
        context, ClientInfoProto.ClientInfo.SdkType.NAVIGATION, "4.3.0", logger);
  }
}
