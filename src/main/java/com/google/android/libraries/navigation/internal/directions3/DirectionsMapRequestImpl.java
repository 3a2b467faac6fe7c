/*
 * Holds one fixed set of route display and framing options as final fields, which a constructor
 * fills in one pass and which are only read afterwards. Each overridden RouteOptions accessor
 * returns one stored field. equals compares each field with the accessor that returns that same
 * field here, so another RouteOptions can compare equal to this object. hashCode folds the same
 * fields in the same order, toString lists them by field name, and toBuilder passes this object to
 * DirectionsMapRequestBuilder, which is how a changed copy is made.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.callout.TravelMode;
import com.google.android.libraries.navigation.internal.callout.UnitSystem;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions.Flag;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.styles2.StyleResolver;
import com.google.android.libraries.navigation.internal.styles2.TrafficStyle;
import com.google.android.libraries.navigation.internal.pins.MapPin;
import com.google.android.libraries.navigation.internal.pins.PinType;
import com.google.android.libraries.navigation.internal.routing3.Destination;
import com.google.android.libraries.navigation.internal.routing3.Route;
import com.google.android.libraries.navigation.internal.routing3.RouteStep;
import com.google.android.libraries.navigation.internal.routing3.Waypoint2;

/**
 * The parameters for the directions map request.
 */
final class DirectionsMapRequestImpl extends RouteOptions {

  /**
   * The route returned by getRoute. equals, hashCode and toString each handle it first, and equals
   * and hashCode call methods on it without a null check, so it must be non-null.
   */
  private final Route routes;

  /**
   * Returned by isEndFixed, and paired with that accessor in equals.
   */
  private final boolean alwaysShowImportantMeasles;

  /**
   * Returned by getLabels. It is compared with the list's own equals and hashed without a null
   * check, so it must be non-null.
   */
  private final ImmutableList<TrafficStyle> textureTypes;

  /**
   * Returned by isNightModeShown.
   */
  private final boolean showAlternateRoutes;

  /**
   * Returned by isRerouteAllowed.
   */
  private final boolean shouldUpdateViewport;

  /**
   * Returned by isAutoZoomEnabled.
   */
  private final boolean forceDestinationInViewPort;

  /**
   * Returned by isAlternatesShown.
   */
  private final boolean shouldUpdateIndoor;

  /**
   * Returned by isHighwaysAvoided.
   */
  private final boolean pickable;
  /**
   * Each accessor from here on returns exactly one field with no computation. equals reads the
   * other object through these same accessors, so if an accessor is moved to a different field,
   * the matching term in equals must move with it, or two requests built from the same arguments
   * stop comparing equal. This one returns frameFullRoute.
   */
  @Override

  public final boolean isTollsAvoided() {
    return frameFullRoute;
  }
  @Override

  public final boolean isHighwaysAvoided() {
    return pickable;
  }
  @Override

  public final boolean isFerriesAvoided() {
    return shouldShowAssistedDrivingPolylines;
  }
  /**
   * Returns shouldShowPolylines; the next one returns shouldUpdateIndoor.
   */
  @Override

  public final boolean isTrafficShown() {
    return shouldShowPolylines;
  }
  @Override

  public final boolean isAlternatesShown() {
    return shouldUpdateIndoor;
  }
  @Override

  public final boolean isRerouteAllowed() {
    return shouldUpdateViewport;
  }
  @Override

  public final boolean isSoundEnabled() {
    return showJamcidents;
  }
  @Override

  public final boolean isCompassShown() {
    return showManeuverCallouts;
  }
  @Override

  public final boolean isBuildingsShown() {
    return showManeuverCalloutsForAllModes;
  }
  @Override

  public final boolean isLabelsShown() {
    return showRestrictedZones;
  }
  @Override

  public final boolean isIndoorShown() {
    return showStepArrow;
  }
  @Override

  public final boolean isLaneGuidanceShown() {
    return useRouteOverviewConfigSet;
  }
  @Override

  public final boolean isSpeedLimitShown() {
    return inLastMileMode;
  }
  @Override

  public final boolean isTransitStopsShown() {
    return navigating;
  }
  @Override

  public final boolean isStreetViewShown() {
    return overviewMode;
  }
  @Override

