/*
 * Marks a point of interest that ClickablePoi.create builds from feature details; every argument
 * goes to SimplePoi, which keeps only the name, location and feature set.
 */
package com.google.android.libraries.navigation.internal.clickablepoi;

import com.google.android.libraries.geo.mapcore.api.model.z_2;

/** A point of interest labelled from its feature details. */
public final class TitledPoi extends SimplePoi {
  public TitledPoi(String name, z_2 loc,
                    String labelMarker,
                    String sublabel,
                    String equipment,
                    com.google.android.libraries.navigation.internal.ms.d features) {
    super(name, loc, labelMarker, sublabel, equipment, features);
  }
}
