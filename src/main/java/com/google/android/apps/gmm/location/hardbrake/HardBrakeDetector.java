/*
 * Turns raw Android sensor events into rate-limited samples and feeds them to one of two
 * hard-braking strategies, which may return an event built from every buffered sample. The outer
 * class keeps one Averager per three-axis stream and a last-emit timestamp per stream. Once an
 * event's timestamp reaches the last emit plus the sample period, the average (or the single value
 * for light and smoothed input) becomes a HardBrakeSample handed to the active detector. configure
 * must run before any event method, since it creates that detector and its queues. Accelerometer
 * and gyroscope samples return the result of emitEvent, which applies the strategy's candidate
 * test, random sampling and a size limit before building the event and resetting; other streams
 * are only queued.
 */
package com.google.android.apps.gmm.location.hardbrake;

import android.hardware.SensorEvent;

import com.google.android.libraries.navigation.internal.aag.ca_2;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.navconfig.a_2;
import com.google.android.libraries.navigation.internal.abc.g_2;
import com.google.android.libraries.navigation.internal.abe.m_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cz;
import com.google.android.libraries.navigation.internal.navconfig2.bf;
import com.google.android.libraries.navigation.internal.location.r_2;

import java.math.RoundingMode;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Random;

/**
 * HardBrakeDetector is responsible for detecting harsh braking of the vehicle and
 * returning the events of harsh braking to the caller. Since the sensors have different
 * sampling rates, {@code HardBrakeDetector} averages each sensor down to the configured
 * sampling period before passing samples on.
 */
public class HardBrakeDetector {
  public static final d logger =
      d.a("com/google/android/apps/gmm/location/hardbrake/a");

  /**
   * Timestamp of the last emitted sample per stream, written as follows: processAccel and
   * processGyro write their own fields, processSmoothedValue writes lastLinearEventNanos,
   * processLinear writes lastRotationEventNanos, processRotation writes lastPressureEventNanos,
   * processMagnetic writes lastMagneticEventNanos. All start at zero, so the first accumulated
   * event with a timestamp of at least one period emits at once.
   */
  public long lastAccelEventNanos;
  public long lastGyroEventNanos;
  public long lastLinearEventNanos;
  public long lastRotationEventNanos;
  public long lastPressureEventNanos;
  public long lastMagneticEventNanos;
  /**
   * Active strategy; null until configure runs, so every process and on method needs configure
   * first.
   */
  public HardBrakeDetectorBase detector;

  private long lastLightEventNanos;
  /**
   * Each averager gathers the events between two emits of one three-axis stream; light and
   * smoothed input bypass averaging.
   */
  private Averager accelAverager = new Averager();
  private Averager gyroAverager = new Averager();

  private Averager linearAverager = new Averager();
  private Averager rotationAverager = new Averager();
  private Averager magneticAverager = new Averager();

  /**
   * Passed to estimateSmoothed; while null, processSmoothedValue hands recordPeak a null estimate.
   */
  private SensorSignalProcessingJni processor;

  /**
   * Accumulates the event and, once the sample period since the last accel emit has elapsed,
   * passes the average to the detector and returns what onAccelSample returns, else null. Example
   * with a 20 ms period and last emit at 100 ms: events at 105 and 115 ms only accumulate, the one
   * at 120 ms is included in the average and emitted, and 120 ms becomes the new last emit.
   */
  private final r_2 processAccel(long timestampNanos, float[] values) {
    boolean accumulated = accelAverager.accumulate(values);
    r_2 result = null;
    // Arrays whose length isn't 3 are refused by the averager, so they neither count nor trigger
    // an emit.
    if (!accumulated) {
      return null;
    }
    long last = lastAccelEventNanos;
    if (timestampNanos >= detector.getSamplePeriodNanos() + last) {
      HardBrakeSample sample = HardBrakeSample.create(timestampNanos, accelAverager.average());
      lastAccelEventNanos = sample.timestampNanos();
      result = detector.onAccelSample(sample);
      // Reset only after an emit, so every event between emits counts toward the next average.
      accelAverager.reset();
    }
    return result;
  }

  /**
   * Same averaging as processAccel, but the sample is only queued through enqueueLight, which both
   * strategies store in magneticQueue; its timing lives in lastRotationEventNanos.
   */
  private final void processLinear(long timestampNanos, float[] values) {
    if (!linearAverager.accumulate(values)) {
      return;
    }
    long last = lastRotationEventNanos;
    if (timestampNanos >= detector.getSamplePeriodNanos() + last) {
      HardBrakeSample sample = HardBrakeSample.create(timestampNanos, linearAverager.average());
      lastRotationEventNanos = sample.timestampNanos();
      detector.enqueueLight(sample);
      linearAverager.reset();
    }
  }

  /**
   * Averages into a three-axis sample queued through enqueueLinear, which both strategies store in
   * lightQueue; timing uses lastPressureEventNanos. Event arrays whose length isn't 3 are dropped
   * by the averager.
   */
  private final void processRotation(long timestampNanos, float[] values) {
    if (!rotationAverager.accumulate(values)) {
      return;
    }
    long last = lastPressureEventNanos;
    if (timestampNanos >= detector.getSamplePeriodNanos() + last) {
      HardBrakeSample sample = HardBrakeSample.create(timestampNanos, rotationAverager.average());
      lastPressureEventNanos = sample.timestampNanos();
      detector.enqueueLinear(sample);
      rotationAverager.reset();
    }
  }

  /**
   * Returns the detector result for the accel sample this event completes, or null.
   */
  public final r_2 onAccelEvent(SensorEvent event) {
    return processAccel(event.timestamp, event.values);
  }

  public final void onLinearEvent(SensorEvent event) {
    processLinear(event.timestamp, event.values);
  }