  public final boolean isNightModeShown() {
    return showAlternateRoutes;
  }
  /**
   * getStartIndex, getEndIndex and getMaxAlternates return activeStepGroupIndex, framePathIndex
   * and frameStepGroupIndex unchanged. Nothing here checks their range, so any int, negative
   * values included, passes through as given.
   */
  @Override

  public final int getStartIndex() {
    return activeStepGroupIndex;
  }
  @Override

  public final int getEndIndex() {
    return framePathIndex;
  }
  @Override

  public final int getMaxAlternates() {
    return frameStepGroupIndex;
  }
  /**
   * Returns textureStrategy, which equals and hashCode call methods on directly, so it must be
   * non-null.
   */
  @Override

  public final StyleResolver getLabelSource() {
    return textureStrategy;
  }

  /**
   * Returned by isTrafficShown.
   */
  private final boolean shouldShowPolylines;

  /**
   * Returned by isFerriesAvoided.
   */
  private final boolean shouldShowAssistedDrivingPolylines;

  /**
   * Returned by getLabelMode. It must be non-null because equals and hashCode call methods on it.
   */
  private final LabelMode pinDisplayMode;

  /**
   * Returned by getOptionalIndex. The field itself must be a non-null Optional, with absence
   * carried inside it, because equals and hashCode call methods on it directly.
   */
  private final Optional<Integer> pinDisplayDestinationIndex;

  private final boolean navigating;

  private final boolean overviewMode;

  private final boolean showJamcidents;

  /**
   * Returned by getCameraOrientation. It is called on in equals and hashCode, so it must be
   * non-null.
   */
  private final MapOrientation orientation;

  private final boolean showManeuverCallouts;

  private final boolean inLastMileMode;

  private final boolean showRestrictedZones;

  private final boolean frameFullRoute;

  /**
   * Returned by getEndIndex and mixed into hashCode as the raw int value.
   */
  private final int framePathIndex;

  private final int frameStepGroupIndex;

  private final int activeStepGroupIndex;

  private final StyleResolver textureStrategy;

  private final boolean useRouteOverviewConfigSet;

  /**
   * Returned by getTransitOptions. This class stores the supplier object itself and never calls
   * it, so equality compares suppliers, not the values they would supply.
   */
  private final Supplier<TravelMode> calloutDisplayModeSupplier;

  /**
   * Returned by getTimeOptions; it is handled the same way as the supplier above.
   */
  private final Supplier<UnitSystem> calloutInfoFormatSupplier;

  /**
   * Returned by getCallback. It may be null, and equals, hashCode and toString each handle the
   * null case. This class stores it but never runs it.
   */
  private final Runnable callback;

  /**
   * Returned by getListener. It may be null and gets the same null handling as callback.
   */
  private final Waypoint2 addStopWaypoint;

  private final boolean allPathsAreActive;

  private final boolean showStepArrow;

  private final boolean showManeuverCalloutsForAllModes;

  /**
   * Returned by getLayoutStyle. It may be null and gets the same null handling as callback.
   */
  private final Flag maneuverCalloutVeType;

  private final boolean applyPolylineDesaturation;

  private final boolean forceUseSmallMeasles;

  /**
   * Returned by getRouteRequest. It is one of the four references that may be null, and hashCode
   * counts it as 0 when it is.
   */
  private final RouteStep step;
  private final ImmutableList<Destination> destinations;
  /**
   * Returned by getHighlightPoints, while pointsToIncludeInViewport below is returned by
   * getPoints; equals keeps the same pairing.
   */
  private final ImmutableList<GeoPoint> vehiclesPointsToIncludeInViewport;
  private final ImmutableList<GeoPoint> pointsToIncludeInViewport;
  /**
   * Returned by getPolylines. Like the other lists and pinType, it is called on in equals and
   * hashCode, so it must be non-null.
   */
  private final ImmutableList<MapPin> mapPinsToDisplay;
  private final PinType pinType;

