/*
 * Holds the current client parameters behind a replaceable delegate and forwards every getter to
 * it. A one-count latch makes readers block until the first delegate is installed through update.
 * After that, snapshot() turns a delegate that is not yet a ParamsSnapshot into one built from the
 * delegate's current values, under the object's lock, so concurrent callers share one instance.
 * Later update calls go to that snapshot.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.base.Function2;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.concurrent.LatchWaiter;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.features.BaseNavigationContext;
import com.google.android.libraries.navigation.internal.features.EventListener;
import com.google.android.libraries.navigation.internal.features.EventSink;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.features.Resolver;
import com.google.android.libraries.navigation.internal.attribution.AttributionMap;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.threading.LatchFactory;
import com.google.android.libraries.navigation.internal.message.EncodedTrip;
import com.google.android.libraries.navigation.internal.message.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.navconfig2.SettingsItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Lazily evaluated facade exposing a single snapshot of client parameters.
 */
public final class CachedClientParameters extends BaseNavigationContext {

  /**
   * Created with a count of 1, so the single countDown in setDelegate releases every waiting
   * reader. Further countDowns on a java.util.concurrent latch at zero have no effect.
   */
  private final CountDownLatch readyLatch;
  /**
   * Not read here except to pass into each ParamsSnapshot this class creates.
   */
  private final Provider<EventListener> paramsSource;
  private final Provider<Optional<AttributionMap>> cacheProvider;

  /**
   * Null until the first setDelegate. Volatile so the unlocked fast-path reads see a delegate
   * written under the lock.
   */
  private volatile NavigationContext delegate;

  public CachedClientParameters(
      LatchFactory latchFactory,
      Provider<EventListener> paramsSource,
      Provider<Optional<AttributionMap>> cacheProvider) {
    this.readyLatch = latchFactory.createLatch(1);
    this.paramsSource = paramsSource;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Double-checked conversion: wait for the first delegate, return it directly if it is already a
   * snapshot, otherwise rebuild it as a snapshot once under the lock.
   */
  private final ParamsSnapshot ensureSnapshot() {
    if (this.delegate == null) {
      LatchWaiter.await(readyLatch);
    }
    if (delegate instanceof ParamsSnapshot) {
      return (ParamsSnapshot) delegate;
    }
    // The second instanceof check inside the lock stops two threads that both missed the fast path
    // from each building a snapshot.
    synchronized (this) {
      if (delegate instanceof ParamsSnapshot) {
        return (ParamsSnapshot) delegate;
      }
      // These getters go through resolveDelegate, which returns at once here because the latch has
      // already been released.
      String version = getVersion();
      EncodedTrip statsReporter = getStatsReporter();
      long deadline = getDeadlineMillis();
      // The page list is copied from the map's values, so its order follows that map's iteration
      // order.
      List<SettingsItem> pages = new ArrayList<>(getPagesByType().values());
      ParamsSnapshot snapshot = new ParamsSnapshot(
          version,
          statsReporter,
          deadline,
          pages,
          paramsSource,
          cacheProvider);
      // Replaces the delegate. The latch countDown inside is harmless because the latch already
      // reached zero before this point.
      setDelegate(snapshot);
      return snapshot;
    }
  }

  /**
   * Returns the delegate, waiting on the latch only while it is still null. pageType is used only
   * to label the trace section around the wait.
   */
  private final NavigationContext resolveDelegate(SettingsItem.PageType pageType) {
    if (this.delegate != null) {
      return this.delegate;
    }
    TraceSection trace = Trace.beginSection(new BuilderHolder(pageType));
    // try-with-resources closes the trace section even if the wait throws.
    try (trace) {
      LatchWaiter.await(readyLatch);
    }
    return this.delegate;
  }

  @Override
  public final String getVersion() {
    return resolveDelegate(null).getVersion();
  }

  @Override
  public final List<SettingsItem> getLegacyPages() {
    return resolveDelegate(null).getLegacyPages();
  }

  @Override
  public final Map<SettingsItem.PageType, SettingsItem> getPagesByType() {
    return resolveDelegate(null).getPagesByType();
  }

  @Override
  public final long getDeadlineMillis() {
    return resolveDelegate(null).getDeadlineMillis();
  }

  @Override
  public final EventSink getTileCache() {
    return resolveDelegate(null).getTileCache();
  }

  @Override
  public final EncodedTrip getStatsReporter() {
    return resolveDelegate(null).getStatsReporter();
  }

  @Override
  public final <T extends MessageLiteOrBuilder> NavigationContext.Key<T> getExtension(Function2<NavigationContext, T> extractor) {
    return resolveDelegate(null).getExtension(extractor);
  }

  @Override
  public final SettingsItem getPage(SettingsItem.PageType pageType) {
    // Passes the requested page type so a blocking wait is traced with that page.
    return resolveDelegate(pageType).getPage(pageType);
  }

  @Override
  public final Resolver getLocationService() {
    return resolveDelegate(null).getLocationService();
  }

  /**
   * Sets the delegate parameters and counts down the latch.
   */
  private synchronized void setDelegate(NavigationContext context) {
    // Assigned before the countDown, so any reader released by the latch finds a non-null
    // delegate.
    this.delegate = context;
    this.readyLatch.countDown();
  }

  /**
   * Update with new parameters.
   */
  public final synchronized boolean update(
      String version,
      EncodedTrip statsReporter,
      long deadlineMillis,
      List<SettingsItem> pages) {
    // The first update always installs a fresh snapshot and reports true, whatever the values are.
    if (this.delegate == null) {
      // Initial set
      setDelegate(new ParamsSnapshot(version, statsReporter, deadlineMillis, pages, paramsSource, cacheProvider));
      return true;
    }
    // Goes through snapshot(), so a non-snapshot delegate is converted first. The result is
    // whatever the snapshot's own update reports.
    return snapshot().update(version, statsReporter, deadlineMillis, pages);
  }

  /**
   * Returns the parameters as a {@link ParamsSnapshot}, creating one if needed.
   */
  public final ParamsSnapshot snapshot() {
    return ensureSnapshot();
  }
}
