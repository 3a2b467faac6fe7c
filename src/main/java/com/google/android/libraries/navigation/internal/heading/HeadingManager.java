/*
 * Chooses one of three heading providers and keeps it running only while subscribers want heading
 * data. Subscribers are tracked by priority in two maps kept in step. The highest priority
 * present, FAST before SLOW, is pushed to the current provider as a state change. The provider
 * starts on the first registration and stops when the last one leaves. refreshProvider picks the
 * provider from vehicle mode, low-power mode and the navigating flag, and one BusForwarder is
 * moved onto whichever provider is current.
 */
package com.google.android.libraries.navigation.internal.heading;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.EnumMultimaps;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.settings.NavigationSettings;
import com.google.android.libraries.navigation.internal.headingapi.HeadingApi;
import com.google.android.libraries.navigation.internal.headingapi.HeadingProvider;
import com.google.android.libraries.navigation.internal.headingapi.RadioStatusSource;
import com.google.android.libraries.navigation.internal.eventbus.BusSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.navconfig2.DisplaySettings;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.flags.ExperimentFlags;
import com.google.android.libraries.navigation.internal.state.StateHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Selects the correct HeadingProvider and forwards listeners to the current provider.
 */
public final class HeadingManager implements HeadingApi {
  /**
   * Public so HeadingEventHandler can hand it gesture-end events whatever provider is current.
   */
  public final HeadingProvider mainProvider;
  private final HeadingProvider idleProvider;
  /**
   * A SensorEventDispatcher, used while navigating; through its own FixEvent subscription it posts
   * the NavigatingEvent that sets that flag.
   */
  private final HeadingProvider fallbackProvider;
  public final ConfigProvider eventBus;
  private final Executor executor;
  private final BusForwarder listenerAdapter;
  private final HeadingEventHandler eventHandler;
  /**
   * stateByKey and keysByState must stay inverse of each other; registerKey and removeKey are the
   * only places that add or remove keys, and each updates both maps.
   */
  private final Map<Object, HeadingApi.Priority> stateByKey = new HashMap<>();
  private final Map<HeadingApi.Priority, Set<Object>> keysByState =
      EnumMultimaps.newEnumMap(
          HeadingApi.Priority.class);
  private HeadingProvider currentProvider;
  private final StateHolder positionService;
  private boolean started = false;
  /**
   * lowPowerMode, travelMode and navigating are written by HeadingEventHandler; a new value takes
   * effect only when refreshProvider next runs.
   */
  public boolean lowPowerMode = false;
  public NavigationSettings travelMode = NavigationSettings.WALK;
  public boolean navigating = false;

  public HeadingManager(
      ConfigProvider eventBus,
      StateHolder positionService,
      Context context,
      Clock2 clock,
      RadioStatusSource radioStatusSource,
      DisplaySettings displaySettings,
      ScheduledExecutor scheduler,
      Looper mainLooper,
      ScheduledExecutor executor) {
    this.listenerAdapter = new BusForwarder(this);

    LocationSourceAdapter locationProvider =
        new LocationSourceAdapter(radioStatusSource);
    this.mainProvider =
        new LocalTimeMapper(
            locationProvider,
            clock,
            mainLooper,
            executor,
            displaySettings);

    ((LocalTimeMapper) mainProvider).initialize(context);
    this.eventBus = eventBus;
    // Assigned before refreshProvider, since isVehicleMode reads it and requires it to be
    // non-null.
    this.positionService = positionService;
    this.executor = scheduler;
    this.idleProvider = new NoOpCallbacks();
    this.fallbackProvider =
        new SensorEventDispatcher(
            eventBus, scheduler, executor, clock);
    refreshProvider();
    //noinspection ThisEscapedInObjectConstruction
    this.eventHandler = new HeadingEventHandler(this);
    HeadingEventHandler handler = this.eventHandler;
    SubscriberBinding.subscribe(eventBus, handler);
    // Watch for state changes and refresh the provider if the mode changes.
    positionService.addListener(new RefreshOnChangeListener(this), scheduler);
  }