  /**
   * Stores every argument unchanged and in parameter order, with no null checks, validation or
   * defensive copies. The non-null rules that equals and hashCode depend on must therefore already
   * hold for the caller's arguments. The public overload forwards in this exact order, so
   * inserting a parameter means updating both parameter lists and the forwarding call together.
   */
  private DirectionsMapRequestImpl(Route routes, boolean alwaysShowImportantMeasles,
      ImmutableList<TrafficStyle> textureTypes, boolean showAlternateRoutes,
      boolean shouldUpdateViewport, boolean forceDestinationInViewPort, boolean shouldUpdateIndoor,
      boolean pickable, RouteStep step, ImmutableList<Destination> destinations,
      ImmutableList<GeoPoint> vehiclesPointsToIncludeInViewport,
      ImmutableList<GeoPoint> pointsToIncludeInViewport, ImmutableList<MapPin> mapPinsToDisplay,
      PinType pinType, boolean shouldShowPolylines, boolean shouldShowAssistedDrivingPolylines,
      LabelMode pinDisplayMode, Optional<Integer> pinDisplayDestinationIndex, boolean navigating,
      boolean overviewMode, boolean showJamcidents, MapOrientation orientation,
      boolean showManeuverCallouts, boolean inLastMileMode, boolean showRestrictedZones,
      boolean frameFullRoute, int framePathIndex, int frameStepGroupIndex,
      int activeStepGroupIndex, StyleResolver textureStrategy, boolean useRouteOverviewConfigSet,
      Supplier<TravelMode> calloutDisplayModeSupplier,
      Supplier<UnitSystem> calloutInfoFormatSupplier, Runnable callback,
      Waypoint2 addStopWaypoint, boolean allPathsAreActive,
      boolean showStepArrow, boolean showManeuverCalloutsForAllModes,
      Flag maneuverCalloutVeType, boolean applyPolylineDesaturation,
      boolean forceUseSmallMeasles) {
    this.routes = routes;
    this.alwaysShowImportantMeasles = alwaysShowImportantMeasles;
    this.textureTypes = textureTypes;
    this.showAlternateRoutes = showAlternateRoutes;
    this.shouldUpdateViewport = shouldUpdateViewport;
    this.forceDestinationInViewPort = forceDestinationInViewPort;
    this.shouldUpdateIndoor = shouldUpdateIndoor;
    this.pickable = pickable;
    this.step = step;
    this.destinations = destinations;
    this.vehiclesPointsToIncludeInViewport = vehiclesPointsToIncludeInViewport;
    this.pointsToIncludeInViewport = pointsToIncludeInViewport;
    this.mapPinsToDisplay = mapPinsToDisplay;
    this.pinType = pinType;
    this.shouldShowPolylines = shouldShowPolylines;
    this.shouldShowAssistedDrivingPolylines = shouldShowAssistedDrivingPolylines;
    this.pinDisplayMode = pinDisplayMode;
    this.pinDisplayDestinationIndex = pinDisplayDestinationIndex;
    this.navigating = navigating;
    this.overviewMode = overviewMode;
    this.showJamcidents = showJamcidents;
    this.orientation = orientation;
    this.showManeuverCallouts = showManeuverCallouts;
    this.inLastMileMode = inLastMileMode;
    this.showRestrictedZones = showRestrictedZones;
    this.frameFullRoute = frameFullRoute;
    this.framePathIndex = framePathIndex;
    this.frameStepGroupIndex = frameStepGroupIndex;
    this.activeStepGroupIndex = activeStepGroupIndex;
    this.textureStrategy = textureStrategy;
    this.useRouteOverviewConfigSet = useRouteOverviewConfigSet;
    this.calloutDisplayModeSupplier = calloutDisplayModeSupplier;
    this.calloutInfoFormatSupplier = calloutInfoFormatSupplier;
    this.callback = callback;
    this.addStopWaypoint = addStopWaypoint;
    this.allPathsAreActive = allPathsAreActive;
    this.showStepArrow = showStepArrow;
    this.showManeuverCalloutsForAllModes = showManeuverCalloutsForAllModes;
    this.maneuverCalloutVeType = maneuverCalloutVeType;
    this.applyPolylineDesaturation = applyPolylineDesaturation;
    this.forceUseSmallMeasles = forceUseSmallMeasles;
  }

