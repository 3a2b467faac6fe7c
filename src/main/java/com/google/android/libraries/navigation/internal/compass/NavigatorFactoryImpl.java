/*
 * Builds a NavigatorSession from the environment's services, settings and clock. The summary
 * listener is wrapped in a holder and gets notification settings through a supplier.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.app.Application;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.NavEnvironment;
import com.google.android.libraries.navigation.internal.config.ClientConfig;
import com.google.android.libraries.navigation.internal.summary.SummaryListener;

/**
 * Creates instances of the concrete {@link Navigator} instance.
 */
final class NavigatorFactoryImpl implements NavigatorFactory {

  @Override
  public final Navigator create(NavEnvironment env) {
    // Warm-up is queued on the background executor, so create returns the session without waiting
    // for it to finish.
    env.getBackgroundExecutor().execute(() -> {
      env.getNavigationService().warmUp();
    });
    return new com.google.android.libraries.navigation.internal.compass.NavigatorSession(
        (ClientConfig) env.getClientConfig(),
        env.getGuidanceController(),
        env.getNavigationService(),
        env.getLocationProvider(),
        env.getApplicationContext(),
        env.getSdkSettings(),
        env.getRouteManager(),
        env.getTimerStats(),
        env.getSessionState(),
        new SummaryListenerHolder(new SummaryListener(
            (Application) env.getApplicationContext(),
            () -> env.getNotificationSettings(),
            env.getNotificationFactory(),
            env.getClock()))
        );
  }
}
