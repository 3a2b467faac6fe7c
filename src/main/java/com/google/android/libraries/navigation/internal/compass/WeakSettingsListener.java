/*
 * Listener that caches a boolean and forwards one event through a weak reference. The constructor
 * passes updateEnabled to observable.a; updateEnabled stores observable.c() for d() to return, and
 * enabled stays false until it runs. b() calls p() on the referenced object only while it is still
 * reachable, so this listener does not keep it alive. The remaining callbacks do nothing.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.wt.e;
import com.google.android.libraries.navigation.internal.compass.bb_2;

import java.lang.ref.WeakReference;

public final class WeakSettingsListener implements com.google.android.libraries.navigation.internal.gk.b_2 {
  private boolean enabled;

  private final WeakReference<bb_2> listenerRef;

  public WeakSettingsListener(e<Boolean> observable, WeakReference<bb_2> listenerRef) {
    observable.a(this::updateEnabled, com.google.android.libraries.navigation.internal.abh.ab_2.INSTANCE);
    this.listenerRef = listenerRef;
  }

  @Override
  public final void b() {
    bb_2 listener = listenerRef.get();
    if (listener == null) {
      return;
    }

    listener.p();
  }

  @Override
  public final void a() {}

  @Override
  public final void a(int value) {}

  public final void updateEnabled(e<Boolean> observable) {
    enabled = observable.c().booleanValue();
  }

  @Override
  public final void a(boolean flag) {}

  @Override
  public final void c() {}

  @Override
  public final boolean d() {
    return enabled;
  }

  @Override
  public final void e() {}

  @Override
  public final void f() {}

  @Override
  public final void g() {}
}