  /**
   * Gyroscope counterpart of processAccel; an emitted average goes to onGyroSample and its result
   * is returned.
   */
  public final r_2 processGyro(long timestampNanos, float[] values) {
    boolean accumulated = gyroAverager.accumulate(values);
    r_2 result = null;
    if (!accumulated) {
      return null;
    }
    long last = lastGyroEventNanos;
    if (timestampNanos >= detector.getSamplePeriodNanos() + last) {
      HardBrakeSample sample = HardBrakeSample.create(timestampNanos, gyroAverager.average());
      lastGyroEventNanos = sample.timestampNanos();
      result = detector.onGyroSample(sample);
      gyroAverager.reset();
    }
    return result;
  }

  /**
   * Arrays shorter than three are ignored and longer ones are cut to their first three values, so
   * this stream always fits the averager; emitted averages go through enqueueRotation into
   * peakWindowQueue.
   */
  public void processMagnetic(long timestampNanos, float[] values) {
    if (values.length < 3) {
      return;
    }
    // Only the first three components are averaged.
    if (!magneticAverager.accumulate(Arrays.copyOf(values, 3))) {
      return;
    }
    long last = this.lastMagneticEventNanos;
    if (timestampNanos >= detector.getSamplePeriodNanos() + last) {
      HardBrakeSample sample = HardBrakeSample.create(timestampNanos, magneticAverager.average());
      this.lastMagneticEventNanos = sample.timestampNanos();
      detector.enqueueRotation(sample);
      magneticAverager.reset();
    }
  }

  public final void onRotationEvent(SensorEvent event) {
    processRotation(event.timestamp, event.values);
  }

  public final void onMagneticEvent(SensorEvent event) {
    processMagnetic(event.timestamp, event.values);
  }

  /**
   * Scalar stream without averaging: values arriving before the period has elapsed are dropped,
   * and an emitted one-value sample goes through enqueuePressure into linearQueue. Example with a
   * 20 ms period and last emit at 100 ms: 110 ms is dropped, 120 ms is emitted, 130 ms is dropped.
   */
  public final void processLight(long timestampNanos, float value) {
    long last = this.lastLightEventNanos;
    if (timestampNanos >= detector.getSamplePeriodNanos() + last) {
      HardBrakeSample sample = HardBrakeSample.create(timestampNanos, new float[] {value});
      this.lastLightEventNanos = sample.timestampNanos();
      detector.enqueuePressure(sample);
    }
  }

  /**
   * Rate-limits a scalar like processLight, queues it through enqueuePeakWindow into rotationQueue
   * and then requests a smoothed estimate over that same queue, which already holds the new
   * sample. The estimate, or null without a processor or when estimation fails, goes to recordPeak
   * with the raw timestamp; both strategies ignore null.
   */
  public final void processSmoothedValue(long timestampNanos, float value) {
    long last = this.lastLinearEventNanos;
    if (timestampNanos >= this.detector.getSamplePeriodNanos() + last) {
      HardBrakeSample sample = HardBrakeSample.create(timestampNanos, new float[] {value});
      this.lastLinearEventNanos = sample.timestampNanos();
      this.detector.enqueuePeakWindow(sample);
      HardBrakeDetectorBase detector = this.detector;
      SensorSignalProcessingJni processor = this.processor;
      // The smoothed estimate is computed against the rotation queue over a 0.9 s window.
      detector.recordPeak(
          processor == null
              ? null
              : detector.estimateSmoothed(processor, sample, detector.rotationQueue, 900_000_000L),
          timestampNanos);
    }
  }

  /**
   * Both strategies leave the array untouched unless its length is 3.
   */
  public final void fillAxisValidity(boolean[] validity) {
    detector.fillAxisValidity(validity);
  }

  /**
   * Zeroes every last-emit timestamp and resets the strategy; the averagers keep any partial sums.
   */
  public final void reset() {
    lastAccelEventNanos = 0L;
    lastLinearEventNanos = 0L;
    lastLightEventNanos = 0L;
    lastRotationEventNanos = 0L;
    lastPressureEventNanos = 0L;
    lastMagneticEventNanos = 0L;
    lastGyroEventNanos = 0L;
    detector.reset();
  }

  /**
   * params.k selects the window strategy, otherwise the simple one; the new detector replaces the
   * old one with all its queues and peak state, and its configure then builds queues for these
   * parameters.
   */
  public final void configure(bf params) {
    if (params.k) {
      detector = new WindowHardBrakeDetector(params);
    } else {
      detector = new SimpleHardBrakeDetector(params);
    }
    detector.configure(params);
  }

  /**
   * Per-axis running sums and counts for three-axis input; NaN components are skipped per axis, so
   * one missing axis does not spoil the others.
   */
  public static class Averager {
    private float[] sums = new float[3];
    private int[] counts = new int[3];

    public final void reset() {
      Arrays.fill(sums, 0f);
      Arrays.fill(counts, 0);
    }

    /**
     * Divides each sum by its own count without changing state; an axis that saw only NaN gives
     * 0/0, which is NaN. Example: (1, NaN, 3) then (3, 2, 5) give sums (4, 2, 8), counts (2, 1, 2)
     * and average (2, 2, 4).
     */
    public final float[] average() {
      float[] avg = sums.clone();
      for (int i = 0; i < avg.length; i++) {
        avg[i] /= counts[i];
      }
      return avg;
    }

    /**
     * Returns false and changes nothing when the length isn't 3; otherwise true, even if every
     * value was NaN.
     */
    public boolean accumulate(float[] values) {
      if (values.length != sums.length) {
        return false;
      }
      for (int i = 0; i < sums.length; i++) {
        if (!Float.isNaN(values[i])) {
          sums[i] += values[i];
          ++counts[i];
        }
      }
      return true;
    }

  }

  /**
   * Base for the hard-braking detection strategies: collects the per-sensor samples in queues
   * and builds the brake event proto once a candidate has been detected and passes sampling.
   */
  public abstract static class HardBrakeDetectorBase {
    /**
     * Holds bf.a until a subclass constructor or configure replaces it.
     */
    public bf params;
    /**
     * Source for passesSampling; configure replaces it.
     */
    private Random random;

