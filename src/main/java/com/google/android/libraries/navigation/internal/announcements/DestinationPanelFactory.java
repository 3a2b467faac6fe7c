/*
 * Creates DestinationPanels from a PanelRequest, with asyncEventEnabled either given by the caller
 * or left to the implementation.
 */
package com.google.android.libraries.navigation.internal.announcements;

import com.google.android.libraries.navigation.internal.prompts.PanelRequest;

public interface DestinationPanelFactory {
  DestinationPanel createPanel(PanelRequest request);
  DestinationPanel createPanel(PanelRequest request, boolean asyncEventEnabled);
}
