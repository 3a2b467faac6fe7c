/*
 * Implements a map interface mostly by returning the config, settings, tile and camera objects
 * given to the constructor, and by passing handler, input-listener and padding calls to the
 * delegate. It also gates work on readiness: tasks given to a(Runnable) before h() is called wait
 * in a queue, and h() sets the flag and runs them. The flag and the queue are guarded by this
 * instance's monitor, while the render listener is written under the render host's monitor.
 */
package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.navigation.internal.styledline.ae_2;
import com.google.android.libraries.navigation.internal.styledline.ao_2;
import com.google.android.libraries.navigation.internal.styledline.bn_2;

import render.RenderHost;
import app.render.RenderListener;

import java.util.ArrayList;
import java.util.List;

// Map facade that hands out the engine's overlays and forwards picks and listeners to the render host.
final class bw implements com.google.android.libraries.navigation.internal.rd.ab_2 {

  private final com.google.android.libraries.navigation.internal.qy.i_2 c;

  private final RenderHost b;
  private final bv l;
  private final com.google.android.libraries.navigation.internal.rd.e d;
  private final com.google.android.libraries.navigation.internal.rd.at e;
  private final ao_2 f;
  private final bn_2 g;
  private final com.google.android.libraries.navigation.internal.rd.as h;
  private final com.google.android.libraries.navigation.internal.rd.bg_2 i;
  private com.google.android.libraries.navigation.internal.rf.f_2 j = null;

  /**
   * Public and volatile, so it can be read without the lock; in this class it only goes from false
   * to true, inside h().
   */
  public volatile boolean a = false;
  /**
   * Guarded by this; holds tasks in submission order until h() drains it.
   */
  private final List<Runnable> k = new ArrayList<>();

  public bw(
      com.google.android.libraries.navigation.internal.qy.i_2 engine,
      RenderHost renderHost,
      bv delegate,
      com.google.android.libraries.navigation.internal.rd.e config,
      com.google.android.libraries.navigation.internal.rd.at mapOptions,
      ao_2 uiSettings,
      com.google.android.libraries.navigation.internal.rd.b_2 settings,
      bn_2 tiles,
      com.google.android.libraries.navigation.internal.rd.as cameraState,
      com.google.android.libraries.navigation.internal.rd.bg_2 viewport) {
    this.b = renderHost;
    this.l = delegate;
    this.d = config;
    this.e = mapOptions;
    this.f = uiSettings;
    this.g = tiles;
    this.h = cameraState;
    this.i = viewport;
    this.c = engine;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.rd.e a() {
    return d;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.rd.z_2 b() {
    // A new bf wrapper is built on every call around what the engine returns.
    return new bf(c.a().b());
  }

  @Override
  public final void a(int mode) {
    c.a().a(mode);
  }

  @Override
  public final bn_2 f() {
    return g;
  }

  @Override
  public final ao_2 c() {
    return f;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.rd.at e() {
    return e;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.rd.as d() {
    return h;
  }

  @Override
  public final void a(ae_2 handler) {
    l.a(handler);
  }

  @Override
  public final void a(
      com.google.android.libraries.navigation.internal.rd.ad_2 inputListener) {
    l.a(inputListener);
  }

  @Override
  public final void a(int[] padding) {
    l.a(padding);
  }

  public final com.google.android.libraries.navigation.internal.rf.f_2 g() {
    // Built on first use with this map as its argument, then reused by later calls.
    if (j == null) {
      j = new com.google.android.libraries.navigation.internal.rf.f_2(this);
    }
    return j;
  }

  @Override
  public final void a(
      com.google.android.libraries.navigation.internal.rd.ag_2 tapType,
      com.google.android.libraries.geo.mapcore.api.model.z_2 point) {
    // The host's picker is cast to bk_2; a TAP goes to b(point) and any other tap type to
    // a(point), while a null picker only logs and picks nothing.
    bk_2 picker = (bk_2) b.picker;
    if (picker != null) {
      if (tapType == com.google.android.libraries.navigation.internal.rd.ag_2.TAP) {
        picker.b(point);
      } else {
        picker.a(point);
      }
    } else {
      com.google.android.libraries.navigation.internal.lg.o_2.b("GoogleMap.pick called with a null picker");
    }
  }

  @Override
  public final void a(RenderListener listener) {
    synchronized (b) {
      b.renderListener = listener;
    }
  }

  // Marks the map ready and runs every task queued before that.
  public final void h() {
    com.google.android.libraries.navigation.internal.aag.dq pending;
    // Setting the flag, copying the queue and clearing it happen in one locked step, so a
    // concurrent a(Runnable) either queues before the copy or sees the flag and runs its task
    // itself; no task is lost or run twice.
    synchronized (this) {
      a = true;
      pending = com.google.android.libraries.navigation.internal.aag.dq.a(k);
      k.clear();
    }
    // Queued tasks run outside the lock in the order they were added, so a slow task does not
    // block callers of a(Runnable).
    if (pending != null) {
      int size = pending.size();
      for (int index = 0; index < size; index++) {
        ((Runnable) pending.get(index)).run();
      }
    }
  }

  // Runs the task now if the map is ready, else queues it for h().
  public final void a(Runnable task) {
    final boolean runTask;
    // The flag is read and the task queued under the same lock h() uses; the task itself runs
    // after the lock is released.
    synchronized (this) {
      runTask = a;
      if (!runTask) {
        k.add(task);
      }
    }
    if (runTask) {
      task.run();
    }
  }
}
