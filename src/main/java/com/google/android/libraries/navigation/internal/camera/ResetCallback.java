/*
 * After the UI-thread check, it skips the reset while n_2.B returns true.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.camera.n_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.wt.e;
import com.google.android.libraries.navigation.internal.wt.j_2;

/**
 * Observer callback that resets the controller's values to -1 on each change.
 */
final class ResetCallback implements j_2<at<String>> {
  private final n_2 navigator;

  @Override
  public final void a(e<at<String>> unused) {
    bk_2.UI_THREAD.a(true);
    if (!n_2.B(navigator)) {
      // Three values are reset in this order: first through j's a method, then through the static
      // setters c and a.
      n_2.j(navigator).a(-1);
      n_2.c(navigator, -1);
      n_2.a(navigator, -1);
    }
  }

  public ResetCallback(n_2 navigator) {
    this.navigator = navigator;
  }
}