    /**
     * Routing in both strategies: enqueueLight fills magneticQueue, enqueueLinear fills
     * lightQueue, enqueueRotation fills peakWindowQueue, enqueuePressure fills linearQueue,
     * enqueuePeakWindow fills rotationQueue and recordPeak fills pressureQueue.
     */
    public Queue<HardBrakeSample> accelQueue;

    public Queue<HardBrakeSample> gyroQueue;

    public Queue<HardBrakeSample> linearQueue;

    public Queue<HardBrakeSample> rotationQueue;

    public Queue<HardBrakeSample> pressureQueue;

    public Queue<HardBrakeSample> magneticQueue;

    public Queue<HardBrakeSample> lightQueue;

    public Queue<HardBrakeSample> peakWindowQueue;

    public HardBrakeDetectorBase() {
      params = bf.a;
      random = new Random();

      accelQueue = new ArrayDeque<>();
      gyroQueue = new ArrayDeque<>();
      linearQueue = new ArrayDeque<>();
      rotationQueue = new ArrayDeque<>();
      pressureQueue = new ArrayDeque<>();
      magneticQueue = new ArrayDeque<>();
      lightQueue = new ArrayDeque<>();
      peakWindowQueue = new ArrayDeque<>();
    }

    /**
     * 1000 divided by p.e, rounded; p.e of 50 gives 20 ms.
     */
    public static int computeSamplePeriodMillis(bf p) {
      return Math.round(1000f / p.e);
    }

    /**
     * Same rounding in nanoseconds: params.e of 50 gives 20,000,000. Math.round of a float returns
     * an int, so the result tops out at Integer.MAX_VALUE, about 2.1 s.
     */
    public long getSamplePeriodNanos() {
      return Math.round(1_000_000_000f / params.e);
    }

    /**
     * Microsecond form; params.e of 50 gives 20,000.
     */
    public int getSamplePeriodMicros() {
      return Math.round(1_000_000f / params.e);
    }

    public abstract r_2 onAccelSample(HardBrakeSample sample);

    public abstract r_2 onGyroSample(HardBrakeSample sample);

    public abstract void enqueueLinear(HardBrakeSample sample);

    public abstract void enqueueRotation(HardBrakeSample sample);

    public abstract void enqueuePressure(HardBrakeSample sample);

    public abstract void enqueueLight(HardBrakeSample sample);

    public abstract void enqueuePeakWindow(HardBrakeSample sample);

    public abstract void recordPeak(HardBrakeSample sample, long timeNanos);

    public abstract void reset();

    public abstract boolean hasPendingEvents();

    public abstract void fillAxisValidity(boolean[] validity);

    public abstract Long findPeakTime();

    public abstract boolean isBrakeCandidate();

    /**
     * Keeps a candidate with probability params.c when both gyroQueue and rotationQueue are empty,
     * else params.d, because nextFloat lies in [0, 1); 0.25 keeps about one in four, 0 keeps none
     * and 1 or more keeps all.
     */
    public boolean passesSampling() {
      if (gyroQueue.isEmpty() && rotationQueue.isEmpty()) {
        return random.nextFloat() < params.c;
      }
      return random.nextFloat() < params.d;
    }

