/*
 * Wraps another animation so an owner can stop it early by setting the cancelled flag. Most calls
 * pass straight through. Once the flag is set, frame results are dropped, f() reports done and
 * a(camera, projection) returns false, while the wrapped animation is still stepped each frame.
 */
package com.google.android.libraries.navigation.internal.act;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.navigation.internal.ack.ah_2;
import com.google.android.libraries.navigation.internal.ack.p_2;
import com.google.android.libraries.navigation.internal.ack.r_2;
import com.google.android.libraries.navigation.internal.ack.s_2;

import java.util.Arrays;

/** Decorates a {@link f_2}, allowing the owner to cancel it. */
public class CancellableAnimation implements e, f_2 {
  @NonNull public final f_2 animation;
  /**
   * Volatile, so a write from another thread is seen by the next frame call without locking.
   */
  public volatile boolean cancelled;

  public CancellableAnimation(@NonNull f_2 animation) {
    this.animation = r_2.a(animation, "animation");
    this.cancelled = false;
  }

  @Override
  public final int a() {
    return this.animation.a();
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof CancellableAnimation)) {
      return false;
    }
    CancellableAnimation that = (CancellableAnimation) o;

    // Two wrappers are equal only if they wrap equal animations and share the same cancel state.
    return s_2.a(this.animation, that.animation) && s_2.a(this.cancelled, that.cancelled);
  }

  @Override
  public final boolean f() {
    final boolean animationFinished = animation.f();
    return cancelled || animationFinished;
  }

  @Override
  public int hashCode() {
    // Uses only the wrapped animation, so wrappers that differ only in cancel state share a hash,
    // which stays consistent with equals.
    return Arrays.hashCode(new Object[] {animation});
  }

  @Override
  public String toString() {
    return ah_2.a(this)
        .a("animation", this.animation)
        .a("isCancelled", this.cancelled)
        .toString();
  }

  @Nullable
  @Override
  public final CameraPosition a(@NonNull y_2 projection, long frameTime) {
    // Stepped even when cancelled, so the wrapped animation's state keeps advancing; only the
    // returned position is dropped.
    CameraPosition result = this.animation.a(projection, frameTime);
    return (this.cancelled ? null : result);
  }

  @Override
  public final void a(boolean running) {
    animation.a(running);
  }

  @Override
  public final boolean a(@NonNull CameraPosition camera, @NonNull y_2 projection) {
    if (cancelled) {
      return false;
    }
    return animation.a(camera, projection);
  }

  @Override
  @Nullable
  public final CameraPosition b() {
    return animation.b();
  }

  @Nullable
  @Override
  public final com.google.android.libraries.navigation.internal.ro.d c() {
    // Always null; unlike most methods here, this one does not delegate.
    return null;
  }

  @Nullable
  @Override
  public final p_2<CameraPosition, Long> d() {
    return this.animation.d();
  }

  /** Return the wrapped animation. */
  @Override
  @NonNull
  public final f_2 e() {
    return animation;
  }

  @Override
  public final boolean g() {
    return this.animation.g();
  }
}
