/*
 * Extends NavComponents with ten getters for shared components. Choose a getter by its return
 * type, because names and types differ: getAppContext yields a RequestQueue, getUsageListener a
 * LifecycleListener such as RefCountedSession, and getNetwork an EventListener. Several of these
 * types are the ones ServiceModule builds: RequestQueue in createAppContext, SpeedometerPresenter
 * in createNavigationFactory, and Telemetry and Analytics in their own create methods.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.analytics.Analytics;
import com.google.android.libraries.navigation.internal.ua.NavComponents;
import com.google.android.libraries.navigation.internal.dispatch.EventListener;
import com.google.android.libraries.navigation.internal.ah.LifecycleListener;
import com.google.android.libraries.navigation.internal.navprefs.SpeedometerPresenter;
import com.google.android.libraries.navigation.internal.network3.RequestQueue;
import com.google.android.libraries.navigation.internal.restrictions.PlateRestrictionState;
import com.google.android.libraries.navigation.internal.kc.RouteOptionsStore;
import com.google.android.libraries.navigation.internal.storage.StorageService;
import com.google.android.libraries.navigation.internal.telemetry.Telemetry;

import timing.TimeSource;

/** Holds common components of the environment. */
public interface NavEnvironment extends NavComponents {

  RequestQueue getAppContext();

  LifecycleListener getUsageListener();

  StorageService getStorage2();

  SpeedometerPresenter getNavigationFactory();

  RouteOptionsStore getPreferences2();

  Telemetry getTelemetry();

  TimeSource getClock2();

  Analytics getAnalytics2();

  EventListener getNetwork();

  PlateRestrictionState getLocation();
}
