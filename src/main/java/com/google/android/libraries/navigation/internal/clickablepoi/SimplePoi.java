package com.google.android.libraries.navigation.internal.clickablepoi;

import com.google.android.libraries.geo.mapcore.api.model.z_2;

/** A point of interest with text labels; the labels are not kept. */
public class SimplePoi extends PoiBase {
  /**
   * Only name, location and features survive; the three labels are discarded.
   */
  public SimplePoi(String name, z_2 loc, String labelMarker,
                    String sublabel, String equipment,
                    com.google.android.libraries.navigation.internal.ms.d features) {
    super(name, loc, features);
  }
}
