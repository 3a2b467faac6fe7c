/*
 * Holds the name, location and feature set shared by every point-of-interest class and serves them
 * through ClickablePoiSource. getFeatures wraps the one stored feature set with at.b on each call;
 * getLocation returns the stored location.
 */
package com.google.android.libraries.navigation.internal.clickablepoi;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.at;

import java.io.Serializable;

/** Base for clickable points of interest. */
public class PoiBase implements ClickablePoiSource, Serializable {

  private final z_2 location;
  private final com.google.android.libraries.navigation.internal.ms.d featureSet;
  public PoiBase(String name, z_2 location, com.google.android.libraries.navigation.internal.ms.d features) {
    this.name = name;
    this.location = location;
    this.featureSet = features;
  }
  @Override
  public final at<com.google.android.libraries.navigation.internal.ms.d> getFeatures() { return at.b(featureSet); }
  @Override
  public final z_2 getLocation() { return location; }

  /** The name of the place. */
  public final String name;

}
