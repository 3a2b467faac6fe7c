/*
 * Fills a sink with the navigator's camera state each frame. If n_2.h is null, it calls the sink's
 * b and returns. Otherwise it records whether an update is available, updates the state under the
 * state object's own lock, sets its m field to 1 or 0, and hands it to the sink. It then calls c
 * on every listener.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.navigation.internal.eo.ad_2;
import com.google.android.libraries.navigation.internal.camera.n_2;
import com.google.android.libraries.navigation.internal.camera.x_2;
import com.google.android.libraries.navigation.internal.fd.f_2;
import com.google.android.libraries.navigation.internal.fg.c_2;
import java.util.Set;

/**
 * Frame updater for the camera controller.
 */
final class FrameUpdater implements x_2 {

  private final n_2 navigator;

  private boolean updateAvailable;

  public FrameUpdater(n_2 navigator) {
    this.navigator = navigator;
    this.updateAvailable = false;
  }

  @Override
  public final void a(c_2 sink) {
    if (n_2.h(navigator) == null) {
      sink.b();
      return;
    }

    // Computed before taking the lock.
    updateAvailable =
        n_2.i(navigator).a(n_2.q(navigator).a());

    synchronized (n_2.n(navigator)) {
      n_2.i(navigator).a(n_2.n(navigator));

      // m becomes 1.0 when the chosen ad_2.a check holds and 0.0 otherwise; the flag j picks which
      // pair of values is checked.
      float zoom =
          (n_2.t(navigator).j
                  ? ad_2.a(n_2.n(navigator).o, n_2.r(navigator).c())
                  : ad_2.a(n_2.n(navigator).n, n_2.r(navigator).b()))
              ? 1.0F
              : 0.0F;

      if (n_2.n(navigator).m != zoom) {
        n_2.n(navigator).m = zoom;
      }
      sink.a(n_2.n(navigator));
    }

    // Notify all listeners.
    for (f_2 listener : (Set<f_2>) n_2.u(navigator)) {
      listener.c();
    }
  }

  @Override
  public final boolean a() {
    // Takes the same lock that a holds while writing, so it reads a settled state.
    synchronized (n_2.n(navigator)) {
      return n_2.n(navigator).c() && updateAvailable;
    }
  }
}
