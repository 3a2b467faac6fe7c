/*
 * Owns a MotionSensorListener, whose samples MotionSampleForwarder posts to this hub's sink. Both
 * start and stop assert they run on the main thread, so sensor events are delivered on its Looper.
 */
package com.google.android.libraries.navigation.internal.location;

import android.hardware.SensorManager;

import com.google.android.apps.gmm.location.navigation.NavigationStatusUpdater;
import com.google.android.apps.gmm.location.navigation.ProviderStatus;
import com.google.android.libraries.navigation.internal.checks.ThreadGuards;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;

public final class RotationSensorHub {
   public final ConfigProvider sink;
   private final MotionSensorListener motionListener;

   public RotationSensorHub(ConfigProvider sink, SensorManager sensorManager) {
      this.sink = sink;
      this.motionListener = new MotionSensorListener(new MotionSampleForwarder(this), sensorManager);
   }

   public final void stop() {
      ThreadGuards.mainThread.assertCalled();
      this.motionListener.stop();
   }

   public final boolean start(ConfigurableMetricSink callback) {
      ThreadGuards.mainThread.assertCalled();
      // Requires both the gravity and linear sensors, so a device lacking either reports
      // ROTATION_VECTOR_STARTED as false and this returns false.
      boolean registered = this.motionListener.start(true, true);
      NavigationStatusUpdater.notifyStateWithOffset(callback, ProviderStatus.ROTATION_VECTOR_STARTED, registered);
      return registered;
   }
}