    /**
     * Returns the brake event if a detected candidate passes sampling and the size limit,
     * otherwise null. Resets the detector after building the event.
     */
    public r_2 emitEvent() {
      // Nothing is reset on this path, so samples and peak state keep building until the strategy
      // reports a candidate.
      if (!isBrakeCandidate()) {
        return null;
      }

      // Reset clears the peak state, so the next sample starts a fresh search instead of drawing
      // again for this peak.
      if (!passesSampling()) {
        reset();
        return null;
      }

      a_2.a_3 builder = (a_2.a_3) a_2.a.q();
      // The peak time is the reference for every offset below; both strategies report a candidate
      // only once a peak time exists.
      Long peakTimeNanos = findPeakTime();
      if (peakTimeNanos == null) {
        throw new IllegalStateException(
                "Attempted to create a HardBrakeEvent when no peak has been detected.");
      }
      long center = peakTimeNanos;
      // Each accel sample becomes one entry: field c gets the nanosecond offset to the peak passed
      // to g_2.a with 1,000,000 and HALF_UP and narrowed to int, then a nested message gets x, y
      // and z under presence bits 1, 2 and 4 and is set as field d with bit 2.
      for (HardBrakeSample s : accelQueue) {
        a_2.c_2.a_3 p = (a_2.c_2.a_3) a_2.c_2.a.q();

        // Samples before the peak give negative offsets.
        int t = (int) g_2.a(
            s.timestampNanos() - center, 1_000_000, RoundingMode.HALF_UP);
        if (!p.b.B()) {
          p.r();
        }
        a_2.c_2 ap = (a_2.c_2) p.b;
        ap.b |= 1;
        ap.c = t;

        ap_2.b_2 av = (a_2.f_2.a_3) a_2.f_2.a.q();

        float x = s.values()[0];
        if (!av.b.B()) {
          av.r();
        }
        a_2.f_2 xv = (a_2.f_2) av.b;
        xv.b |= 1;
        xv.c = x;

        float y = s.values()[1];
        if (!av.b.B()) {
          av.r();
        }
        a_2.f_2 yv = (a_2.f_2) av.b;
        yv.b |= 2;
        yv.d = y;

        float z = s.values()[2];
        if (!av.b.B()) {
          av.r();
        }
        a_2.f_2 zv = (a_2.f_2) av.b;
        zv.b |= 4;
        zv.e = z;

        if (!p.b.B()) {
          p.r();
        }
        a_2.c_2 ap1 = (a_2.c_2) p.b;
        a_2.f_2 v = (a_2.f_2) av.p();
        Objects.requireNonNull(v);
        ap1.d = v;
        ap1.b |= 2;
        builder.a(p);
      }

      // Magnetic-queue samples, which are averaged linear events, are written the same way into
      // their own message type and added through builder.a.
      for (HardBrakeSample s : magneticQueue) {
        a_2.b_2.a_3 p = (a_2.b_2.a_3) a_2.b_2.a.q();

        int t =
            (int) g_2.a(
                s.timestampNanos() - center, 1_000_000, RoundingMode.HALF_UP);
        if (!p.b.B()) {
          p.r();
        }
        a_2.b_2 bp = (a_2.b_2) p.b;
        bp.b |= 1;
        bp.c = t;

        ap_2.b_2 bv = (a_2.f_2.a_3) a_2.f_2.a.q();

        float x = s.values()[0];
        if (!bv.b.B()) {
          bv.r();
        }
        a_2.f_2 xv = (a_2.f_2) bv.b;
        xv.b |= 1;
        xv.c = x;

        float y = s.values()[1];
        if (!bv.b.B()) {
          bv.r();
        }
        a_2.f_2 yv = (a_2.f_2) bv.b;
        yv.b |= 2;
        yv.d = y;

        float z = s.values()[2];
        if (!bv.b.B()) {
          bv.r();
        }
        a_2.f_2 zv = (a_2.f_2) bv.b;
        zv.b |= 4;
        zv.e = z;

        if (!p.b.B()) {
          p.r();
        }
        a_2.b_2 bp1 = (a_2.b_2) p.b;
        a_2.f_2 v = (a_2.f_2) bv.p();
        Objects.requireNonNull(v);
        bp1.d = v;
        bp1.b |= 2;
        builder.a(p);
      }

      // Light-queue samples, which are averaged rotation events, reuse the accel message type but
      // go to builder.b.
      for (HardBrakeSample s : lightQueue) {
        a_2.c_2.a_3 p = (a_2.c_2.a_3) a_2.c_2.a.q();

        int t =
            (int) g_2.a(
                s.timestampNanos() - center, 1_000_000, RoundingMode.HALF_UP);
        if (!p.b.B()) {
          p.r();
        }
        a_2.c_2 ap = (a_2.c_2) p.b;
        ap.b |= 1;
        ap.c = t;

        ap_2.b_2 beyeToken = (a_2.f_2.a_3) a_2.f_2.a.q();

        float x = s.values()[0];
        if (!beyeToken.b.B()) {
          beyeToken.r();
        }
        a_2.f_2 xv = (a_2.f_2) beyeToken.b;
        xv.b |= 1;
        xv.c = x;

        float y = s.values()[1];
        if (!beyeToken.b.B()) {
          beyeToken.r();
        }
        a_2.f_2 yv = (a_2.f_2) beyeToken.b;
        yv.b |= 2;
        yv.d = y;

        float z = s.values()[2];
        if (!beyeToken.b.B()) {
          beyeToken.r();
        }
        a_2.f_2 zv = (a_2.f_2) beyeToken.b;
        zv.b |= 4;
        zv.e = z;

        if (!p.b.B()) {
          p.r();
        }
        a_2.c_2 ap1 = (a_2.c_2) p.b;
        a_2.f_2 v = (a_2.f_2) beyeToken.p();
        Objects.requireNonNull(v);
        ap1.d = v;
        ap1.b |= 2;

        builder.b(p);
      }

      // Linear-queue samples come from processLight and hold one value, so only values()[0] is
      // written, as field d with bit 2.
      for (HardBrakeSample s : linearQueue) {
        a_2.e.a_3 p = (a_2.e.a_3) a_2.e.a.q();

        int t =
            (int) g_2.a(
                s.timestampNanos() - center, 1_000_000, RoundingMode.HALF_UP);
        if (!p.b.B()) {
          p.r();
        }
        a_2.e ap = (a_2.e) p.b;
        ap.b |= 1;
        ap.c = t;

        float x = s.values()[0];
        if (!p.b.B()) {
          p.r();
        }
        a_2.e e = (a_2.e) p.b;
        e.b |= 2;
        e.d = x;

        builder.a(p);
      }

      // Rotation-queue samples are the one-value smoothed inputs; same layout as the linear queue
      // but added through builder.b.
      for (HardBrakeSample s : rotationQueue) {
        a_2.e.a_3 p = (a_2.e.a_3) a_2.e.a.q();

        int t =
            (int) g_2.a(
                s.timestampNanos() - center, 1_000_000, RoundingMode.HALF_UP);
        if (!p.b.B()) {
          p.r();
        }
        a_2.e ap = (a_2.e) p.b;
        ap.b |= 1;
        ap.c = t;

        float x = s.values()[0];
        if (!p.b.B()) {
          p.r();
        }
        a_2.e e = (a_2.e) p.b;
        e.b |= 2;
        e.d = x;

        builder.b(p);
      }

      // Gyro samples keep all three axes and go to builder.c.
      for (HardBrakeSample s : gyroQueue) {
        a_2.c_2.a_3 p = (a_2.c_2.a_3) a_2.c_2.a.q();

        int t =
            (int) g_2.a(
                s.timestampNanos() - center, 1_000_000, RoundingMode.HALF_UP);
        if (!p.b.B()) {
          p.r();
        }
        a_2.c_2 ap = (a_2.c_2) p.b;
        ap.b |= 1;
        ap.c = t;

        ap_2.b_2 bv = (a_2.f_2.a_3) a_2.f_2.a.q();

        float x = s.values()[0];
        if (!bv.b.B()) {
          bv.r();
        }
        a_2.f_2 xv = (a_2.f_2) bv.b;
        xv.b |= 1;
        xv.c = x;

        float y = s.values()[1];
        if (!bv.b.B()) {
          bv.r();
        }
        a_2.f_2 yv = (a_2.f_2) bv.b;
        yv.b |= 2;
        yv.d = y;

        float z = s.values()[2];
        if (!bv.b.B()) {
          bv.r();
        }
        a_2.f_2 zv = (a_2.f_2) bv.b;
        zv.b |= 4;
        zv.e = z;

        if (!p.b.B()) {
          p.r();
        }
        a_2.c_2 ap1 = (a_2.c_2) p.b;
        a_2.f_2 v = (a_2.f_2) bv.p();
        Objects.requireNonNull(v);
        ap1.d = v;
        ap1.b |= 2;
        builder.c(p);
      }

      // Only the first value is stored, in the nested message's second slot (field d, bit 2), and
      // the entry goes to builder.d.
      for (HardBrakeSample s : pressureQueue) {
        a_2.c_2.a_3 p = (a_2.c_2.a_3) a_2.c_2.a.q();

        int t =
            (int) g_2.a(
                s.timestampNanos() - center, 1_000_000, RoundingMode.HALF_UP);
        if (!p.b.B()) {
          p.r();
        }
        a_2.c_2 ap = (a_2.c_2) p.b;
        ap.b |= 1;
        ap.c = t;

        ap_2.b_2 pv = (a_2.f_2.a_3) a_2.f_2.a.q();

        float x = s.values()[0];
        if (!pv.b.B()) {
          pv.r();
        }
        a_2.f_2 yv = (a_2.f_2) pv.b;
        yv.b |= 2;
        yv.d = x;

        if (!p.b.B()) {
          p.r();
        }
        a_2.c_2 ap1 = (a_2.c_2) p.b;
        a_2.f_2 v = (a_2.f_2) pv.p();
        Objects.requireNonNull(v);
        ap1.d = v;
        ap1.b |= 2;
        builder.d(p);
      }

      // Peak-window samples, which are averaged magnetic events, fill all three slots and set the
      // nested message through field d_3.
      for (HardBrakeSample s : peakWindowQueue) {
        a_2.d.a_3 p = (a_2.d.a_3) a_2.d.a.q();

        int t =
            (int) g_2.a(
                s.timestampNanos() - center, 1_000_000, RoundingMode.HALF_UP);
        if (!p.b.B()) {
          p.r();
        }
        a_2.d ap = (a_2.d) p.b;
        ap.b |= 1;
        ap.c = t;

        ap_2.b_2 pv = (a_2.f_2.a_3) a_2.f_2.a.q();

        float x = s.values()[0];
        if (!pv.b.B()) {
          pv.r();
        }
        a_2.f_2 xv = (a_2.f_2) pv.b;
        xv.b |= 1;
        xv.c = x;

        float y = s.values()[1];
        if (!pv.b.B()) {
          pv.r();
        }
        a_2.f_2 yv = (a_2.f_2) pv.b;
        yv.b |= 2;
        yv.d = y;

        float z = s.values()[2];
        if (!pv.b.B()) {
          pv.r();
        }
        a_2.f_2 zv = (a_2.f_2) pv.b;
        zv.b |= 4;
        zv.e = z;

        if (!p.b.B()) {
          p.r();
        }
        a_2.d ap1 = (a_2.d) p.b;
        a_2.f_2 v = (a_2.f_2) pv.p();
        Objects.requireNonNull(v);
        ap1.d_3 = v;
        ap1.b |= 2;
        builder.a(p);
      }

      // Once every queue has been read the detector is reset, whether or not the event is
      // returned.
      reset();

      a_2 event = (a_2) builder.p();
      // event.a with a null argument yields the length compared with params.m.
      int len = event.a((cz) null);
      if ((long) len > params.m) {
        // discard events larger than the configured size limit
        reset();
        return null;
      }
      // Integer division drops the sub-millisecond part: a peak at 5,123,999,999 ns is reported as
      // 5123.
      return new r_2(center / 1_000_000, event);
    }

