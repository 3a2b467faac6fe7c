/*
 * Paces rendering off Choreographer frame callbacks: each doFrame either reposts itself while the
 * next deadline has not been reached, or marks the frame done and calls the target's onFrame.
 * requestFrame and resumeRegulation post the first callback through scheduleFrame, which posts at
 * most once until a frame renders; suspendRegulation withdraws a pending callback unless a frame
 * was forced. Each callback also records jank against the target frame budget and updates the
 * boost flag from the requested mode. Without a supplied Choreographer, all regulators share one
 * on a background looper thread.
 */
package com.google.android.libraries.navigation.internal.frame;

import android.os.Looper;
import android.view.Choreographer;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.activity.ActivityMonitor;
import com.google.android.libraries.navigation.internal.clearcut.DistributionMetric;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.metrics2.MetricKeys;
import com.google.android.libraries.navigation.internal.model.MapModel;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

import java.util.concurrent.TimeUnit;

public class ActiveFrameRateRegulator implements Choreographer.FrameCallback, FrameRateRegulator {

  private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/ri/a");

  public interface FrameTarget {
    void onFrame();

    void onPauseChanged(boolean isPaused);

    boolean shouldRegulate();
  }

  public static final class ChoreographerThread extends Thread {
    private Choreographer instance = null;

    public ChoreographerThread() {
      super("ChoreographerThread");
    }

    /**
     * Starts the thread on the first call and blocks until run has published the looper's
     * Choreographer; wait releases this monitor so run can enter its synchronized block, and
     * interrupts are swallowed so the loop keeps waiting.
     */
    public final synchronized Choreographer getChoreographer() {
      if (getState() == State.NEW) {
        start();
      }
      while (instance == null) {
        try {
          wait();
        } catch (InterruptedException e) { /* IGNORED */ }
      }
      return instance;
    }

    @Override
    public final void run() {
      // Choreographer.getInstance needs a Looper on the calling thread, so prepare must come
      // first; loop then blocks for the thread's life, delivering the frame callbacks posted to
      // this Choreographer.
      Looper.prepare();
      synchronized (this) {
        instance = Choreographer.getInstance();
        notifyAll();
      }
      Looper.loop();
    }
  }

  public static final class State {
    public static final int STATE_IDLE = 1;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_BOOST = 3;

    private static int[] buildStates() {
      return new int[] {
        STATE_IDLE,
        STATE_ACTIVE,
        STATE_BOOST
      };
    }

    private static final int[] STATES = buildStates();
  }

  private static final ChoreographerThread choreographerThread = new ChoreographerThread();

  private final ActivityMonitor activityMonitor;
  private Choreographer choreographer;
  private final int frameBudgetMs;
  private final FrameTarget frameTarget;
  private final com.google.android.libraries.navigation.internal.util.Clock2 timer;
  private final MapModel timeSource;

  final private float[] samples = new float[8];

  private final LatLng2 scratchPoint = new LatLng2();

  private final DistributionMetric frameTimeRecorder;

  private volatile boolean regulationEnabled = true;
  private int mode = State.STATE_IDLE; // Guarded by synchronized(this).
  private boolean boostActive = false; // Guarded by synchronized(this).

  private boolean forceFrame; // True if requestFrame() was called.
  private boolean frameScheduled; // true if we already have a callback.
  private boolean enabled; // True while suspended.
  private long lastFrameMs;
  private volatile long postedAtMs;
  private long baseTimeMs; // baseTime used for the current frame
  private volatile long throttleMs = TimeUnit.SECONDS.toMillis(1) / 10;
  private volatile long frameRate; // Frames per second
  private volatile long frameIntervalMs; // Frame interval in millis
  private volatile boolean suspended = false;

  private int skipCount = 0;
  private int dropCount = 0;

  private volatile MapModel snapshot;

  public ActiveFrameRateRegulator(com.google.android.libraries.navigation.internal.util.Clock2 clock,
      FrameTarget target, MapModel mapModel, ActivityMonitor activityMonitor, int targetFps,
      ConfigurableMetricSink metricSink, Choreographer choreographer) {
    this.frameTarget = target;
    this.choreographer = choreographer;
    if (choreographer == null) {
      this.choreographer = choreographerThread.getChoreographer();
    }
    // The regulator starts suspended, so no frame is posted until resumeRegulation or requestFrame
    // is called.
    this.enabled = true;
    this.lastFrameMs = 0;
    this.timeSource = mapModel;
    this.activityMonitor = activityMonitor;
    this.snapshot = this.timeSource.snapshot();
    this.timer = clock;
    setFrameRate(30);
    // Used only for jank: 60 fps gives 1000 / 60 = 16 ms, and 0 falls back to 16.
    this.frameBudgetMs = (targetFps == 0 ? 16 : 1000 / targetFps);
    this.frameTimeRecorder = (DistributionMetric) metricSink.metric(MetricKeys.FRAME_JANK);
  }

  @Override
  public final long getFrameRate() {
    return frameRate;
  }

