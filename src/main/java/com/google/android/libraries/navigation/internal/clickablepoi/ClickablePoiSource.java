package com.google.android.libraries.navigation.internal.clickablepoi;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.at;

/** A clickable point of interest on the map. */
public interface ClickablePoiSource {
  /**
   * Holds at most the one feature set the poi was built with.
   */
  at<com.google.android.libraries.navigation.internal.ms.d> getFeatures();
  z_2 getLocation();
}