    /**
     * Copies each queued sample's timestamp and first value into parallel arrays in queue order
     * and hands them, with the new sample's time and first value and the lookahead in nanoseconds,
     * to SensorSignalProcessingJni.smooth. Returns null for an empty queue or when the result's
     * first value is NaN.
     */
    public HardBrakeSample estimateSmoothed(SensorSignalProcessingJni processor,
                                             HardBrakeSample sample,
                                             Queue<HardBrakeSample> queue,
                                             long lookahead) {
      if (queue.isEmpty()) {
        return null;
      }

      long[] timestamps = new long[queue.size()];
      float[] values = new float[queue.size()];

      int i = 0;
      Iterator<HardBrakeSample> it = queue.iterator();
      while (it.hasNext()) {
        HardBrakeSample s = it.next();
        timestamps[i] = s.timestampNanos();
        values[i] = s.values()[0];
        i++;
      }

      HardBrakeSample smoothed =
              SensorSignalProcessingJni.smooth(
                  timestamps, values, sample.timestampNanos(), sample.values()[0], lookahead);
      if (Double.isNaN(smoothed.values()[0])) {
        return null;
      }
      return smoothed;
    }

    /**
     * Stores the parameters and starts a new random source.
     */
    public void configure(bf params) {
      this.params = params;
      this.random = new Random();
    }
  }

  /**
   * Detector that tracks the strongest accelerometer, gyroscope and smoothed samples and keeps
   * the samples in size-limited queues.
   */
  public final class SimpleHardBrakeDetector extends HardBrakeDetectorBase {
    /**
     * Strongest accel magnitude since the last reset and its timestamp; findPeakTime compares it
     * with params.g.
     */
    private float maxValue;
    private long maxTime;

    /**
     * Strongest gyro magnitude and its time; compared with params.h.
     */
    private float peakA;
    private long peakTimeA;

    /**
     * Strongest smoothed-estimate magnitude and the time recordPeak received with it; also
     * compared with params.h.
     */
    private float peakB;
    private long peakTimeB;

    /**
     * Latest gyro sample, read by fillAxisValidity.
     */
    private HardBrakeSample peakSample;

    public SimpleHardBrakeDetector(bf params) {
      super();
      this.params = params;

      maxValue = 0;
      maxTime = 0;
    }

