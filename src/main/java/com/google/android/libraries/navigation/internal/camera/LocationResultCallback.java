/*
 * On each change, it runs the UI-thread check, unwraps the observed value through az.a and passes
 * that value's c field to b on n_2.j.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.camera.n_2;
import com.google.android.libraries.navigation.internal.nightmode2.f_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.wt.e;
import com.google.android.libraries.navigation.internal.wt.j_2;

final class LocationResultCallback implements j_2<f_2> {
  private final n_2 navigator;

  @Override
  public final void a(e<f_2> observable) {
    bk_2.UI_THREAD.a(true);
    f_2 mode = az.a(observable.c());
    // Only the c field of the new value is forwarded.
    n_2.j(navigator).b(mode.c);
  }

  public LocationResultCallback(n_2 navigator) {
    this.navigator = navigator;
  }
}
