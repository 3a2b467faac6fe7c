package com.google.android.libraries.navigation.internal.subscription;

import com.google.android.libraries.navigation.internal.collect.ImmutableIntMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet2;
import com.google.android.libraries.navigation.internal.polyline.Segment;
import com.google.android.libraries.navigation.internal.style2.TileRequest;

/**
 * Represents a possible source of data that could be needed to accurately style a route and all
 * the known segments in it.
 */
public interface DataSource2 {

  /**
   * Returns the display transforms of this DataSource by tile key.
   */
  ImmutableIntMap<Long, ImmutableSet2<Integer>> getTransformMap();

  /**
  * Returns the route associated with this Data Source.
  */
  TileRequest getRoute();

  /** Returns the segments of the data source */
  ImmutableList<Segment> getSegments();
}
