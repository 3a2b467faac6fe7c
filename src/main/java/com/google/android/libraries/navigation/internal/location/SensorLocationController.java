/*
 * Connects the event bus to AndroidSensorListener. Events delivered through SensorSubscriber are
 * turned into listener calls stamped with this clock's elapsed-realtime nanoseconds. start
 * registers on the bus and then starts the listener; stop unregisters and then stops it.
 */
package com.google.android.libraries.navigation.internal.location;

import android.location.Location;

import com.google.android.libraries.navigation.internal.car.Acceleration;
import com.google.android.libraries.navigation.internal.checks.RuntimeChecks;
import com.google.android.libraries.navigation.internal.clearcut.DistributionMetric;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.metrics2.ServiceKey;
import com.google.android.libraries.navigation.internal.navconfig2.SensorConfig;
import com.google.android.libraries.navigation.internal.time.Clock2;

public final class SensorLocationController {
  private Clock2 clock;
  public ConfigProvider eventBus;
  private AndroidSensorListener sensorListener;
  private ConfigurableMetricSink sensorSession;

  public final void onAcceleration(Acceleration acceleration) {
    // The x, y and z components are copied into a new array on each call.
    this.sensorListener.onVector(this.clock.elapsedRealtimeNanos(), new float[]{acceleration.x, acceleration.y, acceleration.z});
  }

  public final void onSensorSample(ZoomEvent event) {
    // Only firstValue is passed on, timed by this clock rather than by the event's own timestamp.
    this.sensorListener.onSpeedAccuracy(this.clock.elapsedRealtimeNanos(), event.firstValue);
  }

  public final void onLocationUpdate(PanEvent event) {
    Location location = event.getLocation();
    // Updates whose location is null or has no speed are skipped entirely, so neither the metric
    // nor the listener sees them.
    if (location != null && location.hasSpeed()) {
      long now = this.clock.elapsedRealtimeNanos();
      MetricSink sink = this.sensorSession;
      if (sink != null) {
        ((DistributionMetric) sink.getMetric(ServiceKey.LOCATION_LATENCY)).record((now - location.getElapsedRealtimeNanos()) / 1000000L);
      }

      this.sensorListener.onSpeed(now, location.getSpeed());
    }

  }

  public final void stop() {
    RuntimeChecks.DEFAULT.verify();
    this.eventBus.unregister(this);
    this.sensorListener.stop();
  }

  public final boolean start(ConfigurableMetricSink session, SensorConfig config) {
    this.sensorSession = session;
    RuntimeChecks.DEFAULT.verify();
    // The controller is subscribed before the sensors are registered, and it stays subscribed even
    // if the listener's start returns false.
    SensorSubscriber.register(this.eventBus, this);
    return this.sensorListener.start(session, config);
  }
}
