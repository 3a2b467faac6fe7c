package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

/** RouteStyleSet is a set of three route styles. */
public interface RouteStyleSet extends StyleBase {

  /**
   * Each getter returns a single handle, not a collection, despite the plural name.
   */
  BitmapHandle getPrimaryStyles();

  BitmapHandle getStopAndGoStyles();

  BitmapHandle getSlowStyles();
}