    /**
     * Capacity is one more than the number of sample periods in params.f milliseconds: f of 2000
     * at a 20 ms period gives 101.
     */
    private static ca_2<com.google.android.apps.gmm.location.hardbrake.HardBrakeSample>
        createQueue(bf p) {
      int size = p.f / computeSamplePeriodMillis(p) + 1;
      return ca_2.a(size);
    }

    @Override
    public r_2 onAccelSample(HardBrakeSample sample) {
      accelQueue.add(sample);

      // Strictly greater, so among equal magnitudes the earliest keeps the peak time.
      if (sample.magnitude() > maxValue) {
        maxValue = sample.magnitude();
        maxTime = sample.timestampNanos();
      }
      return emitEvent();
    }

    @Override
    public r_2 onGyroSample(HardBrakeSample sample) {
      gyroQueue.add(sample);
      peakSample = sample;

      if (sample.magnitude() > peakA) {
        peakA = sample.magnitude();
        peakTimeA = sample.timestampNanos();
      }

      return emitEvent();
    }

    @Override
    public void enqueueLinear(HardBrakeSample sample) {
      lightQueue.add(sample);
    }

    @Override
    public void enqueueRotation(HardBrakeSample sample) {
      peakWindowQueue.add(sample);
    }

    @Override
    public void enqueuePressure(HardBrakeSample sample) {
      linearQueue.add(sample);
    }

    @Override
    public void enqueueLight(HardBrakeSample sample) {
      magneticQueue.add(sample);
    }

    @Override
    public void enqueuePeakWindow(HardBrakeSample sample) {
      rotationQueue.add(sample);
    }

    /**
     * linearQueue and rotationQueue keep their contents, so hasPendingEvents can still be true
     * right after a reset.
     */
    @Override
    public void reset() {
      maxValue = 0;
      maxTime = 0;
      peakA = 0;
      peakTimeA = 0;
      peakB = 0;
      peakTimeB = 0;
      accelQueue.clear();
      magneticQueue.clear();
      lightQueue.clear();
      peakWindowQueue.clear();
      gyroQueue.clear();
      pressureQueue.clear();
      peakSample = null;
    }

    @Override
    public boolean isBrakeCandidate() {
      // Needs a peak above threshold; it is then compared with a time m_2.a derives from six
      // last-emit timestamps of the enclosing detector, which this inner class reads directly.
      Long first = findPeakTime();
      if (first != null) {
        long[] eventTimes = new long[6];
        HardBrakeDetector outer = HardBrakeDetector.this;
        eventTimes[0] = outer.lastAccelEventNanos;
        eventTimes[1] = outer.lastLinearEventNanos;
        eventTimes[2] = outer.lastGyroEventNanos;
        eventTimes[3] = outer.lastRotationEventNanos;
        eventTimes[4] = outer.lastPressureEventNanos;
        eventTimes[5] = outer.lastMagneticEventNanos;
        // Ready once twice the time from the peak to the latest sensor event reaches the window.
        if ((m_2.a(eventTimes) - first) / 1_000_000L * 2L >= params.f) {
          return true;
        }
      }
      return false;
    }

    @Override
    public boolean hasPendingEvents() {
      return !rotationQueue.isEmpty();
    }

    /**
     * Earliest timestamp among the peaks above their thresholds, or null when none is. Example:
     * accel peak at 5.2 s above g and gyro peak at 5.1 s above h give 5.1 s.
     */
    @Override
    public Long findPeakTime() {
      long result = Long.MAX_VALUE;
      if ((maxValue > params.g) && (maxTime < result)) {
        result = maxTime;
      }
      if ((peakA > params.h) && (peakTimeA < result)) {
        result = peakTimeA;
      }
      if ((peakB > params.h) && (peakTimeB < result)) {
        result = peakTimeB;
      }

      if (result == Long.MAX_VALUE) {
        return null;
      } else {
        return result;
      }
    }

    /**
     * Stores the given smoothed sample in the pressure queue and keeps track of the strongest one.
     */
    @Override
    public void recordPeak(HardBrakeSample star, long peakStartTime) {
      if (star == null) {
        return;
      }

      pressureQueue.add(star);
      if (star.magnitude() > peakB) {
        peakB = star.magnitude();
        // Stores the time argument, not the sample's own timestamp.
        peakTimeB = peakStartTime;
      }
    }

    @Override
    public void fillAxisValidity(boolean[] validity) {
      // validity array has one entry per axis processed by the algorithm
      if (validity.length != 3) {
        return;
      }
      // we use the peakSample for axis validity, and since it's
      // currently only populated by gyro events we only need to check there.
      if (gyroQueue.isEmpty() || peakSample == null || peakSample.values().length != 3) {
        Arrays.fill(validity, false);
      } else {
        // A NaN axis in the latest gyro sample marks that axis invalid.
        validity[0] = !Float.isNaN(peakSample.values()[0]);
        validity[1] = !Float.isNaN(peakSample.values()[1]);
        validity[2] = !Float.isNaN(peakSample.values()[2]);
      }
    }

    /**
     * Creates new queues with the size limits of the given parameters.
     */
    @Override
     public void configure(bf params) {
      this.params = params;
      accelQueue = createQueue(params);
      // The gyro queue is sized by the two-argument form.
      gyroQueue = createQueue(params, 500);
      magneticQueue = createQueue(params);
      lightQueue = createQueue(params);
      peakWindowQueue = createQueue(params);
      linearQueue = createQueue(params);
      rotationQueue = createQueue(params);
      pressureQueue = createQueue(params);

      maxValue = 0;
      maxTime = 0;
    }

    /**
     * Size is params.f / 500 + 1, e.g. 5 for f of 2000.
     */
    private static ca_2<com.google.android.apps.gmm.location.hardbrake.HardBrakeSample>
        createQueue(bf p, int initialCapacity) {
      int size = p.f / 500 + 1;
      return ca_2.a(size);
    }
  }