  /**
   * Entry point used by the builder; the trailing byte only distinguishes this overload.
   */
  public DirectionsMapRequestImpl(Route routes, boolean alwaysShowImportantMeasles,
      ImmutableList<TrafficStyle> textureTypes, boolean showAlternateRoutes,
      boolean shouldUpdateViewport, boolean forceDestinationInViewPort, boolean shouldUpdateIndoor,
      boolean pickable, RouteStep step, ImmutableList<Destination> destinations,
      ImmutableList<GeoPoint> vehiclesPointsToIncludeInViewport,
      ImmutableList<GeoPoint> pointsToIncludeInViewport, ImmutableList<MapPin> mapPinsToDisplay,
      PinType pinType, boolean shouldShowPolylines, boolean shouldShowAssistedDrivingPolylines,
      LabelMode pinDisplayMode, Optional<Integer> pinDisplayDestinationIndex, boolean navigating,
      boolean overviewMode, boolean showJamcidents, MapOrientation orientation,
      boolean showManeuverCallouts, boolean inLastMileMode, boolean showRestrictedZones,
      boolean frameFullRoute, int framePathIndex, int frameStepGroupIndex,
      int activeStepGroupIndex, StyleResolver textureStrategy, boolean useRouteOverviewConfigSet,
      Supplier<TravelMode> calloutDisplayModeSupplier,
      Supplier<UnitSystem> calloutInfoFormatSupplier, Runnable callback,
      Waypoint2 addStopWaypoint, boolean allPathsAreActive,
      boolean showStepArrow, boolean showManeuverCalloutsForAllModes,
      Flag maneuverCalloutVeType, boolean applyPolylineDesaturation,
      boolean forceUseSmallMeasles, byte ignored) {
    // Forwards every argument in the same order and drops the byte, so both constructors build
    // identical objects from identical arguments.
    this(routes, alwaysShowImportantMeasles, textureTypes, showAlternateRoutes,
        shouldUpdateViewport, forceDestinationInViewPort, shouldUpdateIndoor, pickable, step,
        destinations, vehiclesPointsToIncludeInViewport, pointsToIncludeInViewport,
        mapPinsToDisplay, pinType, shouldShowPolylines, shouldShowAssistedDrivingPolylines,
        pinDisplayMode, pinDisplayDestinationIndex, navigating, overviewMode, showJamcidents,
        orientation, showManeuverCallouts, inLastMileMode, showRestrictedZones, frameFullRoute,
        framePathIndex, frameStepGroupIndex, activeStepGroupIndex, textureStrategy,
        useRouteOverviewConfigSet, calloutDisplayModeSupplier, calloutInfoFormatSupplier,
        callback, addStopWaypoint, allPathsAreActive, showStepArrow,
        showManeuverCalloutsForAllModes, maneuverCalloutVeType, applyPolylineDesaturation,
        forceUseSmallMeasles);
  }
  /**
   * getRoute returns the stored route reference directly, as do the other object accessors below.
   */
  @Override

  public final Route getRoute() {
    return routes;
  }
  /**
   * Returns step, which may be null.
   */
  @Override

  public final RouteStep getRouteRequest() {
    return step;
  }
  @Override

  public final Waypoint2 getListener() {
    return addStopWaypoint;
  }
  @Override

  public final MapOrientation getCameraOrientation() {
    return orientation;
  }
  @Override

  public final LabelMode getLabelMode() {
    return pinDisplayMode;
  }
  @Override

  public final PinType getTravelPriority() {
    return pinType;
  }
  /**
   * Returns the stored Optional itself, not its contents.
   */
  @Override

  public final Optional<Integer> getOptionalIndex() {
    return pinDisplayDestinationIndex;
  }
  /**
   * Returns the supplier rather than a value taken from it, so the supplier runs only when whoever
   * receives it calls it.
   */
  @Override

  public final Supplier<TravelMode> getTransitOptions() {
    return calloutDisplayModeSupplier;
  }
  @Override

  public final Supplier<UnitSystem> getTimeOptions() {
    return calloutInfoFormatSupplier;
  }
  @Override

  public final ImmutableList<Destination> getWaypoints() {
    return destinations;
  }
  @Override

  public final ImmutableList<MapPin> getPolylines() {
    return mapPinsToDisplay;
  }
  @Override

  public final ImmutableList<GeoPoint> getPoints() {
    return pointsToIncludeInViewport;
  }
  @Override

  public final ImmutableList<TrafficStyle> getLabels() {
    return textureTypes;
  }
  @Override

  public final ImmutableList<GeoPoint> getHighlightPoints() {
    return vehiclesPointsToIncludeInViewport;
  }
  @Override

