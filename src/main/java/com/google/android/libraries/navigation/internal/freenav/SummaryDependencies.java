/*
 * Bundles seven providers used by the summary feature and guarantees that none of them is null.
 * The constructor only stores the providers and never calls get() on them, so no dependency is
 * created when this object is built. SummaryDependenciesFactory passes its providers straight
 * through to this constructor.
 */
package com.google.android.libraries.navigation.internal.freenav;

import android.app.Service;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.activity.ActivityTracker;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.notification.NotificationPoster;
import com.google.android.libraries.navigation.internal.notification.NotificationUpdater;

public final class SummaryDependencies {
  private final Provider<NotificationUpdater> dependencyAProvider;
  private final Provider<NotificationPoster> dependencyBProvider;
  private final Provider<Intent> intentProvider;
  private final Provider<ActivityTracker> lifecycleProvider;
  private final Provider<Object> objectProvider;
  private final Provider<Service> serviceProvider;
  private final Provider<SummaryProvider> summaryProviderProvider;

  public SummaryDependencies(
      Provider<Intent> intentProvider,
      Provider<SummaryProvider> summaryProviderProvider,
      Provider<Object> objectProvider,
      Provider<NotificationUpdater> dependencyAProvider,
      Provider<NotificationPoster> dependencyBProvider,
      Provider<ActivityTracker> lifecycleProvider,
      Provider<Service> serviceProvider) {
    // Indexes 1 to 7 follow the parameter order, so a null objectProvider, the third argument,
    // fails with Argument index: 3.
    this.intentProvider = checkNotNull(intentProvider, 1);
    this.summaryProviderProvider = checkNotNull(summaryProviderProvider, 2);
    this.objectProvider = checkNotNull(objectProvider, 3);
    this.dependencyAProvider = checkNotNull(dependencyAProvider, 4);
    this.dependencyBProvider = checkNotNull(dependencyBProvider, 5);
    this.lifecycleProvider = checkNotNull(lifecycleProvider, 6);
    this.serviceProvider = checkNotNull(serviceProvider, 7);
  }

  /**
   * Returns the reference unchanged when non-null; otherwise throws a NullPointerException whose
   * message ends with the one-based argument index.
   */
  private static <T> T checkNotNull(T reference, int i) {
    if (reference != null) {
      return reference;
    }
    // 78 is only an initial capacity; StringBuilder grows if the message plus index is longer, so
    // the value does not change the thrown message.
    StringBuilder sb = new StringBuilder(78);
    sb.append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ");
    sb.append(i);
    throw new NullPointerException(sb.toString());
  }
}
