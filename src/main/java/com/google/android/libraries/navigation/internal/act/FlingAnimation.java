/*
 * Pans the camera after a fling, decaying the velocity exponentially each frame until both
 * components fall below 0.15. The first frame call only records its time. Later calls integrate
 * the decayed velocity over the elapsed interval and move the center through the projection.
 * Velocity and time state is guarded by the instance lock.
 */
package com.google.android.libraries.navigation.internal.act;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.internal.ack.ah_2;
import com.google.android.libraries.navigation.internal.ack.n_2;
import com.google.android.libraries.navigation.internal.ack.p_2;

/**
 * Represents a fling animation.
 *
 * <p>The given velocities are negated and scaled by 1/1000 on construction.
 */
public class FlingAnimation implements f_2 {

  private static final String TAG = "n";

  private final int animationReason;
  private float velocityX;
  private float velocityY;
  private long lastFrameTime;
  private boolean started;

  public FlingAnimation(float velocityX, float velocityY, int reason) {
    this.animationReason = reason;
    synchronized (this) {
      // Negated and scaled, so an input of 1000 becomes -1.
      this.velocityX = -0.001f * velocityX;
      this.velocityY = -0.001f * velocityY;
      this.lastFrameTime = 0;
      started = false;
    }
  }

  @Override
  public final int a() {
    return this.animationReason;
  }

  @Override
  public synchronized String toString() {
    return ah_2.a(this)
        .a("velocityX", velocityX)
        .a("velocityY", velocityY)
        .a("animationReason", this.animationReason)
        .toString();
  }

  @Nullable
  @Override
  public synchronized final CameraPosition a(
      y_2 projection, long frameTime) {
    if (this.f()) {
      return null;
    }

    // With no earlier frame time there is no interval, so this frame moves nothing.
    if (!started) {
      this.lastFrameTime = frameTime;
      started = true;
      return null;
    }

    long elapsed = frameTime - this.lastFrameTime;
    this.lastFrameTime = frameTime;
    // Velocity follows v·exp(-0.006t), and dX is its integral over the interval,
    // v·(1-exp(-0.006t))/0.006. For elapsed 16, decay ≈ 0.9085 and deltaT ≈ 15.25, so a velocity
    // of -1 moves -15.25 and drops to about -0.9085.
    float speedDecay = (float) Math.exp(-0.006f * (float) elapsed);
    float deltaT = (1 - speedDecay) / 0.006f;
    float dX = this.velocityX * deltaT;
    float dY = this.velocityY * deltaT;
    this.velocityX *= speedDecay;
    this.velocityY *= speedDecay;

    CameraPosition camera = projection.d();
    LatLng newCenter = projection.a(dX, dY, false);
    if (newCenter != null) {
      return new CameraPosition(newCenter, camera.v0, camera.w0, camera.x0);
    } else {
      if (n_2.a(TAG, 3)) {
        String.valueOf(projection);
      }
      // Zeroing both velocities makes f() true, so every later frame returns null at once.
      this.velocityX = 0;
      this.velocityY = 0;
      return null;
    }
  }

  @Override
  public synchronized final boolean a(CameraPosition camera, y_2 projection) {
    return true;
  }

  @Override
  public final void a(boolean running) {}

  @Nullable
  @Override
  public final CameraPosition b() {
    return null;
  }

  @Nullable
  @Override
  public final com.google.android.libraries.navigation.internal.ro.d c() {
    return null;
  }

  @Nullable
  @Override
  public final p_2<CameraPosition, Long> d() {
    return null;
  }

  @Override
  public final synchronized boolean f() {
    // From an initial magnitude of 1 this takes about 316 units of frame time, since
    // exp(-0.006·316) ≈ 0.15.
    return (Math.abs(this.velocityX) < 0.15f) && (Math.abs(this.velocityY) < 0.15f);
  }

  @Override
  public final boolean g() {
    return true;
  }
}