  public final Flag getLayoutStyle() {
    return maneuverCalloutVeType;
  }
  @Override

  public final Runnable getCallback() {
    return callback;
  }
  /**
   * isStartFixed returns allPathsAreActive, and equals pairs it with that same field.
   */
  @Override

  public final boolean isStartFixed() {
    return allPathsAreActive;
  }
  @Override

  public final boolean isEndFixed() {
    return alwaysShowImportantMeasles;
  }
  @Override

  public final boolean isRouteLocked() {
    return applyPolylineDesaturation;
  }
  @Override

  public final boolean isAutoZoomEnabled() {
    return forceDestinationInViewPort;
  }
  /**
   * isWaypointsMutable returns forceUseSmallMeasles, the last field in each of the field-ordered
   * methods below.
   */
  @Override

  public final boolean isWaypointsMutable() {
    return forceUseSmallMeasles;
  }

  /**
   * Returns {@code true} if the given object is equal to this one.
   */
  @Override
  public final boolean equals(Object o) {
    // An object compared with itself returns true at once, skipping the field-by-field comparison.
    if (o == this) {
      return true;
    }

    // Accepts any RouteOptions, not only this class, which is why the comparison below goes
    // through accessors instead of fields. A null argument fails this instanceof test and returns
    // false.
    if (!(o instanceof RouteOptions)) {
      return false;
    }

    RouteOptions that = (RouteOptions) o;

    // Fields are compared in declaration order against the accessor that returns the same field
    // here, so another DirectionsMapRequestImpl built from the same arguments compares equal.
    // Primitives use ==, references use equals, and && stops at the first mismatch. The suppliers
    // and callback are compared with their own equals, so unless their types define equality, two
    // requests holding separate instances are unequal.
    return this.routes.equals(that.getRoute())
        && this.alwaysShowImportantMeasles == that.isEndFixed()
        && this.textureTypes.equals(that.getLabels())
        && this.showAlternateRoutes == that.isNightModeShown()
        && this.shouldUpdateViewport == that.isRerouteAllowed()
        && this.forceDestinationInViewPort == that.isAutoZoomEnabled()
        && this.shouldUpdateIndoor == that.isAlternatesShown()
        && this.pickable == that.isHighwaysAvoided()
        // step, callback, addStopWaypoint and maneuverCalloutVeType may be null, so they are
        // checked for null before calling `.equals()`.
        && (this.step == null ? that.getRouteRequest() == null
                : this.step.equals(that.getRouteRequest()))
        && this.destinations.equals(that.getWaypoints())
        && this.vehiclesPointsToIncludeInViewport.equals(that.getHighlightPoints())

        && this.pointsToIncludeInViewport.equals(that.getPoints())
        && this.mapPinsToDisplay.equals(that.getPolylines())
        && this.pinType.equals(that.getTravelPriority())
        && this.shouldShowPolylines == that.isTrafficShown()
        && this.shouldShowAssistedDrivingPolylines == that.isFerriesAvoided()
        && this.pinDisplayMode.equals(that.getLabelMode())
        && this.pinDisplayDestinationIndex.equals(that.getOptionalIndex())
        && this.navigating == that.isTransitStopsShown()
        && this.overviewMode == that.isStreetViewShown()
        && this.showJamcidents == that.isSoundEnabled()
        && this.orientation.equals(that.getCameraOrientation())
        && this.showManeuverCallouts == that.isCompassShown()
        && this.inLastMileMode == that.isSpeedLimitShown()
        && this.showRestrictedZones == that.isLabelsShown()
        && this.frameFullRoute == that.isTollsAvoided()
        && this.framePathIndex == that.getEndIndex()
        && this.frameStepGroupIndex == that.getMaxAlternates()
        && this.activeStepGroupIndex == that.getStartIndex()
        && this.textureStrategy.equals(that.getLabelSource())
        && this.useRouteOverviewConfigSet == that.isLaneGuidanceShown()
        && this.calloutDisplayModeSupplier.equals(that.getTransitOptions())
        && this.calloutInfoFormatSupplier.equals(that.getTimeOptions())
        && (this.callback == null ? that.getCallback() == null
                : this.callback.equals(that.getCallback()))
        && (this.addStopWaypoint == null ? that.getListener() == null
                : this.addStopWaypoint.equals(that.getListener()))
        && this.allPathsAreActive == that.isStartFixed()
        && this.showStepArrow == that.isIndoorShown()
        && this.showManeuverCalloutsForAllModes == that.isBuildingsShown()
        && (this.maneuverCalloutVeType == null ? that.getLayoutStyle() == null
                : this.maneuverCalloutVeType.equals(that.getLayoutStyle()))
        && this.applyPolylineDesaturation == that.isRouteLocked()
        && this.forceUseSmallMeasles == that.isWaypointsMutable();
  }
  /**
   * Hands this object to a new builder. Since every field is final, changing a value means
   * building another request from that builder.
   */
  @Override