  /**
   * Detector that keeps the samples within a time window around the latest sample and reports
   * once all signals stayed below their thresholds for the minimum brake duration.
   */
  public static final class WindowHardBrakeDetector extends HardBrakeDetectorBase {
    /**
     * Latest accel magnitude, latest gyro magnitude and latest smoothed-estimate magnitude, in
     * that order; updatePeakState needs all three below their thresholds to start the quiet phase.
     */
    private float lastAccel;
    private float prevAccel;
    private float peakAccel;

    /**
     * Windows and minimum quiet time in nanoseconds, from params.i, params.j and params.l
     * milliseconds; 500 ms becomes 500,000,000 ns.
     */
    private long peakWindowNanos;
    private long brakeMinDurationNanos;
    private long holdNanos;

    /**
     * -1 means unset; riseStartNanos marks when all signals fell back below their thresholds after
     * a peak, and lastTimeNanos is the newest time from any of the three update paths.
     */
    private long peakTimeNanos;
    private long riseStartNanos;
    private long lastTimeNanos;

    /**
     * Per axis, the number of gyro samples in gyroQueue whose value on that axis isn't NaN; kept
     * in step by adding on enqueue and subtracting for every sample a trim removes.
     */
    private int[] axisActiveCounts;

    /**
     * pressureQueue keeps the base ArrayDeque, so every queue is an ArrayDeque as trimQueues
     * requires.
     */
    public WindowHardBrakeDetector(bf params) {
      super();
      this.params = params;
      accelQueue = new ArrayDeque<>();
      gyroQueue = new ArrayDeque<>();
      magneticQueue = new ArrayDeque<>();
      lightQueue = new ArrayDeque<>();
      peakWindowQueue = new ArrayDeque<>();
      linearQueue = new ArrayDeque<>();
      rotationQueue = new ArrayDeque<>();

      peakTimeNanos = -1;
      riseStartNanos = -1;
      lastTimeNanos = 0;
      lastAccel = 0;
      prevAccel = 0;
      peakAccel = 0;

      peakWindowNanos = params.i * 1_000_000L;
      brakeMinDurationNanos = params.j * 1_000_000L;
      holdNanos = params.l * 1_000_000L;

      axisActiveCounts = new int[3];
    }

    @Override
    public Long findPeakTime() {
      // Returns -1 boxed, never null, when no peak is set; emitEvent only asks after
      // isBrakeCandidate, which needs a peak.
      return peakTimeNanos;
    }

    @Override
    public void enqueueLinear(HardBrakeSample s) {
      lightQueue.add(s);
    }

    @Override
    public void enqueueRotation(HardBrakeSample s) {
      peakWindowQueue.add(s);
    }

    @Override
    public void enqueuePressure(HardBrakeSample s) {
      linearQueue.add(s);
    }

    @Override
    public void enqueuePeakWindow(HardBrakeSample s) {
      rotationQueue.add(s);
    }

    @Override
    public void enqueueLight(HardBrakeSample s) {
      magneticQueue.add(s);
    }

    /**
     * Updates the latest accel magnitude and time, advances the peak state against params.g and
     * returns whatever emitEvent builds.
     */
    @Override
    public r_2 onAccelSample(HardBrakeSample sample) {
      accelQueue.add(sample);
      lastAccel = sample.magnitude();
      lastTimeNanos = sample.timestampNanos();
      updatePeakState(sample, params.g);
      return emitEvent();
    }

    @Override
    public r_2 onGyroSample(HardBrakeSample sample) {
      // Counted before queueing, matching the subtraction trimQueues applies to each gyro sample
      // it removes.
      adjustAxisCounts(sample, 1);
      gyroQueue.add(sample);
      // The gyro magnitude goes into prevAccel, which the quiet test compares with params.h.
      prevAccel = sample.magnitude();
      lastTimeNanos = sample.timestampNanos();
      updatePeakState(sample, params.h);
      return emitEvent();
    }

    /**
     * Clears only scalar state; queues and axis counts stay, and the next updatePeakState call
     * trims the queues around its sample.
     */
    @Override
    public void reset() {
      peakTimeNanos = -1;
      riseStartNanos = -1;
      lastTimeNanos = 0;
      lastAccel = 0;
      prevAccel = 0;
      peakAccel = 0;
    }

    @Override
    public boolean isBrakeCandidate() {
      // No quiet phase recorded yet.
      if (riseStartNanos == -1) {
        return false;
      }
      // Example: quiet since 5.0 s, latest sample at 5.3 s and params.j of 300 give exactly
      // 300,000,000 ns, which counts.
      return (lastTimeNanos - riseStartNanos) >= brakeMinDurationNanos;
    }

    @Override
    public boolean hasPendingEvents() {
      return !rotationQueue.isEmpty();
    }

    /**
     * Null estimates are dropped. The estimate updates the quiet-test value and the latest time,
     * but no event is built here; the next accel or gyro sample checks.
     */
    @Override
    public void recordPeak(HardBrakeSample sample, long timeNanos) {
      if (sample == null) {
        return;
      }
      pressureQueue.add(sample);
      peakAccel = sample.magnitude();
      lastTimeNanos = timeNanos;
      updatePeakState(sample, params.h);
    }

    @Override
    public void fillAxisValidity(boolean[] validity) {
      if (validity.length != 3) {
        return;
      }
      // An axis is valid when any gyro sample still queued has a value for it.
      if (gyroQueue.isEmpty()) {
        Arrays.fill(validity, false);
        return;
      }

      validity[0] = axisActiveCounts[0] > 0;
      validity[1] = axisActiveCounts[1] > 0;
      validity[2] = axisActiveCounts[2] > 0;
    }

