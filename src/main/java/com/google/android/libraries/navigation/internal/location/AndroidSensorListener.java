/*
 * Receives Android sensor events and readings forwarded from SensorLocationController, passes them
 * all to a HardBrakeDetector, and reports two things to a Listener: locations the detector
 * produces and a periodic sensor-state sample. start must be called first; it stores the metric
 * session, configures the detector and registers five sensors on a Handler bound to the calling
 * thread. stop unregisters the listener and resets the detector. Every hardware event first goes
 * through handleTimestamp, which limits state samples by event time. The detector is reset after
 * each location it yields.
 */
package com.google.android.libraries.navigation.internal.location;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.google.android.apps.gmm.location.hardbrake.HardBrakeDetector;
import com.google.android.libraries.navigation.internal.clearcut.DistributionMetric;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.metrics2.ServiceKey;
import com.google.android.libraries.navigation.internal.navconfig.UiModeStateEvent;
import com.google.android.libraries.navigation.internal.navconfig2.SensorConfig;
import com.google.android.libraries.navigation.internal.time.Clock2;

public final class AndroidSensorListener implements SensorEventListener {
  private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/eu/s");
  private Sensor linearSensor;
  private Sensor accelerometer;
  private Sensor gyroscope;
  private Sensor rotationSensor;
  private Sensor magneticField;
  private SensorManager sensorManager;
  private Listener listener;
  private HardBrakeDetector hardBrakeDetector;
  private ConfigurableMetricSink sensorSession;
  private Clock2 locationClock;
  private long lastSampleTime;

  /**
   * Packs three availability flags and the repeated-values flag into a UiModeStateEvent by ORing
   * has-bits 1, 2, 4 and 8 into bitField and setting flag0 to flag3. An array whose length is not
   * exactly 3 gives the default event with nothing set. copyOnWrite runs before each write because
   * the builder may still hold the shared immutable default instance.
   */
  private static UiModeStateEvent buildSensorState(boolean[] sensorAvailable, boolean repeatedValues) {
    if (sensorAvailable.length != 3) {
      return UiModeStateEvent.DEFAULT;
    }
    ProtoMessage.Builder builder = (UiModeStateEvent.Builder) UiModeStateEvent.DEFAULT.toBuilder();
    boolean available = sensorAvailable[0];
    boolean mutable = builder.instance.isMutable();
    if (!mutable) {
      builder.copyOnWrite();
    }

    UiModeStateEvent state = (UiModeStateEvent) builder.instance;
    state.bitField |= 1;
    state.flag0 = available;
    available = sensorAvailable[1];
    mutable = builder.instance.isMutable();
    if (!mutable) {
      builder.copyOnWrite();
    }

    state = (UiModeStateEvent) builder.instance;
    state.bitField |= 2;
    state.flag1 = available;
    available = sensorAvailable[2];
    mutable = builder.instance.isMutable();
    if (!mutable) {
      builder.copyOnWrite();
    }

    state = (UiModeStateEvent) builder.instance;
    state.bitField |= 4;
    state.flag2 = available;
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }

    UiModeStateEvent buildEvent = (UiModeStateEvent) builder.instance;
    buildEvent.bitField |= 8;
    buildEvent.flag3 = repeatedValues;