  public final RouteOptions.Builder toBuilder() {
    return new DirectionsMapRequestBuilder(this);
  }

  /**
   * Returns the hashcode for this instance.
   */
  @Override
  public final int hashCode() {
    // Starts at 1, then for each field, in the same order as equals, multiplies by 1000003 and
    // xors in that field's hash, with int overflow wrapping silently. For example, the first step
    // gives 1 * 1000003 = 1000003, and if routes hashed to 5, the result would be 1000003 ^ 5 =
    // 1000006 before the next multiply.
    int h = 1;
    h *= 1000003;
    h ^= this.routes.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses,
    // so flipping a flag always changes what is xored in at that step.
    h ^= this.alwaysShowImportantMeasles ? 1231 : 1237;
    h *= 1000003;
    h ^= this.textureTypes.hashCode();
    h *= 1000003;
    h ^= this.showAlternateRoutes ? 1231 : 1237;
    h *= 1000003;
    h ^= this.shouldUpdateViewport ? 1231 : 1237;
    h *= 1000003;
    h ^= this.forceDestinationInViewPort ? 1231 : 1237;
    h *= 1000003;
    h ^= this.shouldUpdateIndoor ? 1231 : 1237;
    h *= 1000003;
    h ^= this.pickable ? 1231 : 1237;
    h *= 1000003;
    // Each of the four references that may be null (step, callback, addStopWaypoint,
    // maneuverCalloutVeType) contributes 0 when null. This agrees with equals, which treats two
    // nulls as equal.
    h ^= (this.step == null) ? 0 : this.step.hashCode();
    h *= 1000003;
    h ^= this.destinations.hashCode();
    h *= 1000003;

    h ^= this.vehiclesPointsToIncludeInViewport.hashCode();
    h *= 1000003;
    h ^= this.pointsToIncludeInViewport.hashCode();
    h *= 1000003;
    h ^= this.mapPinsToDisplay.hashCode();
    h *= 1000003;
    h ^= this.pinType.hashCode();
    h *= 1000003;
    h ^= this.shouldShowPolylines ? 1231 : 1237;
    h *= 1000003;
    h ^= this.shouldShowAssistedDrivingPolylines ? 1231 : 1237;
    h *= 1000003;
    h ^= this.pinDisplayMode.hashCode();
    h *= 1000003;
    h ^= this.pinDisplayDestinationIndex.hashCode();
    h *= 1000003;
    h ^= this.navigating ? 1231 : 1237;
    h *= 1000003;
    h ^= this.overviewMode ? 1231 : 1237;
    h *= 1000003;
    h ^= this.showJamcidents ? 1231 : 1237;
    h *= 1000003;
    h ^= this.orientation.hashCode();
    h *= 1000003;
    h ^= this.showManeuverCallouts ? 1231 : 1237;
    h *= 1000003;
    h ^= this.inLastMileMode ? 1231 : 1237;
    h *= 1000003;
    h ^= this.showRestrictedZones ? 1231 : 1237;
    h *= 1000003;
    h ^= this.frameFullRoute ? 1231 : 1237;
    h *= 1000003;
    // The int indices are xored in as they are, so an index of 0 leaves h unchanged after the
    // multiply.
    h ^= this.framePathIndex;
    h *= 1000003;
    h ^= this.frameStepGroupIndex;
    h *= 1000003;
    h ^= this.activeStepGroupIndex;
    h *= 1000003;
    h ^= this.textureStrategy.hashCode();
    h *= 1000003;
    h ^= this.useRouteOverviewConfigSet ? 1231 : 1237;
    h *= 1000003;
    h ^= this.calloutDisplayModeSupplier.hashCode();
    h *= 1000003;
    h ^= this.calloutInfoFormatSupplier.hashCode();
    h *= 1000003;
    h ^= (this.callback == null) ? 0 : this.callback.hashCode();
    h *= 1000003;
    h ^= (this.addStopWaypoint == null) ? 0 : this.addStopWaypoint.hashCode();
    h *= 1000003;
    h ^= this.allPathsAreActive ? 1231 : 1237;
    h *= 1000003;
    h ^= this.showStepArrow ? 1231 : 1237;
    h *= 1000003;
    h ^= this.showManeuverCalloutsForAllModes ? 1231 : 1237;
    h *= 1000003;
    h ^= (this.maneuverCalloutVeType == null) ? 0 : this.maneuverCalloutVeType.hashCode();
    h *= 1000003;
    h ^= this.applyPolylineDesaturation ? 1231 : 1237;
    h *= 1000003;
    // A field added to equals should be folded in here too. A field hashed here but skipped in
    // equals would let equal objects get different hashes.
    h ^= this.forceUseSmallMeasles ? 1231 : 1237;
    return h;
  }

