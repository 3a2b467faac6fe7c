/*
 * Converts between s_2 world points and Android screen Points, in both directions.
 */
package com.google.android.libraries.navigation.internal.qz;

import android.graphics.Point;

import com.google.android.libraries.geo.mapcore.api.model.s_2;

public interface PinProjection {
  Point toScreenPoint(s_2 worldPoint);

  s_2 fromScreenPoint(Point screenPoint);
}