    return (UiModeStateEvent) builder.build();
  }

  @Override
  public final void onSensorChanged(SensorEvent event) {
    // Runs before routing, so events of every sensor type count toward the latency metric and the
    // sample timer.
    this.handleTimestamp(event.timestamp);
    // Dispatches on the raw sensor type number. Types not listed here are ignored after the
    // timestamp step.
    switch(event.sensor.getType()) {
      case 1:
        this.hardBrakeDetector.onRotationEvent(event);
        return;
      case 4:
        this.hardBrakeDetector.onLinearAccelerationEvent(event);
        return;
      case 14:
        this.hardBrakeDetector.onMagneticEvent(event);
        return;
      case 10:
        // Of these four routes, only this one can return a location; null means the detector has
        // nothing to report yet.
        TimedLocationEvent location = this.hardBrakeDetector.onAccelerationEvent(event);
        if (location != null) {
          this.dispatchLocation(location);
        }
        return;
      default:
        return;
    }
  }

  /**
   * The caller supplies the timestamp, so these values share a time base with hardware events only
   * if the caller's clock matches the event clock.
   */
  public final void onSpeed(long timestamp, float elapsedSeconds) {
    this.hardBrakeDetector.processPressure(timestamp, elapsedSeconds);
  }

  public final void onVector(long timestamp, float[] vector) {
    // A non-null result is delivered and then the detector is reset, the same as for hardware
    // events.
    TimedLocationEvent location = this.hardBrakeDetector.processGyroscope(timestamp, vector);
    if (location != null) {
      this.dispatchLocation(location);
    }

  }

  public final void onSpeedAccuracy(long timestamp, float accuracy) {
    this.hardBrakeDetector.processLight(timestamp, accuracy);
  }

  // Reports the sensor state at most once every 30 seconds.
  private final void handleTimestamp(long timestamp) {
    // Latency is recorded only while lastSampleTime is negative, meaning before the first sample.
    // The nanosecond difference is divided by 1,000,000 to give milliseconds, e.g. event
    // 5,002,000,000 minus clock 5,000,000,000 gives 2.
    if (this.lastSampleTime < 0L) {
      MetricSink sensorSession = this.sensorSession;
      if (sensorSession != null) {
        ((DistributionMetric) sensorSession.getMetric(ServiceKey.SENSOR_LATENCY)).record((timestamp - this.locationClock.elapsedRealtimeNanos()) / 1000000L);
      }
    }

    long sampleTime = this.lastSampleTime;
    // 30,000,000,000 ns is 30 s. After a sample at 10e9, the next one fires at the first event
    // with a timestamp of 40e9 or later.
    if (sampleTime < 0L || timestamp >= sampleTime + 30000000000L) {
      boolean[] sensorAvailable = new boolean[]{false, false, false};
      this.hardBrakeDetector.fillSensorAvailability(sensorAvailable);
      boolean repeatedValues = this.hardBrakeDetector.detector.hasRepeatedValues();
      // The time is stored before the listener runs, so an event arriving during onSample does not
      // trigger a second sample.
      this.lastSampleTime = timestamp;
      this.listener.onSample(new SampleHolder(buildSensorState(sensorAvailable, repeatedValues)));
    }
  }

  private final void dispatchLocation(TimedLocationEvent location) {
    this.listener.onLocation(location);
    // The reset comes after delivery, so the detector starts fresh after each reported location.
    this.hardBrakeDetector.reset();
  }

  public final void stop() {
    this.sensorManager.unregisterListener(this);
    this.hardBrakeDetector.reset();
  }

  public final boolean start(ConfigurableMetricSink session, SensorConfig config) {
    // The session is stored even when start returns false, so the latency metric can still record.
    this.sensorSession = session;
    if (config != null) {
      this.hardBrakeDetector.configure(config);
    }

    // If any of the five sensors is missing, nothing is registered and start returns false.
    if (this.accelerometer != null && this.magneticField != null
            && this.gyroscope != null && this.rotationSensor != null
            && this.linearSensor != null) {
      // A Handler created without arguments uses the calling thread's Looper, so start must run on
      // a thread that has one. All callbacks arrive on that thread.
      Handler handler = new Handler();
      // Every sensor is registered, even if an earlier registration failed.
      boolean registered = this.sensorManager.registerListener(this, this.accelerometer, this.hardBrakeDetector.detector.samplingPeriodUs(), 500000, handler) & true
              & this.sensorManager.registerListener(this, this.gyroscope, this.hardBrakeDetector.detector.samplingPeriodUs(), 500000, handler)
              & this.sensorManager.registerListener(this, this.linearSensor, this.hardBrakeDetector.detector.samplingPeriodUs(), 500000, handler)
              & this.sensorManager.registerListener(this, this.rotationSensor, this.hardBrakeDetector.detector.samplingPeriodUs(), 500000, handler);
      // 500000 µs lets the platform batch events for up to half a second. The result is true only
      // if all five registrations succeeded.
      return this.sensorManager.registerListener(this, this.magneticField, this.hardBrakeDetector.detector.samplingPeriodUs(), 500000, handler) & registered;
    } else {
      return false;
    }
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  /**
   * Receives the detector's located events and the throttled sensor-state samples. Both are called
   * on the Handler's thread.
   */
  public interface Listener {
    void onLocation(TimedLocationEvent location);
    void onSample(SampleHolder sample);
  }
}
