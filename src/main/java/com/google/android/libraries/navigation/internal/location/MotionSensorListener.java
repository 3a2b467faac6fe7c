/*
 * Integrates gyroscope readings into an orientation change and batches gravity, linear
 * acceleration and magnetic readings, emitting one summary to a MotionSampleCallback roughly every
 * 333 ms. The constructor looks up default sensors by type and, as a fallback rotation source, the
 * first sensor whose string type is the limited-axes uncalibrated gyroscope. start registers for
 * events on the calling thread's Looper. onSensorChanged folds each event into shared fields and
 * decides when emitSample flushes them, and resetAccumulators clears them for the next interval.
 * stop unregisters and flushes one last sample.
 */
package com.google.android.libraries.navigation.internal.location;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.google.android.libraries.navigation.internal.heading.Quaternion;
import com.google.android.libraries.navigation.internal.logging.Logger2;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class MotionSensorListener implements SensorEventListener {
   private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/eu/ac");
   /**
    * Normal emission interval; the gravity and elapsedNanos conditions in onSensorChanged can
    * delay an emission past it.
    */
   private static final long SAMPLE_PERIOD_NS = TimeUnit.MILLISECONDS.toNanos(333L);
   /**
    * Squared threshold: linear acceleration is only reported when its peak magnitude exceeds 3.
    */
   private static final float LINEAR_THRESHOLD_SQR = 9.0F;
   /**
    * Set to 33.3 s in the static block. An event this far from the last emission restarts the
    * orientation instead of integrating across the gap.
    */
   private static final long KEEPALIVE_THRESHOLD_NS;
   /**
    * About 1.571 rad/s, or about 2.467 once squared in emitSample; smaller peak rotation rates are
    * reported as NaN.
    */
   private static final float GYRO_THRESHOLD_RAD = (float)Math.toRadians(90.0D);
   /**
    * Accumulated rotation since the last emission, reset to the identity quaternion (0, 0, 0, 1).
    */
   private final Quaternion orientation = new Quaternion();
   private final float[] gravitySum = new float[3];
   private int gravityCount = 0;
   private final float[] magneticField = new float[3];
   private boolean hasMagnetic;
   private final MotionSampleCallback callback;
   private final SensorManager sensorManager;
   private final Sensor rotationSensor;
   private final Sensor gravitySensor;
   private final Sensor linearSensor;
   private final Sensor magneticSensor;
   private Sensor gyroSensor;
   /**
    * When true, the next emitted sample carries identity orientation and zero elapsed time,
    * marking a restart rather than a continuation.
    */
   private boolean firstSample = true;
   private long lastEmitTime;
   private long lastTimestamp;
   private boolean usingFallback = false;
   /**
    * Scratch buffers reused for each gyro step, so events allocate nothing.
    */
   private final float[] deltaVec = new float[4];
   private final Quaternion deltaRotation = new Quaternion();
   private long elapsedNanos;
   /**
    * Both this and linearAccelSq hold the peak squared value seen since the last emission, not a
    * sum.
    */
   private float gyroSq;
   private final float[] linearSum = new float[3];
   private int linearCount = 0;
   private float linearAccelSq;
   /**
    * Captured once from the first event that carries bias values and never cleared, so it persists
    * across stop and start.
    */
   private float[] gyroBias;

   public MotionSensorListener(MotionSampleCallback callback, SensorManager sensorManager) {
      this.callback = callback;
      this.sensorManager = sensorManager;
      this.rotationSensor = sensorManager.getDefaultSensor(16);
      this.gravitySensor = sensorManager.getDefaultSensor(9);
      this.linearSensor = sensorManager.getDefaultSensor(10);
      this.magneticSensor = sensorManager.getDefaultSensor(14);
      this.gyroSensor = null;
      // Scans all sensors because the limited-axes gyroscope is matched by its string type; the
      // first match wins.
      Iterator<Sensor> sensors = sensorManager.getSensorList(-1).iterator();

      while(sensors.hasNext()) {
         Sensor sensor = sensors.next();
         if (sensor.getStringType().equals("android.sensor.gyroscope_limited_axes_uncalibrated")) {
            this.gyroSensor = sensor;
            break;
         }
      }

   }

   /**
    * Uses the rotationSensor when present, otherwise the limited-axes gyroscope with usingFallback
    * set. It refuses to start when there is no gyro source, when requireGravity is set but the
    * rotation or gravity sensor is missing (so fallback mode never meets that requirement), or
    * when requireLinear is set without a linear sensor. It returns true only if the gyro
    * registration and each linear and gravity registration made succeeded; the magnetic
    * registration does not affect the result.
    */
   public final boolean start(boolean requireGravity, boolean requireLinear) {
      boolean fallback;
      if (this.rotationSensor == null) {
         fallback = true;
      } else {
         fallback = false;
      }

      this.usingFallback = fallback;
      Sensor gyro = fallback ? this.gyroSensor : this.rotationSensor;
      if (gyro != null && (this.rotationSensor != null && this.gravitySensor != null || !requireGravity) && (this.linearSensor != null || !requireLinear)) {
         this.firstSample = true;
         this.resetAccumulators();
         Handler handler = new Handler();
         // The gyro is sampled every 5000 µs and the others every 20000 µs. Each may batch for up
         // to 166500 µs, all on a Handler tied to the calling thread's Looper.
         boolean registered = this.sensorManager.registerListener(this, gyro, 5000, 166500, handler) & true;
         if (this.linearSensor != null) {
            registered &= this.sensorManager.registerListener(this, this.linearSensor, 20000, 166500, handler);
         }

         if (this.gravitySensor != null) {
            registered &= this.sensorManager.registerListener(this, this.gravitySensor, 20000, 166500, handler);
         }

         if (this.magneticSensor != null) {
            this.sensorManager.registerListener(this, this.magneticSensor, 20000, 166500, handler);
         }

         return registered;
      } else {
         return false;
      }
   }

   /**
    * Because firstSample is set before emitting, the final sample has identity orientation and
    * zero elapsed time but still carries any averaged gravity, linear and magnetic data. Zeroing
    * lastTimestamp makes the first gyro event after a restart only record its time.
    */
   public final void stop() {
      this.sensorManager.unregisterListener(this);
      this.firstSample = true;
      this.emitSample(this.lastTimestamp / 1000000L);
      this.lastTimestamp = 0L;
      this.hasMagnetic = false;
      this.gyroSq = 0.0F;
      this.linearAccelSq = 0.0F;
   }

   private void resetAccumulators() {
      this.orientation.set(0.0F, 0.0F, 0.0F, 1.0F);
      this.elapsedNanos = 0L;
      this.gravitySum[0] = 0.0F;
      this.gravitySum[1] = 0.0F;
      this.gravitySum[2] = 0.0F;
      this.gravityCount = 0;
      this.linearSum[0] = 0.0F;
      this.linearSum[1] = 0.0F;
      this.linearSum[2] = 0.0F;
      this.linearCount = 0;
   }

   /**
    * Peak rates become NaN unless they exceed their thresholds: a peak squared linear acceleration
    * of 16 is reported as 4, one of 8 as NaN. Gravity and linear sums are averaged in place, so
    * the arrays handed to the callback are this listener's own buffers, zeroed by
    * resetAccumulators right after the callback returns. Arrays with no readings in the interval
    * are passed as null.
    */
   private void emitSample(long timestampMs) {
      float linAccelMag = Float.NaN;
      float rotRateMag;
      if (this.gyroSq > GYRO_THRESHOLD_RAD * GYRO_THRESHOLD_RAD) {
         rotRateMag = (float)Math.sqrt((double)this.gyroSq);
      } else {
         rotRateMag = Float.NaN;
      }

      if (this.linearAccelSq > LINEAR_THRESHOLD_SQR) {
         linAccelMag = (float)Math.sqrt((double)this.linearAccelSq);
      }

      this.gyroSq = 0.0F;
      this.linearAccelSq = 0.0F;
      if (this.firstSample) {
         this.orientation.set(0.0F, 0.0F, 0.0F, 1.0F);
      }

      this.orientation.normalize(this.orientation);
      if (this.gravityCount > 0) {
         float[] sums = this.gravitySum;
         sums[0] /= (float)this.gravityCount;
         sums[1] /= (float)this.gravityCount;
         sums[2] /= (float)this.gravityCount;
      }

      if (this.linearCount > 0) {
         float[] sums = this.linearSum;
         sums[0] /= (float)this.linearCount;
         sums[1] /= (float)this.linearCount;
         sums[2] /= (float)this.linearCount;
      }

      MotionSampleCallback callback = this.callback;
      // elapsedNanos counts only gyro time actually integrated, which can be less than the
      // wall-clock interval when steps were skipped.
      long delta = this.firstSample ? 0L : this.elapsedNanos;
      Quaternion orientation = this.orientation;
      boolean usingFallback = this.usingFallback;
      float[] gravity = this.gravityCount > 0 ? this.gravitySum : null;
      float[] magnetic = this.hasMagnetic ? this.magneticField : null;
      float[] linAccel = this.linearCount > 0 ? this.linearSum : null;
      callback.onMotionSample(timestampMs, delta, orientation, usingFallback, gravity, magnetic,
                              rotRateMag, linAccelMag, linAccel);

      this.firstSample = false;
      this.resetAccumulators();
   }

   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      // Gravity and linear readings are summed for averaging, and linear acceleration also tracks
      // its peak squared magnitude. The magnetic field keeps only the latest reading, and gyro
      // readings are integrated at once. After every event, of any type, the emission checks below
      // run.
      float[] values = event.values;
      switch(event.sensor.getType()) {
      case 9:
         this.gravitySum[0] += values[0];
         this.gravitySum[1] += values[1];
         this.gravitySum[2] += values[2];
         ++this.gravityCount;
         break;
      case 10:
         this.linearAccelSq = Math.max(this.linearAccelSq, values[0] * values[0] + values[1] * values[1] + values[2] * values[2]);
         this.linearSum[0] += values[0];
         this.linearSum[1] += values[1];
         this.linearSum[2] += values[2];
         ++this.linearCount;
         break;
      case 14:
         this.magneticField[0] = values[0];
         this.magneticField[1] = values[1];
         this.magneticField[2] = values[2];
         this.hasMagnetic = true;
         break;
      case 16:
         // Values past the first three are taken as bias, captured only from the first such event;
         // every axis is integrated.
         if (values.length >= 6 && this.gyroBias == null) {
            this.gyroBias = new float[]{values[3], values[4], values[5]};
         }

         this.integrateGyro(event.timestamp, values[0], values[1], values[2], true, true);
         break;
      default:
         // Values 6 to 8 flag which axes are supported. Events without the z axis are not
         // integrated, and a missing x or y axis contributes zero to both the bias and the
         // rotation.
         if (event.sensor.getStringType().equals("android.sensor.gyroscope_limited_axes_uncalibrated")) {
            float[] limitedValues = event.values;
            float x = limitedValues[0];
            float y = limitedValues[1];
            float z = limitedValues[2];
            float biasX = limitedValues[3];
            float biasY = limitedValues[4];
            float biasZ = limitedValues[5];
            boolean hasX;
            if (limitedValues[6] != 0.0F) {
               hasX = true;
            } else {
               hasX = false;
            }

            boolean hasY;
            if (limitedValues[7] != 0.0F) {
               hasY = true;
            } else {
               hasY = false;
            }

            boolean hasZ;
            if (limitedValues[8] != 0.0F) {
               hasZ = true;
            } else {
               hasZ = false;
            }

            if (hasZ) {
               if (this.gyroBias == null) {
                  float initialX;
                  if (hasX) {
                     initialX = biasX;
                  } else {
                     initialX = 0.0F;
                  }

                  float initialY;
                  if (hasY) {
                     initialY = biasY;
                  } else {
                     initialY = 0.0F;
                  }

                  this.gyroBias = new float[]{initialX, initialY, biasZ};
               }

               this.integrateGyro(event.timestamp, x, y, z, hasX, hasY);
            }
         }
      }

      // lastEmitTime starts at 0, so a first event whose timestamp exceeds 33.3 s takes this
      // branch. A gap this large, in either direction, emits a restart sample stamped with the
      // event time instead of integrating across it.
      if (Math.abs(event.timestamp - this.lastEmitTime) > KEEPALIVE_THRESHOLD_NS) {
         this.firstSample = true;
         this.emitSample(event.timestamp / 1000000L);
         this.lastEmitTime = event.timestamp;
      } else if (event.timestamp >= this.lastEmitTime + SAMPLE_PERIOD_NS && (this.gravitySensor == null || this.gravityCount > 0) && (this.firstSample || this.elapsedNanos > 0L)) {
         this.emitSample(this.lastTimestamp / 1000000L);
         this.lastEmitTime = event.timestamp;
      }

   }

   /**
    * Subtracts the captured bias, zeroes unsupported axes and records the peak squared rate.
    * Integration needs a previous timestamp and forward time, so the first call after construction
    * or stop only records its time. An older event is not integrated but becomes the new
    * reference. A 5,000,000 ns step is integrated as 0.005 s.
    */
   private void integrateGyro(long timestampNs, float x, float y, float z, boolean hasX, boolean hasY) {
      if (this.gyroBias != null) {
         x -= this.gyroBias[0];
         y -= this.gyroBias[1];
         z -= this.gyroBias[2];
      }

      this.deltaVec[0] = hasX ? x : 0.0F;
      this.deltaVec[1] = hasY ? y : 0.0F;
      this.deltaVec[2] = z;
      this.gyroSq = Math.max(this.gyroSq, this.deltaVec[0] * this.deltaVec[0] + this.deltaVec[1] * this.deltaVec[1] + this.deltaVec[2] * this.deltaVec[2]);
      if (this.lastTimestamp != 0L && timestampNs > this.lastTimestamp) {
         long stepNanos = timestampNs - this.lastTimestamp;
         float stepSeconds = 1.0E-9F * (float)stepNanos;
         this.deltaRotation.integrate(this.deltaVec, stepSeconds);
         this.orientation.multiply(this.orientation, this.deltaRotation);
         this.elapsedNanos += stepNanos;
      }

      this.lastTimestamp = timestampNs;
   }

   static {
      KEEPALIVE_THRESHOLD_NS = TimeUnit.MILLISECONDS.toNanos(33300L);
   }

   /**
    * Timestamp in milliseconds and integrated gyro time in nanoseconds, then the accumulated
    * state. gravity, magnetic and linearSum may be null, and the two rate magnitudes may be NaN.
    */
   public interface MotionSampleCallback {
      void onMotionSample(long timestampMs, long elapsedNanos, Quaternion orientation, boolean usingFallback, float[] gravity, float[] magnetic, float rotationRate, float linearAcceleration, float[] linearSum);
   }
}
