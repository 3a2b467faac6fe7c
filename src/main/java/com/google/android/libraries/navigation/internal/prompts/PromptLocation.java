/*
 * Interface for anything able to report a single LatLng position.
 */
package com.google.android.libraries.navigation.internal.prompts;

public interface PromptLocation {
  public com.google.android.libraries.geo.mapcore.api.model.LatLng getLocation();
}