  @Override
  public final synchronized void requestFrame() {
    forceFrame = true;
    scheduleFrame();
  }

  @Override
  public final void setDefaultMode() {
    synchronized (this) {
      mode = State.STATE_IDLE;
    }
  }

  @Override
  public final void setBoostMode() {
    synchronized (this) {
      mode = State.STATE_BOOST;
    }
  }

  private final long getNextFrameDeadline() {
    // The 3 ms slack lets a slightly early vsync still render: at 30 fps the interval is 33 ms, so
    // with base 1000 the deadline is 1030.
    return baseTimeMs + frameIntervalMs - 3;
  }

  @Override
  public void doFrame(long frameTimeNanos) {
    try (final TraceSection unused = Trace.section("ActiveFrameRateRegulator.doFrame()")) {
      final long frameTimeMillis = TimeUnit.NANOSECONDS.toMillis(frameTimeNanos);

      // True while the callback arrives before the deadline; with deadline 1030, a callback at
      // 1016 is throttled and one at 1033 is not.
      boolean throttle =
          getNextFrameDeadline() - frameTimeMillis > 0;

      // Measured between consecutive callbacks, throttled ones included, and skipped after
      // suspension zeroes lastFrameMs or when no activity was seen on the previous callback;
      // callbacks 40 ms apart with a 16 ms budget record 24.
      if (lastFrameMs != 0 && wasActive) {
        // Lateness of this frame against the frame budget, clamped at zero.
        int jank = (int) (frameTimeMillis - lastFrameMs) - frameBudgetMs;
        frameTimeRecorder.record(Math.max(0, jank));
      }

      lastFrameMs = frameTimeMillis;

      // Checked on the next frame to decide whether its jank is recorded.
      wasActive = activityMonitor.isActive();

      if (!throttle) {
        // Past the deadline, a target whose shouldRegulate returns false still keeps the frame
        // deferred.
        throttle = !frameTarget.shouldRegulate();
      }
      if (regulationEnabled && throttle) {
        postedFrames++;

        // frameScheduled stays true while reposting, so scheduleFrame won't post a second callback
        // meanwhile.
        choreographer.postFrameCallback(this);
      } else {
        throttledFrames++;

        synchronized (this) {
          frameScheduled = false;
          forceFrame = false;

          // Boost turns on when boost mode was requested, or in idle mode when the post came
          // before the previous frame's deadline (baseTimeMs is not yet updated); it is cleared
          // only from idle with a late post, and active mode leaves it unchanged. The mode then
          // drops to active.
          if (mode != State.STATE_BOOST
              && (mode != State.STATE_IDLE || postedAtMs >= getNextFrameDeadline())) {
            if (mode == State.STATE_IDLE) {
              boostActive = false;
            }
          } else {
            boostActive = true;
          }

          mode = State.STATE_ACTIVE;
        }

        baseTimeMs = frameTimeMillis;

        snapshot = timeSource.snapshot();

        frameTarget.onFrame();
      }
    }
  }

  private final int frameCounts[] = new int[5];

  private int throttledFrames = 0;
  private int postedFrames = 0;

  private boolean wasActive = false;

  @Override
  public final synchronized void resume() {
    if (enabled) {
      return;
    }
    scheduleFrame();
  }

  /**
   * onPauseChanged is called on every call, even when the suspended state does not change.
   */
  private final synchronized void setSuspended(boolean bypass) {
    frameTarget.onPauseChanged(bypass);
    if (enabled == bypass) {
      return;
    }
    if (bypass) {
      enabled = true;
      // A pending forced frame keeps its callback, so it still renders while suspended.
      if (!forceFrame) {
        choreographer.removeFrameCallback(this);
        this.frameScheduled = false;
      }
    } else {
      enabled = false;
      // Zeroing lastFrameMs keeps the gap spent suspended out of the jank metric.
      lastFrameMs = 0;
      resume();
    }
  }

  @Override
  public final boolean isBoosted() {
    synchronized (this) {
      return boostActive;
    }
  }

  @Override
  public final boolean isFrozen() {
    synchronized (this) {
      return enabled;
    }
  }

  @Override
  public final void resumeRegulation() {
    setSuspended(false);
  }

  @Override
  public final void suspendRegulation() {
    setSuspended(true);
  }

  /**
   * Callers hold this monitor; postedAtMs records the post time that the boost check in doFrame
   * compares against the deadline.
   */
  private final void scheduleFrame() {
    if (!frameScheduled) {
      frameScheduled = true;
      choreographer.postFrameCallback(this);

      postedAtMs = timer.nowMillis();
    }
  }

  @Override
  public void setFrameRate(long fps) {
    // Zero falls back to 30 fps to avoid dividing by zero; 30 fps gives 1000 / 30 = 33 ms by
    // integer division.
    if (fps == 0) {
      fps = 30;
    }
    frameRate = fps;
    frameIntervalMs = TimeUnit.SECONDS.toMillis(1) / fps;
  }
}