  /**
   * Returns the {@code String} representation of this value.
   */
  @Override
  public final String toString() {
    // Reads every field into a local first and appends afterwards. String.valueOf turns a null
    // step, callback, addStopWaypoint or maneuverCalloutVeType into the text null instead of
    // throwing.
    String routesStr = String.valueOf(this.routes);
    boolean alwaysShowImportantMeasles = this.alwaysShowImportantMeasles;
    String textureTypesStr = String.valueOf(this.textureTypes);
    boolean showAlternateRoutes = this.showAlternateRoutes;
    boolean shouldUpdateViewport = this.shouldUpdateViewport;
    boolean forceDestinationInViewPort = this.forceDestinationInViewPort;
    boolean shouldUpdateIndoor = this.shouldUpdateIndoor;
    boolean pickable = this.pickable;
    String stepStr = String.valueOf(this.step);
    String destinationsStr = String.valueOf(this.destinations);

    String vehiclesPointsToIncludeInViewportStr =
        String.valueOf(this.vehiclesPointsToIncludeInViewport);

    String pointsToIncludeInViewportStr = String.valueOf(this.pointsToIncludeInViewport);
    String mapPinsToDisplayStr = String.valueOf(this.mapPinsToDisplay);
    String pinTypeStr = String.valueOf(this.pinType);
    boolean shouldShowPolylines = this.shouldShowPolylines;
    boolean shouldShowAssistedDrivingPolylines = this.shouldShowAssistedDrivingPolylines;
    String pinDisplayModeStr = String.valueOf(this.pinDisplayMode);
    String pinDisplayDestinationIndexStr = String.valueOf(this.pinDisplayDestinationIndex);
    boolean navigating = this.navigating;
    boolean overviewMode = this.overviewMode;
    boolean showJamcidents = this.showJamcidents;
    String orientationStr = String.valueOf(this.orientation);
    boolean showManeuverCallouts = this.showManeuverCallouts;
    boolean inLastMileMode = this.inLastMileMode;
    boolean showRestrictedZones = this.showRestrictedZones;
    boolean frameFullRoute = this.frameFullRoute;
    int framePathIndex = this.framePathIndex;
    int frameStepGroupIndex = this.frameStepGroupIndex;
    int activeStepGroupIndex = this.activeStepGroupIndex;
    String textureStrategyStr = String.valueOf(this.textureStrategy);
    boolean useRouteOverviewConfigSet = this.useRouteOverviewConfigSet;
    String calloutDisplayModeSupplierStr = String.valueOf(this.calloutDisplayModeSupplier);
    String calloutInfoFormatSupplierStr = String.valueOf(this.calloutInfoFormatSupplier);
    String callbackStr = String.valueOf(this.callback);
    String addStopWaypointStr = String.valueOf(this.addStopWaypoint);
    boolean allPathsAreActive = this.allPathsAreActive;
    boolean showStepArrow = this.showStepArrow;
    boolean showManeuverCalloutsForAllModes = this.showManeuverCalloutsForAllModes;
    String maneuverCalloutVeTypeStr = String.valueOf(this.maneuverCalloutVeType);
    boolean applyPolylineDesaturation = this.applyPolylineDesaturation;
    boolean forceUseSmallMeasles = this.forceUseSmallMeasles;

    // The prefix reads DirectionsMapRequest rather than the class name, and each label is the
    // field name rather than the accessor name, so output looks like
    // DirectionsMapRequest{routes=..., alwaysShowImportantMeasles=true, ...}.
    StringBuilder sb = new StringBuilder("DirectionsMapRequest{routes=");
    sb.append(routesStr);
    sb.append(", alwaysShowImportantMeasles=");
    sb.append(alwaysShowImportantMeasles);
    sb.append(", textureTypes=");
    sb.append(textureTypesStr);
    sb.append(", showAlternateRoutes=");
    sb.append(showAlternateRoutes);
    sb.append(", shouldUpdateViewport=");
    sb.append(shouldUpdateViewport);
    sb.append(", forceDestinationInViewPort=");
    sb.append(forceDestinationInViewPort);
    sb.append(", shouldUpdateIndoor=");
    sb.append(shouldUpdateIndoor);
    sb.append(", pickable=");
    sb.append(pickable);
    sb.append(", step=");
    sb.append(stepStr);
    sb.append(", destinations=");
    sb.append(destinationsStr);
    sb.append(", vehiclesPointsToIncludeInViewport=");
    sb.append(vehiclesPointsToIncludeInViewportStr);
    sb.append(", pointsToIncludeInViewport=");
    sb.append(pointsToIncludeInViewportStr);
    sb.append(", mapPinsToDisplay=");
    sb.append(mapPinsToDisplayStr);
    sb.append(", pinType=");
    sb.append(pinTypeStr);
    sb.append(", shouldShowPolylines=");
    sb.append(shouldShowPolylines);
    sb.append(", shouldShowAssistedDrivingPolylines=");
    sb.append(shouldShowAssistedDrivingPolylines);
    sb.append(", pinDisplayMode=");
    sb.append(pinDisplayModeStr);
    sb.append(", pinDisplayDestinationIndex=");
    sb.append(pinDisplayDestinationIndexStr);
    sb.append(", navigating=");
    sb.append(navigating);
    sb.append(", overviewMode=");
    sb.append(overviewMode);
    sb.append(", showJamcidents=");
    sb.append(showJamcidents);
    sb.append(", orientation=");
    sb.append(orientationStr);
    sb.append(", showManeuverCallouts=");
    sb.append(showManeuverCallouts);
    sb.append(", inLastMileMode=");
    sb.append(inLastMileMode);
    sb.append(", showRestrictedZones=");
    sb.append(showRestrictedZones);
    sb.append(", frameFullRoute=");
    sb.append(frameFullRoute);
    sb.append(", framePathIndex=");
    sb.append(framePathIndex);
    sb.append(", frameStepGroupIndex=");
    sb.append(frameStepGroupIndex);
    sb.append(", activeStepGroupIndex=");
    sb.append(activeStepGroupIndex);
    sb.append(", textureStrategy=");
    sb.append(textureStrategyStr);
    sb.append(", useRouteOverviewConfigSet=");
    sb.append(useRouteOverviewConfigSet);
    sb.append(", calloutDisplayModeSupplier=");
    sb.append(calloutDisplayModeSupplierStr);
    sb.append(", calloutInfoFormatSupplier=");
    sb.append(calloutInfoFormatSupplierStr);
    sb.append(", callback=");
    sb.append(callbackStr);
    sb.append(", addStopWaypoint=");
    sb.append(addStopWaypointStr);
    sb.append(", allPathsAreActive=");
    sb.append(allPathsAreActive);
    sb.append(", showStepArrow=");
    sb.append(showStepArrow);
    sb.append(", showManeuverCalloutsForAllModes=");
    sb.append(showManeuverCalloutsForAllModes);
    sb.append(", maneuverCalloutVeType=");
    sb.append(maneuverCalloutVeTypeStr);
    sb.append(", applyPolylineDesaturation=");
    sb.append(applyPolylineDesaturation);
    sb.append(", forceUseSmallMeasles=");
    sb.append(forceUseSmallMeasles);
    // Closes the brace after forceUseSmallMeasles, keeping the same field order as equals and
    // hashCode.
    sb.append("}");
    return sb.toString();
  }
}
