package com.google.android.libraries.navigation.internal.metrics2;

/**
 * An enum that groups relatively Fragments together so that we can use it to look up the right kind
 * of JankMetricSet and group values under the respective metric name.
 */
public enum FragmentJankMetrics {

  /** Jank metrics for HomeFragment. */
  HOME_FRAGMENT_NAME(JankMetrics.basemapPan, JankMetrics.basemapZoom, JankMetrics.basemapCompound),

  /** Jank metrics for SearchlistFragment. */
  SEARCH_LIST_FRAGMENT(
      JankMetrics.searchResultsPan,
      JankMetrics.searchResultsZoom,
      JankMetrics.searchResultsCompound),

  /** Jank metrics for NavigationFragment. */
  NAVIGATION_FRAGMENT(
      JankMetrics.navigationPan,
      JankMetrics.navigationZoom,
      JankMetrics.navigationCompound),

  /** Jank metrics for DirectionsFragment. */
  DIRECTIONS_FRAGMENT(
      JankMetrics.directionsPan,
      JankMetrics.directionsZoom,
      JankMetrics.directionsCompound),

  /** Jank metrics for PlacesheetFragment. */
  PLACESHEET_FRAGMENT(
      JankMetrics.placesheetPan,
      JankMetrics.placesheetZoom,
      JankMetrics.placesheetCompound),

  /** Jank metrics for UntrackedFragment. */
  UNTRACKED_FRAGMENT(null, null, null);

  /** Jank metrics for all pan in a fragment. */
  private final JankMetricSet panMetrics;

  /** Jank metrics for all zoom in a fragment. */
  private final JankMetricSet zoomMetrics;

  /** Jank metrics for all combined gestures (pan and zoom) in a fragment. */
  private final JankMetricSet compoundMetrics;

  /**
   * Any of the three sets may be null, as UNTRACKED_FRAGMENT shows, and getMetrics passes that
   * null straight back to the caller.
   */
  FragmentJankMetrics(
      JankMetricSet panMetrics, JankMetricSet zoomMetrics, JankMetricSet compoundMetrics) {
    this.panMetrics = panMetrics;
    this.zoomMetrics = zoomMetrics;
    this.compoundMetrics = compoundMetrics;
  }

  /**
   * This returns the set for one gesture type within this fragment group. UNTRACKED_FRAGMENT
   * returns null for every type, so a non-null result is never guaranteed.
   */
  public final JankMetricSet getMetrics(int gestureMetricType) {
    // The offset means gesture type 2 selects pan, 3 selects zoom and 4 selects compound. Types 1,
    // 5 and above, and anything lower return null, so callers must handle a null set.
    switch (gestureMetricType - 1) {
      case 1:
        return panMetrics;
      case 2:
        return zoomMetrics;
      case 3:
        return compoundMetrics;
      default:
        return null;
    }
  }
}
