/*
 * On each change, it runs the UI-thread check and then reads preference G, with an empty default.
 * If the value is empty, it calls n_2.d with 0 and stops; otherwise it builds an sw.a_2 from n_2.h
 * and hands it to n_2.k.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.camera.n_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.wt.e;
import com.google.android.libraries.navigation.internal.wt.j_2;

final class PreferenceCallback implements j_2<at<String>> {
  private final n_2 navigator;

  @Override
  public final void a(e<at<String>> observable) {
    bk_2.UI_THREAD.a(true);
    if (n_2.p(navigator).a(com.google.android.libraries.navigation.internal.kw.k.G, "").isEmpty()) {
      n_2.d(navigator, 0.0F);
      return;
    }
    // With no h value there is nothing to wrap, so no event is built.
    if (n_2.h(navigator) != null) {
      n_2.k(navigator).a(
          new com.google.android.libraries.navigation.internal.sw.a_2(n_2.h(navigator)));
    }
  }

  public PreferenceCallback(n_2 navigator) {
    this.navigator = navigator;
  }
}