  /** Returns a MutableSet from a multimap. */
  private Set<Object> getKeysFor(HeadingApi.Priority priority) {
    Set<Object> keys = keysByState.get(priority);
    if (keys == null) {
      keys = new HashSet<>();
      keysByState.put(priority, keys);
    }
    return keys;
  }

  /**
   * Returns FAST if any key holds FAST, else SLOW if any holds SLOW, else null when nothing is
   * registered.
   */
  private HeadingApi.Priority highestPriority() {
    if (!getKeysFor(HeadingApi.Priority.FAST)
        .isEmpty()) {
      return HeadingApi.Priority.FAST;
    }
    if (!getKeysFor(HeadingApi.Priority.SLOW)
        .isEmpty()) {
      return HeadingApi.Priority.SLOW;
    }
    return null;
  }

  @Override
  public final synchronized void register(BusSubscriber subscriber, HeadingApi.Priority priority) {
    // With ExperimentFlags.useSlowPriority set, FAST requests are downgraded, so the provider
    // never receives the FAST state change.
    if (priority == HeadingApi.Priority.FAST && ExperimentFlags.useSlowPriority) {
      priority = HeadingApi.Priority.SLOW;
    }
    subscriber.subscribe(eventBus);
    // Registering the same subscriber again replaces its old priority instead of adding a second
    // entry.
    registerKey(subscriber, priority);
    HeadingApi.Priority newPriority =
        Checks.checkNotNull(highestPriority());
    if (!started) {
      currentProvider.start();
      started = true;
    }
    // Runs on every register, including the first, so a new FAST request raises an already running
    // SLOW provider.
    currentProvider.onStateChange(newPriority.stateChange);
  }

  private void removeKey(Object key) {
    HeadingApi.Priority oldPriority = stateByKey.remove(key);
    if (oldPriority != null) {
      getKeysFor(oldPriority).remove(key);
    }
  }

  @Override
  public final synchronized void unregister(BusSubscriber subscriber) {
    subscriber.unsubscribe(eventBus);
    // started is false only when no keys are recorded, because register always sets it, so there
    // is nothing to remove.
    if (!started) {
      return;
    }
    removeKey(subscriber);
    HeadingApi.Priority newPriority = highestPriority();
    // Once the last subscriber is gone, the provider is stopped but stays current and keeps the
    // listener.
    if (newPriority == null) {
      currentProvider.stop();
      started = false;
    } else {
      currentProvider.onStateChange(newPriority.stateChange);
    }
  }

  private void registerKey(Object subscriber, HeadingApi.Priority priority) {
    removeKey(subscriber);
    getKeysFor(priority).add(subscriber);
    stateByKey.put(subscriber, priority);
  }

  /** Checks current heading mode and data requests and switch to appropriate heading provider. */
  public final synchronized void refreshProvider() {
    HeadingProvider newProvider;
    // The idle provider wins over navigating: in vehicle or low-power mode no heading is produced,
    // even during navigation.
    if (isVehicleMode() || lowPowerMode) {
      newProvider = Checks.checkNotNull(idleProvider);
    } else if (navigating) {
      newProvider = Checks.checkNotNull(fallbackProvider);
    } else {
      newProvider = Checks.checkNotNull(mainProvider);
    }
    // Swaps only on a change. The old provider is stopped if running and loses the listener. The
    // new one gains it and, if subscribers exist, is started and given the current highest
    // priority.
    if (newProvider != currentProvider) {
      if (currentProvider != null) {
        if (started) {
          currentProvider.stop();
        }
        currentProvider.removeListener(listenerAdapter);
      }
      newProvider.addListener(listenerAdapter);
      if (started) {
        HeadingApi.Priority newPriority =
            Checks.checkNotNull(highestPriority());
        newProvider.start();
        newProvider.onStateChange(newPriority.stateChange);
      }
      currentProvider = newProvider;
    }
  }

  private boolean isVehicleMode() {
    // True only when the position service is active and travel mode is DRIVE or TWO_WHEELER; any
    // other mode, or an inactive service, gives false.
    return Checks.checkNotNull(this.positionService).isActive()
        && (this.travelMode == NavigationSettings.DRIVE
            || this.travelMode == NavigationSettings.TWO_WHEELER);
  }
}
