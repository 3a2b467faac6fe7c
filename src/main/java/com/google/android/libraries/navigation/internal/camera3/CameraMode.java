package com.google.android.libraries.navigation.internal.camera3;

/**
 * Modes used by the camera.
 */
public enum CameraMode {

  FOLLOWING,

  FREE_MOVEMENT,

  OVERVIEW,

  INSPECT_STEP,

  INSPECT_RESULTS_ON_MAP_WITH_LOCATION,

  INSPECT_RESULTS_ON_MAP_WITHOUT_LOCATION,

  /**
   * Route inspection modes.
   */
  INSPECT_POINT_ON_ROUTE,

  INSPECT_ROUTE_SECTION,

  /**
   * Inspection mode for single point inspection.
   */
  INSPECT_POINT_ON_MAP;

  /**
   * Returns true for all modes except INSPECT_POINT_ON_MAP.
   */
  public final boolean isActiveMode() {
    // Modes are listed one by one rather than by excluding INSPECT_POINT_ON_MAP, so a mode added
    // to the enum is not active until it is added here.
    return this == FOLLOWING
        || this == FREE_MOVEMENT
        || this == OVERVIEW
        || this == INSPECT_STEP
        || this == INSPECT_ROUTE_SECTION
        || this == INSPECT_POINT_ON_ROUTE
        || this == INSPECT_RESULTS_ON_MAP_WITH_LOCATION
        || this == INSPECT_RESULTS_ON_MAP_WITHOUT_LOCATION;
  }

  /**
   * Returns true for all modes except FOLLOWING.
   */
  public final boolean isNotFollowing() {
    return this != FOLLOWING;
  }

  /**
   * Returns true for all modes except FREE_MOVEMENT and INSPECT_POINT_ON_ROUTE.
   */
  public final boolean isRotatable() {
    // Works by exclusion, so a newly added mode is rotatable by default.
    return this != FREE_MOVEMENT && this != INSPECT_POINT_ON_ROUTE;
  }

  /**
   * Returns true for FOLLOWING and INSPECT_POINT_ON_ROUTE.
   */
  public final boolean isTargetFollowing() {
    return this == FOLLOWING
        || this == INSPECT_POINT_ON_ROUTE;
  }

  /**
   * Returns true for FOLLOWING and INSPECT_POINT_ON_ROUTE.
   */
  public final boolean isTargetFollowingMode() {
    // Covers the same two modes as isTargetFollowing; change both together.
    return this == FOLLOWING
        || this == INSPECT_POINT_ON_ROUTE;
  }
}
