/*
 * Adapts MotionSensorListener output for RotationSensorHub: each motion sample's arguments are
 * wrapped unchanged in a MotionSample and posted to the hub's sink.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.heading.Quaternion;

final class MotionSampleForwarder implements MotionSensorListener.MotionSampleCallback {
   private final RotationSensorHub hub;

   public MotionSampleForwarder(RotationSensorHub hub) {
      this.hub = hub;
   }

   @Override
   public final void onMotionSample(long timestampMs, long elapsedNanos, Quaternion orientation, boolean usingFallback, float[] gravity, float[] magnetic, float rotationRate, float linearAcceleration, float[] linearSum) {
      this.hub.sink.post(new MotionSample(timestampMs, elapsedNanos, orientation, usingFallback, gravity, magnetic, rotationRate, linearAcceleration, linearSum));
   }
}
