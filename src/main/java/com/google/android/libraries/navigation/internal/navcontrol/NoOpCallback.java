/*
 * Supplies a MapLayerController callback that ignores layer updates; ControllerGroup builds its
 * layer controller with it.
 */
package com.google.android.libraries.navigation.internal.navcontrol;

import com.google.android.libraries.navigation.internal.layercontrol.MapLayerController;

final class NoOpCallback implements MapLayerController.Callback {
  public NoOpCallback() {}

  @Override
  public final void onLayersUpdated() {}
}
