package com.google.android.libraries.navigation.internal.acs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.ack.r_2;
import com.google.android.libraries.navigation.internal.metrics.dq;
import com.google.android.libraries.navigation.internal.act.ab_2;
import com.google.android.libraries.navigation.internal.pj.bs;
import com.google.android.libraries.navigation.internal.qy.f_2;

import app.render.RenderListener;

/**
 * Reports whether the map counts as loaded, based on the map container, the camera source
 * controller and the load state.
 */
public final class n_2 implements RenderListener {

  /** Receives whether the map counts as loaded. */
  @NonNull private final dq a;

  /** The map container whose state is checked. */
  @Nullable private com.google.android.libraries.navigation.internal.qy.h_2 b;

  /** The camera source controller. */
  @Nullable private com.google.android.libraries.navigation.internal.act.h_2 c;

  /** The world state provider. */
  @Nullable private ab_2 d;

  @Nullable private bs f;

  /**
   * The load state. When it reports {@code b()} or {@code c()}, the container state decides
   * whether the map counts as loaded.
   */
  @Nullable private com.google.android.libraries.navigation.internal.acn.bs e;

  public n_2(@NonNull dq mapLoadedCallbackManager) {
    a = r_2.a(mapLoadedCallbackManager, "mapLoadedCallbackManager");

    synchronized (this) {
      b = null;
      c = null;
      d = null;
      f = null;
      e = null;
    }
  }

  /**
   * Replaces all three references together under the lock, each checked with r_2.a.
   */
  public synchronized void a(
      @NonNull com.google.android.libraries.navigation.internal.qy.h_2 mapContainer,
      @NonNull com.google.android.libraries.navigation.internal.act.h_2 cameraController,
      @NonNull ab_2 worldStateProvider) {
    this.b = r_2.a(mapContainer, "mapContainer");
    this.c = r_2.a(cameraController, "cameraSourceController");

    this.d = r_2.a(worldStateProvider, "worldStateProvider");
  }

  public synchronized void a(
      @NonNull com.google.android.libraries.navigation.internal.acn.bs mapLoadState) {
    // Null is allowed and selects the container-and-camera check in a().
    this.e = mapLoadState;
  }

  @Override
  public void a() {
    synchronized (this) {
      boolean isMapLoaded;

      // In this branch the camera source controller is not consulted.
      if (e != null && (e.b() || e.c())
          && b != null) {
        /* The load state has been reached, so the container state alone decides. */
        int containerState = b.b();
        isMapLoaded = containerState == f_2.a
            || containerState == f_2.f
            || containerState == f_2.e;
      } else {
        /* Otherwise both the map container and the camera source controller must report ready. */
        boolean baseMapRenderedOnce = b != null && b.x();
        boolean baseLoaded = c != null && c.d();
        isMapLoaded = baseMapRenderedOnce && baseLoaded;
      }

      // The callback runs while this lock is held, so the setters block until it returns.
      a.a(isMapLoaded);
    }
  }

  @Override
  public void d() {
    final ab_2 worldStateProviderCopy;
    synchronized (this) {
      // The provider is called outside the lock, so its d() does not run while this object's lock
      // is held.
      worldStateProviderCopy = d;
    }
    if (worldStateProviderCopy != null) {
      worldStateProviderCopy.d();
    }
  }

  @Override
  public void c() {
    // Always reports not loaded, without taking the lock.
    a.a(false);
  }

  @Override
  public void b() {
    // Only acquires and releases the lock.
    synchronized (this) {
      // No-op.
    }
  }

  @Override
  public void e() {}
}
