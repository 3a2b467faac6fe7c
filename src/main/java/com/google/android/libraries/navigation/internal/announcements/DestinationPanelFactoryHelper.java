/*
 * Forwards the one-argument createPanel of any DestinationPanelFactory to its two-argument form,
 * with asyncEventEnabled fixed to false.
 */
package com.google.android.libraries.navigation.internal.announcements;

import com.google.android.libraries.navigation.internal.prompts.PanelRequest;

public final class DestinationPanelFactoryHelper {
  public static DestinationPanel createPanel(
      DestinationPanelFactory factory, PanelRequest panelRequest) {
    return factory.createPanel(panelRequest, false);
  }
}
