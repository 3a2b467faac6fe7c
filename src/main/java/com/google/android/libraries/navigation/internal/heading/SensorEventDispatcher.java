package com.google.android.libraries.navigation.internal.heading;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.headingevents.FixEvent;
import com.google.android.libraries.navigation.internal.headingevents.GestureEndEvent;
import com.google.android.libraries.navigation.internal.headingevents.NavigatingEvent;
import com.google.android.libraries.navigation.internal.headingapi.HeadingBuckets;
import com.google.android.libraries.navigation.internal.headingapi.HeadingListener;
import com.google.android.libraries.navigation.internal.headingapi.HeadingProvider;
import com.google.android.libraries.navigation.internal.headingapi.StateChange;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.FutureCallbacks;

import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Handles and dispatches heading events from the sensor.
 */
public class SensorEventDispatcher implements HeadingProvider {
  /**
   * The tag string is kept as written for log filtering.
   */
  private static final Logger2 logger = Logger2.create(
      "com/google/android/libraries/navigation/internal/es/e");

  /**
   * Guards only the listener map; the heading fields are volatile and written on the UI thread.
   */
  private final Object lock = new Object();
  /* @GuardedBy("lock") */ private final WeakHashMap<HeadingListener, Object> listeners =
      new WeakHashMap<>();

  /** Last known heading value, in degrees, or -1 when there is none. */
  private volatile float heading = -1;

  /** Last known heading accuracy, expressed as range of degrees, or NaN when unset. */
  private volatile float accuracy = Float.NaN;

  /** The heading bucket value, see {@link HeadingBuckets}. */
  private volatile int headingBucket = -1;

  /** The event bus for event propagation. */
  private final ConfigProvider eventBus;

  /** The scheduled executor service for callbacks. */
  private final ScheduledExecutor scheduler;

  /** A background event executor. */
  private final Executor executor;

  /** A clock for time-related calls. */
  private final Clock2 clock;

  private final FixBridge bridge;

  /** Whether the sensor is actively sending updates. */
  private boolean sensorActive = false;

  /** Whether listeners are notified of updates. */
  private volatile boolean enabled = false;

  /** Time of the last fix event. */
  private long lastFixTime = 0L;

  /** Whether a timeout check is currently scheduled. */
  private boolean timeoutPending = false;

  /** Constructs an instance of {@code SensorEventDispatcher}. */
  public SensorEventDispatcher(
      ConfigProvider eventBus,
      ScheduledExecutor scheduler,
      Executor executor,
      Clock2 clock) {
    this.eventBus = eventBus;
    this.scheduler = scheduler;
    this.executor = executor;
    this.clock = clock;

    bridge = new FixBridge();
    HeadingEventSubscriber.subscribe(eventBus, bridge);
  }

  /** Deactivates the sensor if it timed out, otherwise schedules the next timeout check. */
  private void onTimeoutCheck() {
    // Clears the flag first so scheduleTimeout below can queue the next check.
    timeoutPending = false;
    if (isStale()) {
      setActive(false);
    } else {
      scheduleTimeout();
    }
  }

  /** Resets heading related variables to their initial state of no-heading. */
  private void resetState() {
    heading = -1;
    accuracy = Float.NaN;
    headingBucket = -1;
  }

  /**
   * Must run on the UI thread; at most one check is queued at a time.
   */
  private void scheduleTimeout() {
    ExecutorHook.UI_THREAD.verifyThread(true);

    if (timeoutPending) {
      return;
    }
    // The check fires 2000 ms after the last fix, or at once if that time has already passed.
    long runAt = this.lastFixTime + 2000L;
    long delay = Math.max(0, runAt - clock.currentTimeMillis());
    try {
      FutureCallbacks.addCallback(
          scheduler.schedule(this::onTimeoutCheck, delay, TimeUnit.MILLISECONDS), executor);
    } catch (RejectedExecutionException e) {
      // If the scheduler rejects the check, treat the sensor as timed out.
      setActive(false);
    }
    // Set even after a rejection, so no further checks are queued until onTimeoutCheck runs.
    timeoutPending = true;
  }

  @Override
  public void start() {
    // Only gates listener notification; the sensor state keeps updating while disabled.
    this.enabled = true;
  }

  @Override
  public void stop() {
    this.enabled = false;
  }

  @Override
  public final void onStateChange(StateChange stateChange) {}

  @Override
  public final void handleGestureEnd(GestureEndEvent gestureEndEvent) {}

	private void notifyBucket(int newBucket) {
    if (!enabled) {
      return;
    }

    synchronized (this.lock) {

      for (HeadingListener listener : this.listeners.keySet()) {
        listener.onBucketChanged(newBucket);
      }
    }}

  @Override
  public final void removeListener(HeadingListener listener) {
    synchronized (lock) {
      listeners.remove(listener);
    }
  }

  /**
   * Notifies the registered listeners of the provided heading value.
   *
   * @param heading the newly reported angle in degrees
   */
  private void notifyHeading(float heading) {
    if (!enabled) {
      return;
    }
    synchronized (lock) {

      for (HeadingListener listener : this.listeners.keySet()) {
        // Only the angle is meaningful; the remaining arguments are fixed placeholder values.
        listener.onHeadingChanged(heading, -1000, null, null, null, -1, Float.MAX_VALUE);
      }
    }
  }

  /** Adds a weak reference for the listener. */
  @Override
  public final void addListener(HeadingListener listener) {
    synchronized (lock) {
      listeners.put(listener, null);
    }
  }

  /** Describes whether the sensor is active or not. */
  private void setActive(boolean active) {
    ExecutorHook.UI_THREAD.verifyThread(true);

    // Repeated calls with the same state post no duplicate NavigatingEvent.
    if (active == this.sensorActive) {
      return;
    }

    this.sensorActive = active;
    if (!active) {
      // Clears the heading before announcing inactivity, so readers never see a stale heading as
      // active.
      resetState();
    }
    this.eventBus.post(new NavigatingEvent(active));
  }

  /** Handles fix events. */
  private void onFix(FixEvent fixEvent) {
    ExecutorHook.UI_THREAD.verifyThread(true);

    // Capture the timestamp.
    this.lastFixTime = fixEvent.getTimeMs();
    // Updates the heading.
    this.heading = fixEvent.getHeading();

    // Updates the accuracy and heading bucket.
    this.accuracy = fixEvent.getAccuracy();
    // Kept so listeners are told only when the bucket actually changes.
    int lastReportedBucket = this.headingBucket;
    // We take the ceil of accuracy as it may not be an integer because of arithmetic operations.
    this.headingBucket = HeadingBuckets.fromAccuracy((int) Math.ceil(accuracy));
    // Any accuracy of 25 degrees or better overrides the computed bucket with bucket 4.
    if (accuracy <= 25.0f) {
      this.headingBucket = 4;
    }

    // Triggers active callback if we're not yet active.
    setActive(true);

    if (lastReportedBucket != this.headingBucket) {
      notifyBucket(this.headingBucket);
    }

    notifyHeading(heading);

    // Postpones the timeout check.
    scheduleTimeout();
  }
  /** Hub class that forwards FixEvents from SubscriberBase to the outer class. */
  public final class FixBridge {
    /** Forwards the fix event to the outer class. */
    public final void forward(FixEvent fixEvent) {
      onFix(fixEvent);
    }
  }

  /**
   * A fix exactly 2000 ms old already counts as stale.
   */
  private boolean isStale() {
    return (clock.currentTimeMillis() - lastFixTime) >= 2000L;
  }
}
