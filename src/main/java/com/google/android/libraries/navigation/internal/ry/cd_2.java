/*
 * Builds, in the constructor, a table from key codes to cc_2 actions: arrow keys pan, numpad add,
 * equals and plus zoom in, and numpad subtract and minus zoom out. It also keeps the viewport and
 * a step value. onKey does not consult that table; it calls the camera controller's c() for every
 * key event and returns false.
 */
package com.google.android.libraries.navigation.internal.ry;

import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

// Maps hardware keys to pan/zoom actions; key events only notify the camera controller.
public final class cd_2 implements View.OnKeyListener {

  private final com.google.android.libraries.navigation.internal.rn.j_2 b;
  private final float d;
  private final com.google.android.libraries.navigation.internal.rw.k c;
  private final Map<Integer, cc_2> a = new HashMap<>();

  public cd_2(
      com.google.android.libraries.navigation.internal.rn.j_2 viewport, com.google.android.libraries.navigation.internal.rw.k cameraController, float step) {
    this.b = viewport;
    this.d = step;
    this.c = cameraController;
    a(cc_2.PAN_UP, KeyEvent.KEYCODE_DPAD_UP);
    a(cc_2.PAN_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
    a(cc_2.PAN_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT);
    a(cc_2.PAN_LEFT, KeyEvent.KEYCODE_DPAD_LEFT);
    a(cc_2.ZOOM_IN, KeyEvent.KEYCODE_NUMPAD_ADD, KeyEvent.KEYCODE_EQUALS, KeyEvent.KEYCODE_PLUS);
    a(cc_2.ZOOM_OUT, KeyEvent.KEYCODE_NUMPAD_SUBTRACT, KeyEvent.KEYCODE_MINUS);
  }

  /**
   * A key code given twice keeps only the last action put for it.
   */
  private final void a(cc_2 action, int... keyCodes) {
    for (int keyCode : keyCodes) {
      a.put(keyCode, action);
    }
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    // Called for every key, mapped or not and on both press and release.
    c.c();
    // Returning false leaves the event unconsumed, so the view's other key handling still runs.
    return false;
  }
}
