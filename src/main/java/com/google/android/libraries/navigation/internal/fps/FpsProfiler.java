/*
 * Times animation frames between stop, which marks a frame's start, and recordFrame, which marks
 * its end. recordFrame takes the clock difference since the last stop, counts it into duration
 * buckets, a 100-slot histogram and running totals, then notifies listeners through onFrameStart.
 * stop resets the start time, restarts the frame-time metric timer, handles the jank timer for the
 * MAIN profiler and notifies onFrameEnd. reportMetrics turns the bucket counts into 30 fps and 60
 * fps percentages for the MAIN profiler, and reset clears the counts and histogram.
 */
package com.google.android.libraries.navigation.internal.fps;

import com.google.android.libraries.navigation.internal.aag.km_2;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.metricdefs.MetricKeys;
import com.google.android.libraries.navigation.internal.metrics2.ViewportMetrics;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.clearcut.EventMetric;
import com.google.android.libraries.navigation.internal.clearcut.IndexedMetric;
import com.google.android.libraries.navigation.internal.clearcut.ScopedTimer;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.Set;

/**
 * Measures frame durations, keeps a histogram of them and reports the share of frames that fit
 * the frame-rate budgets.
 */
public class FpsProfiler {
  private static final d logger =
      d.a("com/google/android/libraries/navigation/internal/nc/a");
  private long totalFrameTime;
  private int totalFrameCount;

  /**
   * Set by stop; until stop first runs it is 0, so a recordFrame before any stop measures the
   * clock's whole now() value.
   */
  private long lastStartTime;
  private int totalFrames;
  /**
   * Frames of at most 16 ms; each of them is also counted in framesUnder33ms, since the buckets
   * overlap.
   */
  private int framesUnder16ms;
  private int framesUnder33ms;
  private int framesOver50ms;

  private final Clock2 clock;
  private final ProfilerType profilerType;
  private ScopedTimer frameTimer;
  private final ScopedTimer jankTimer;
  private final ConfigurableMetricSink metrics;
  private final Set<Listener> listeners = km_2.a();

  private static final int[] PERCENTILES = new int[] {50, 90, 95, 99};

  private volatile int ringIndex;
  private int sampleCount;
  /**
   * Indexed by whole milliseconds, clamped so that frames of 99 ms or longer all land in slot 99.
   */
  private int[] histogram = new int[100];
  private int windowSize = 10;

  /**
   * Stays -1 until the first recordFrame.
   */
  private long lastFrameDuration = -1;

  public FpsProfiler(
      ProfilerType profilerType, Clock2 clock, ConfigurableMetricSink metrics) {
    this.clock = clock;
    this.profilerType = profilerType;
    // Both timers start at construction; stop later cancels and replaces frameTimer, which is why
    // that field is not final.
    this.frameTimer = ((EventMetric) metrics.getMetric(MetricKeys.frameTime)).startTimer();
    this.jankTimer = ((EventMetric) metrics.getMetric(MetricKeys.jankTime)).startTimer();
    this.metrics = metrics;
    // The thread name is read but not used.
    Thread.currentThread().getName();

  }

  private void notifyListenersStart() {
    for (Listener listener : listeners) {
      listener.onFrameStart();
    }
  }

  private void notifyListenersEnd() {
    for (Listener listener : listeners) {
      listener.onFrameEnd();
    }
  }

  public interface Listener {
    /** Called after a frame has been recorded. */
    void onFrameStart();

    /** Called after {@link FpsProfiler#stop} has ended a frame. */
    void onFrameEnd();
  }

  public final void addListener(Listener l) {
    listeners.add(l);
  }

  public final void reset() {
    // Only the bucket counters and the histogram are cleared; totalFrameTime, totalFrameCount,
    // ringIndex and lastStartTime keep their values.
    totalFrames = 0;
    framesUnder33ms = 0;
    framesUnder16ms = 0;
    framesOver50ms = 0;

    sampleCount = 0;
    histogram = new int[100];
  }

  public final void recordFrame() {
    this.lastFrameDuration = clock.now() - lastStartTime;

    // Advance the ring index, wrapping around at 100.
    int nextIndex = ringIndex + 1;
    // Example: index 99 becomes 100, which wraps to 0.
    ringIndex = (nextIndex >= 100) ? 0 : nextIndex;

    frameTimer.stop();
    long elapsedTimeMillis = this.lastFrameDuration;

    // Count frames by duration bucket.
    if (elapsedTimeMillis <= 16) {
      framesUnder16ms++;
    }
    // Lower bounds are inclusive and the upper one exclusive: 16 ms counts in both lower buckets,
    // 33 ms only under 33, 50 ms in none, and 51 ms only over 50.
    if (elapsedTimeMillis <= 33) {
      framesUnder33ms++;
    }
    if (50 < elapsedTimeMillis) {
      framesOver50ms++;
    }
    totalFrames++;

    recordHistogram(elapsedTimeMillis);
    addFrameTime(this.lastFrameDuration);
    notifyListenersStart();
  }

  /** Report metrics on the number and speed of animated frames. */
  public final void reportMetrics() {
    int numFrames = totalFrames;
    int numUnder33ms = framesUnder33ms;
    int numUnder16ms = framesUnder16ms;
    // Returning on zero frames avoids dividing by zero below.
    if (numFrames == 0) {
      return;
    }

    // Only the MAIN profiler reports. Integer percentages truncate: 30 of 40 frames under 33 ms
    // gives 75, and 2 of 3 gives 66.
    if (profilerType == ProfilerType.MAIN) {
      ((IndexedMetric) metrics.getMetric(ViewportMetrics.percentAnimationFrames30Fps))
          .increment(numUnder33ms * 100 / numFrames);
      ((IndexedMetric) metrics.getMetric(ViewportMetrics.percentAnimationFrames60Fps))
          .increment(numUnder16ms * 100 / numFrames);
    }
  }

  public final void removeListener(Listener l) {
    listeners.remove(l);
  }

  private void addFrameTime(long elapsedTime) {
    totalFrameTime += elapsedTime;
    ++totalFrameCount;
  }

  /**
   * Ends the current frame: for the main profiler, updates the jank timer, then resets the start
   * time, cancels and restarts the frame timer and notifies listeners.
   */
  public final void stop(boolean raised, long time) {
    if (profilerType == ProfilerType.MAIN) {
      // The jank timer is stopped only when raised is true and time equals 30; cancel follows in
      // every case.
      if (raised && time == 30) {
        jankTimer.stop();
      }
      jankTimer.cancel();
    }
    lastStartTime = clock.now();
    // The old frame timer is cancelled, not stopped, and a new one started, so each frame's timer
    // runs from this stop until the next recordFrame stops it.
    frameTimer.cancel();
    frameTimer = ((EventMetric) metrics.getMetric(MetricKeys.frameTime)).startTimer();
    notifyListenersEnd();
  }

  private void recordHistogram(long timeMillis) {
    // The long is cast to int before clamping; negative durations fail the range check and are
    // left out of both the histogram and sampleCount.
    final int time = Math.min(99, (int) timeMillis);
    if (0 <= time && 100 > time) {
      histogram[time] = histogram[time] + 1;
      sampleCount++;
    }

  }

  /** Identifier of FpsProfiler instances. */
  public enum ProfilerType {
    MAIN,
    AUXILIARY,
  }
}