    /**
     * Rebuilds every queue, the state and the window lengths, and zeroes the axis counts along
     * with the gyro queue so they stay in step.
     */
    @Override
     public void configure(bf params) {
      this.params = params;
      accelQueue = new ArrayDeque<>();
      gyroQueue = new ArrayDeque<>();
      magneticQueue = new ArrayDeque<>();
      lightQueue = new ArrayDeque<>();
      peakWindowQueue = new ArrayDeque<>();
      linearQueue = new ArrayDeque<>();
      rotationQueue = new ArrayDeque<>();
      pressureQueue = new ArrayDeque<>();

      peakTimeNanos = -1;
      riseStartNanos = -1;
      lastTimeNanos = 0;
      lastAccel = 0;
      prevAccel = 0;
      peakAccel = 0;

      peakWindowNanos = params.i * 1_000_000L;
      brakeMinDurationNanos = params.j * 1_000_000L;
      holdNanos = params.l * 1_000_000L;
      axisActiveCounts = new int[3];
    }

    /**
     * Idle (no peak): a sample at or above the given threshold sets the peak time and queues are
     * cut to peakWindowNanos around it. After a peak, the first sample that finds all three latest
     * magnitudes below their thresholds starts the quiet phase; a later sample at or above its
     * threshold cancels it. Example: peak at 4.8 s, quiet from 5.0 s; an accel sample over g at
     * 5.1 s clears it, and the quiet clock restarts only when all three drop again.
     */
    private void updatePeakState(HardBrakeSample sample, float threshold) {
      if (peakTimeNanos == -1) {
        if (sample.magnitude() >= threshold) {
          peakTimeNanos = sample.timestampNanos();
        }
        // riseStartNanos stays -1 while idle, so isBrakeCandidate cannot fire without a peak.
        trimQueues(sample.timestampNanos(), peakWindowNanos);
        riseStartNanos = -1;
        return;
      } else {
        if (riseStartNanos == -1
            && lastAccel < params.g
            && prevAccel < params.h
            && peakAccel < params.h) {
          riseStartNanos = sample.timestampNanos();
          trimQueues(sample.timestampNanos(), holdNanos);
          return;
        }

        if (sample.magnitude() >= threshold) {
          riseStartNanos = -1;
        }
      }

      // After a peak the queues keep holdNanos on each side of the current sample.
      trimQueues(sample.timestampNanos(), holdNanos);
    }

    /**
     * Adds delta to each axis whose value isn't NaN; sample values need at least three entries.
     */
    private void adjustAxisCounts(HardBrakeSample sample, int delta) {
      if (sample == null) {
        return;
      }
      for (int i = 0; i < axisActiveCounts.length; i++) {
        if (!Float.isNaN(sample.values()[i])) {
          axisActiveCounts[i] += delta;
        }
      }
    }

    /**
     * Keeps only samples within windowNanos on either side of nowNanos in every queue: now 10 s
     * and a 2 s window keep 8 s to 12 s. Cutting from head and tail relies on time order, so an
     * out-of-range sample in the middle stays; removed gyro samples are uncounted from
     * axisActiveCounts.
     */
    private void trimQueues(long nowNanos, long windowNanos) {
      long minTime = nowNanos - windowNanos;
      long maxTime = nowNanos + windowNanos;
      pollOlderThan((ArrayDeque<HardBrakeSample>) accelQueue, minTime);
      pollNewerThan((ArrayDeque<HardBrakeSample>) accelQueue, maxTime);
      pollOlderThan((ArrayDeque<HardBrakeSample>) magneticQueue, minTime);
      pollNewerThan((ArrayDeque<HardBrakeSample>) magneticQueue, maxTime);
      pollOlderThan((ArrayDeque<HardBrakeSample>) lightQueue, minTime);
      pollNewerThan((ArrayDeque<HardBrakeSample>) lightQueue, maxTime);
      pollOlderThan((ArrayDeque<HardBrakeSample>) peakWindowQueue, minTime);
      pollNewerThan((ArrayDeque<HardBrakeSample>) peakWindowQueue, maxTime);
      pollOlderThan((ArrayDeque<HardBrakeSample>) linearQueue, minTime);
      pollNewerThan((ArrayDeque<HardBrakeSample>) linearQueue, maxTime);
      pollOlderThan((ArrayDeque<HardBrakeSample>) rotationQueue, minTime);
      pollNewerThan((ArrayDeque<HardBrakeSample>) rotationQueue, maxTime);
      pollOlderThan((ArrayDeque<HardBrakeSample>) pressureQueue, minTime);
      pollNewerThan((ArrayDeque<HardBrakeSample>) pressureQueue, maxTime);
      for (HardBrakeSample s : pollOlderThan((ArrayDeque<HardBrakeSample>) gyroQueue, minTime)) {
        adjustAxisCounts(s, -1);
      }
      for (HardBrakeSample s : pollNewerThan((ArrayDeque<HardBrakeSample>) gyroQueue, maxTime)) {
        adjustAxisCounts(s, -1);
      }
    }

    /**
     * Removes from the head while the head is older than minTime and returns the removed samples
     * in that order, stopping at the first one in range.
     */
    private static List<HardBrakeSample> pollOlderThan(
        ArrayDeque<HardBrakeSample> queue, long minTime) {
      List<HardBrakeSample> removed = new ArrayList<>();
      HardBrakeSample head = queue.peek();
      while (head != null && head.timestampNanos() < minTime) {
        HardBrakeSample polled = queue.poll();
        if (polled != null) {
          removed.add(polled);
        }
        head = queue.peek();
      }
      return removed;
    }

    /**
     * Mirror of pollOlderThan from the tail, returning the removed samples newest first.
     */
    private static List<HardBrakeSample> pollNewerThan(
        ArrayDeque<HardBrakeSample> queue, long maxTime) {
      List<HardBrakeSample> removed = new ArrayList<>();
      HardBrakeSample tail = queue.peekLast();
      while (tail != null && tail.timestampNanos() > maxTime) {
        HardBrakeSample polled = queue.pollLast();
        if (polled != null) {
          removed.add(polled);
        }
        tail = queue.peekLast();
      }
      return removed;
    }
  }

}
