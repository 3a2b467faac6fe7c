package com.google.android.libraries.navigation.internal.fz;

/**
 * Forwards flag events from the event bus to {@link MapStateController}.
 */
final class GestureFlagHandler {
  private final MapStateController controller;

  public GestureFlagHandler(MapStateController controller) {
    this.controller = controller;
  }

  /**
   * The controller is active exactly when the event's d flag is false.
   */
  public final void onFlagChanged(com.google.android.libraries.navigation.internal.fr.c_2 change) {
    controller.setActive(!change.d);
  }
}
