/*
 * Builds SummaryDependencies for the Factory interface. Unlike the controller and provider
 * factories, it never calls get() on its seven providers: each get() hands the same provider
 * objects to a new SummaryDependencies, so every instance shares them and dependency creation is
 * deferred further. Null checks happen only in SummaryDependencies, so create accepts null
 * providers and the failure surfaces on the first get().
 */
package com.google.android.libraries.navigation.internal.freenav;

import android.app.Service;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.activity.ActivityTracker;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.notification.NotificationPoster;
import com.google.android.libraries.navigation.internal.notification.NotificationUpdater;

public final class SummaryDependenciesFactory implements Factory {
  private final Provider<NotificationUpdater> dependencyAProvider;
  private final Provider<NotificationPoster> dependencyBProvider;
  private final Provider<Intent> intentProvider;
  private final Provider<ActivityTracker> lifecycleProvider;
  private final Provider<Object> objectProvider;
  private final Provider<Service> serviceProvider;
  private final Provider<SummaryProvider> summaryProviderProvider;

  /**
   * Stores the providers without validation; the null checks and their index order live in
   * SummaryDependencies.
   */
  private SummaryDependenciesFactory(
      Provider<Intent> intentProvider,
      Provider<SummaryProvider> summaryProviderProvider,
      Provider<Object> objectProvider,
      Provider<NotificationUpdater> dependencyAProvider,
      Provider<NotificationPoster> dependencyBProvider,
      Provider<ActivityTracker> lifecycleProvider,
      Provider<Service> serviceProvider) {
    this.intentProvider = intentProvider;
    this.summaryProviderProvider = summaryProviderProvider;
    this.objectProvider = objectProvider;
    this.dependencyAProvider = dependencyAProvider;
    this.dependencyBProvider = dependencyBProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Each of the seven parameters has a distinct type argument, so passing them in the wrong order
   * fails to compile rather than silently mixing dependencies.
   */
  public static SummaryDependenciesFactory create(
      Provider<Intent> intentProvider,
      Provider<SummaryProvider> summaryProviderProvider,
      Provider<Object> objectProvider,
      Provider<NotificationUpdater> dependencyAProvider,
      Provider<NotificationPoster> dependencyBProvider,
      Provider<ActivityTracker> lifecycleProvider,
      Provider<Service> serviceProvider) {
    return new SummaryDependenciesFactory(
        intentProvider,
        summaryProviderProvider,
        objectProvider,
        dependencyAProvider,
        dependencyBProvider,
        lifecycleProvider,
        serviceProvider);
  }

  @Override
  public final Object get() {
    // Returns a new SummaryDependencies on every call; no instance is cached here.
    return createDependencies();
  }

  private final SummaryDependencies createDependencies() {
    // Passes the provider fields themselves, not provider.get() results, so no dependency is
    // created during this call.
    return newDependencies(
        this.intentProvider,
        this.summaryProviderProvider,
        this.objectProvider,
        this.dependencyAProvider,
        this.dependencyBProvider,
        this.lifecycleProvider,
        this.serviceProvider);
  }

  private static SummaryDependencies newDependencies(
      Provider<Intent> intentProvider,
      Provider<SummaryProvider> summaryProviderProvider,
      Provider<Object> objectProvider,
      Provider<NotificationUpdater> dependencyAProvider,
      Provider<NotificationPoster> dependencyBProvider,
      Provider<ActivityTracker> lifecycleProvider,
      Provider<Service> serviceProvider) {
    // This order is the SummaryDependencies parameter order, which also fixes the index each null
    // provider is reported with, from intentProvider at 1 to serviceProvider at 7.
    return new SummaryDependencies(
        intentProvider,
        summaryProviderProvider,
        objectProvider,
        dependencyAProvider,
        dependencyBProvider,
        lifecycleProvider,
        serviceProvider);
  }
}
