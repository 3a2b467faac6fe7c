/*
 * Manages the callouts drawn for a set of displayed routes. There is one duration or distance
 * callout per shown route, zero to two turn-maneuver callouts for the selected route, and an
 * optional pin helper along the selected route's polyline near a given stop. The constructor
 * indexes the shown routes and records each one's starting time and distance. attach supplies the
 * context, viewport and registry, and onAttached supplies the LabelController; refresh builds
 * callouts only once all four are present. Each later change (trip estimates, display mode, cost
 * type, dark mode, the first onEvent) clears the callouts under the lock, rebuilds them through
 * refresh, then passes this object to the controller's removeLabel. Updates that arrive before
 * attach are buffered and replayed by attach.
 */
package com.google.android.libraries.navigation.internal.routecallout;

import geometry.Polyline;
import geometry.PolylineIndex;
import geometry.Rectangle;
import geometry.RoutePoint;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Function2;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.ToStringHelpers;
import com.google.android.libraries.navigation.internal.collect.Collections2;
import com.google.android.libraries.navigation.internal.collect.ImmutableIntMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableMaps;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet2;
import com.google.android.libraries.navigation.internal.collect.IndexMapBuilder;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.links.Link;
import com.google.android.libraries.navigation.internal.travel.NavigationSettings;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.routing2.AddressInfo;
import com.google.android.libraries.navigation.internal.routing2.RestrictionOrigin;
import com.google.android.libraries.navigation.internal.features.CoordinateEncoding;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.styling.Symbol;
import com.google.android.libraries.navigation.internal.directions.ManeuverInfo;
import com.google.android.libraries.navigation.internal.routing3.TransitSection;
import com.google.android.libraries.navigation.internal.routing3.RouteSegment;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.directions.TripEstimates;
import com.google.android.libraries.navigation.internal.routing3.TripInfo;
import com.google.android.libraries.navigation.internal.routing3.Waypoint2;
import com.google.android.libraries.navigation.internal.callout.ManeuverScoring;
import com.google.android.libraries.navigation.internal.callout.CalloutStyle2;
import com.google.android.libraries.navigation.internal.callout.ManeuverCalloutStyle;
import com.google.android.libraries.navigation.internal.callout.TurnCallout;
import com.google.android.libraries.navigation.internal.callout.LabelPlacer;
import com.google.android.libraries.navigation.internal.callout.AnnouncementSource;
import com.google.android.libraries.navigation.internal.callout.PlacementListener;
import com.google.android.libraries.navigation.internal.callout.LegendStyles;
import com.google.android.libraries.navigation.internal.callout.RouteMode;
import com.google.android.libraries.navigation.internal.callout.UnitSystem;
import com.google.android.libraries.navigation.internal.callout.TravelMode;
import com.google.android.libraries.navigation.internal.cuetext.CueRenderer;
import com.google.android.libraries.navigation.internal.cuetext.CueTextBuilder;
import com.google.android.libraries.navigation.internal.nightmode2.DayNightMode;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.timeformat.TimeFormatter;
import com.google.android.libraries.navigation.internal.styledline.BitmapFactory2;
import com.google.android.libraries.navigation.internal.styledline.Listener;
import com.google.android.libraries.navigation.internal.styledline.Label;
import com.google.android.libraries.navigation.internal.events2.MapEventDispatcher;
import com.google.android.libraries.navigation.internal.labels2.LabelController;
import com.google.android.libraries.navigation.internal.labels2.LabelEvent;
import com.google.android.libraries.navigation.internal.labels2.LabelListener;
import com.google.android.libraries.navigation.internal.callout2.CalloutManagerParameters;
import com.google.android.libraries.navigation.internal.callout2.CalloutUseCase;
import com.google.android.libraries.navigation.internal.camera2.MapModel;
import com.google.android.libraries.navigation.internal.engine.MapEngine;
import com.google.android.libraries.navigation.internal.routeset.RouteCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlternatesController implements Listener, LabelListener {

   private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/dc/d");
   /**
    * Guards selectionMap, markers and overlay while callouts are cleared, built and added; refresh
    * and the setters take it around whole clear-and-rebuild sequences, and Java monitors are
    * reentrant, so the nested synchronized helpers do not block.
    */
   private final Object lock = new Object();
   public final MapEventDispatcher routeData;
   public final ConfigProvider mapCallbacks;
   private final Resources resources;
   private final boolean preferSelected;
   /**
    * Holds the dark flag set by applyDarkMode and is passed to buildCallout for every duration
    * callout.
    */
   private boolean isVisible;
   private final boolean allowDrag;
   private final MapEngine mapEngine;
   private final AnnouncementSource polylineFactory;
   private final RouteCollection routeSet;
   private final Rect bounds;
   public final boolean showAlternates;
   private final ScheduledExecutor styleProvider;
   private final boolean useAltStyle;
   private UnitSystem costType;
   private final List<RouteCalloutLayer> viewListeners;
   private final List<TileScheduler> controllers;
   /**
    * Routes whose callouts are marked true in selectionMap: each selected route plus any
    * final-waypoint alternate that addAlternateRoute adds for it.
    */
   private final Set<RouteMode> highlightedRoutes;
   /**
    * Maps each duration callout to whether its route is highlighted. It is empty after
    * clearMarkers, and refresh rebuilds it whenever its size differs from indexedRoutes.
    */
   private ImmutableIntMap<CalloutManagerParameters, Boolean> selectionMap;
   private RouteMode selectedRoute;
   /**
    * Latest duration per route, in the form TimeFormatter.formatDuration takes; a route missing
    * here gets no callout from computeSelection.
    */
   private final Map<RouteMode, Integer> timeByRoute;
   /**
    * Latest distance per route, truncated to int; in DISTANCE cost mode a route missing here gets
    * no callout.
    */
   private final Map<RouteMode, Integer> distanceByRoute;
   /**
    * Every shown route with its segment index, fixed at construction; its size is the number of
    * duration callouts refresh expects.
    */
   private final ImmutableList<IndexedRoute> indexedRoutes;
   /**
    * Turn callouts for the selected route, built once in the constructor; it holds zero, one or
    * two entries.
    */
   private final ImmutableList<TurnCallout> labels;
   /**
    * Callout parameters built from labels. The list stays empty until pendingInit is cleared and
    * an overlay exists.
    */
   private ImmutableList<CalloutManagerParameters> markers;
   public final boolean isTransit;
   private final LoginBindingBase pinHelper;
   private Context context;
   private MapModel mapViewport;
   private BitmapFactory2 registry;
   public BoundsTracker renderer;
   private TravelMode displayMode;
   private ManeuverCalloutStyle overlay;
   private boolean labelsHidden;
   /**
    * Set by onAttached and cleared by onDetached; refresh does nothing while it is null.
    */
   private volatile LabelController routeListener;
   private boolean attached;
   /**
    * True until the first onEvent; while it is set, buildMarkers returns an empty list.
    */
   private volatile boolean pendingInit;
   /**
    * Trip update received while detached, applied and cleared by attach.
    */
   private TripEstimates pendingRoute;
   /**
    * Day/night selection received while detached, applied and cleared by attach.
    */
   private DayNightMode pendingSelection;

   /**
    * Builds the route index from the shown segments that have a leg. Maneuver labels are built
    * only when a selected segment exists, showManeuverCallout is on, the vehicle passes the drive
    * check or scoring is enabled for all vehicles, and selectedStopIndex supplies a non-negative
    * stepIndex. The pin helper is created only when addPinHelper is set, a stop location is given
    * and a nearby matching polyline is found.
    */
   public AlternatesController(MapEventDispatcher routeData, ConfigProvider mapCallbacks, RouteCollection routesInViewport, Resources resources,
                               RouteLeg2 selectedStopIndex, MapEngine mapEngine, List<RouteCalloutLayer> viewListeners, List<TileScheduler> controllers,
                               boolean preferSelected, boolean isVisible, boolean allowDrag,
                               boolean showManeuverCallout, Rect bounds, CueRenderer cueRenderer,
                               AnnouncementSource polylineFactory, boolean showAlternates, ScheduledExecutor styleProvider, boolean useAltStyle,
                               UnitSystem costType, boolean addPinHelper, boolean enableManeuverScoringForAllVehicles, FlagDefinitions.Flag cueTextV2Flag) {
      this.highlightedRoutes = new HashSet();
      this.selectionMap = (ImmutableIntMap<CalloutManagerParameters, Boolean>) (ImmutableIntMap) ImmutableMaps.EMPTY;
      this.timeByRoute = new HashMap();
      this.distanceByRoute = new HashMap();
      this.markers = ImmutableList.of();
      this.displayMode = TravelMode.SHOW_ALTERNATES_ONLY;
      this.labelsHidden = false;
      this.pendingInit = true;
      this.routeData = routeData;
      this.mapCallbacks = mapCallbacks;
      this.resources = resources;
      this.preferSelected = preferSelected;
      this.isVisible = isVisible;
      this.allowDrag = allowDrag;
      this.mapEngine = mapEngine;
      this.polylineFactory = polylineFactory;
      this.routeSet = routesInViewport;
      this.bounds = bounds;
      this.showAlternates = showAlternates;
      this.styleProvider = styleProvider;
      this.useAltStyle = useAltStyle;
      this.costType = costType;
      // Builds immutable lists from the caller's lists, so later iteration here runs over these
      // built lists.
      this.viewListeners = new ImmutableList.ImmutableListBuilder<RouteCalloutLayer>().addAll(viewListeners).build();
      this.controllers = new ImmutableList.ImmutableListBuilder<TileScheduler>().addAll(controllers).build();
      List<RouteSegment> routeSegments = routesInViewport.segments;
      ImmutableList.ImmutableListBuilder<IndexedRoute> routesToIndex = ImmutableList.builder();
      routeSegments.size();
      boolean selected = false;
      RouteSegment selectedSegment = null;

      // seg is the position in routeSet.segments, not in indexedRoutes; segments that are hidden
      // or have no leg are skipped but still consume an index.
      for(int seg = 0; seg < routeSegments.size(); ++seg) {
         RouteSegment primaryRoute = routeSegments.get(seg);
         primaryRoute.isShown();
         primaryRoute.isSelected();
         if (primaryRoute.isShown() && primaryRoute.getLeg() != null) {
            RouteLeg primaryLeg = primaryRoute.getLeg();
            RouteMode primaryMode;
            // Bike-sharing legs key their RouteMode on the leg's target as well, so they are
            // distinct from a plain route built on the same leg.
            if (primaryLeg.travelMode.equals(NavigationSettings.BIKESHARING)) {
               primaryMode = RouteMode.fromRouteAndParams(primaryLeg, primaryLeg.target);
            } else {
               primaryMode = RouteMode.fromRoute(primaryLeg);
            }

            routesToIndex.add(new IndexedRoute(primaryMode, seg));
            this.timeByRoute.put(primaryMode, primaryMode.leg.getDuration());
            this.distanceByRoute.put(primaryMode, (int)primaryMode.getDistance());
            // When more than one segment is selected, the last one wins for selectedRoute, the
            // transit flag and selectedSegment; each of them still gets highlighted and has its
            // alternate checked.
            if (primaryRoute.isSelected()) {
               this.highlightedRoutes.add(primaryMode);
               this.selectedRoute = primaryMode;
               selected = primaryLeg.travelMode == NavigationSettings.TRANSIT;
               // The alternate is appended right after its primary route, so both share the
               // segment index seg.
               this.addAlternateRoute(primaryLeg, seg, routesToIndex);
               selectedSegment = primaryRoute;
            }
         }
      }

      this.indexedRoutes = routesToIndex.build();
      LatLng2 latLng = null;
      // The -1 defaults leave nearestPointIx negative when no stop is given, which disables
      // maneuver labels below.
      int leg = -1;
      int nearestPointIx = -1;
      if (selectedStopIndex != null) {
         latLng = selectedStopIndex.location;
         leg = selectedStopIndex.polylineId;
         nearestPointIx = selectedStopIndex.stepIndex;
      }

      if (selectedSegment != null && showManeuverCallout && (enableManeuverScoringForAllVehicles || TurnCallout.isDriveVehicle(selectedSegment.getLeg())) && nearestPointIx >= 0) {
         this.labels = buildLabels(selectedSegment.getLeg(), nearestPointIx, bounds, cueRenderer, cueTextV2Flag);
      } else {
         this.labels = ImmutableList.of();
      }

      this.isTransit = selected;
      if (addPinHelper && latLng != null) {
         Polyline onRouteSegmentPoints = null;

         // Each selected segment overwrites the result, so with several selected segments the last
         // one's match, or null, decides.
         for(RouteSegment primaryRouteSegment : routeSegments) {
            if (primaryRouteSegment.isSelected()) {
               onRouteSegmentPoints = findMatchingRoute(primaryRouteSegment.getPolyline(), primaryRouteSegment.getPolylineIds(), latLng, leg);
            }
         }

         if (onRouteSegmentPoints == null) {
            this.pinHelper = null;
         } else {
            this.pinHelper = new LoginBindingBase(mapEngine.getPinLayer(), onRouteSegmentPoints.getPoints());
         }
      } else {
         this.pinHelper = null;
      }

   }

   /**
    * Reads each route's new duration by leg key and skips values that are null or outside the int
    * range. A route with no recorded time reports a change without storing a value. For a recorded
    * route, the value is replaced only when the formatted text differs; for example, two durations
    * that format to the same text leave the map unchanged and return false. It needs context to be
    * set, which attach does before any update is applied.
    */
   private final boolean refreshTimes(TripEstimates newTripInfo) {
      ImmutableList<IndexedRoute> routes = this.indexedRoutes;
      int routesSize = routes.size();
      boolean changed = false;

      for(int ix = 0; ix < routesSize; ++ix) {
         IndexedRoute route = routes.get(ix);
         RouteMode selectedRouteMode = route.route;
         RouteLeg selectedRouteLeg = selectedRouteMode.leg;
         if (selectedRouteLeg != null) {
            Double newTime = newTripInfo.getDuration(selectedRouteLeg.key);
            // The strict bounds keep the later int cast within range; a value exactly equal to
            // Integer.MAX_VALUE is also rejected.
            if (newTime != null && newTime < 2.147483647E09 && newTime > -2.147483648E09) {
               if (!this.timeByRoute.containsKey(selectedRouteMode)) {
                  changed = true;
               } else {
                  // Only a change that shows up in the formatted duration counts.
                  Resources resources = Checks.checkNotNull(this.context).getResources();
                  int currentTime = this.timeByRoute.get(selectedRouteMode);
                  int style = TimeFormatter.Style.STYLE_B;
                  String oldText = TimeFormatter.formatDuration(resources, currentTime, style).toString();
                  Resources resources2 = Checks.checkNotNull(this.context).getResources();
                  String newText = TimeFormatter.formatDuration(resources2, (int)newTime.doubleValue(), style).toString();
                  if (!oldText.equals(newText)) {
                     this.timeByRoute.put(selectedRouteMode, (int)newTime.doubleValue());
                     changed = true;
                  }
               }
            }
         }
      }

      return changed;
   }

   /**
    * Stores new distances only after distancesChanged finds a significant change. When that
    * happens, every route with a reported distance is overwritten, including those whose own
    * change was within tolerance.
    */
   private final boolean refreshDistances(TripEstimates newTripInfo) {
      if (!this.distancesChanged(newTripInfo)) {
         return false;
      } else {
         ImmutableList<IndexedRoute> routes = this.indexedRoutes;
         int routesSize = routes.size();

         for(int ix = 0; ix < routesSize; ++ix) {
            IndexedRoute route = routes.get(ix);
            RouteMode selectedRouteMode = route.route;
            RouteLeg selectedRouteLeg = selectedRouteMode.leg;
            if (selectedRouteLeg != null) {
               Double newDist = newTripInfo.getDistance(selectedRouteLeg.key);
               if (newDist != null) {
                  this.distanceByRoute.put(selectedRouteMode, (int)newDist.doubleValue());
               }
            }
         }

         return true;
      }
   }

   /**
    * Returns true for the first route whose reported distance is either unrecorded or differs from
    * the stored one by more than the threshold. With SHOW_ALL, a change from 1000 to 1150 differs
    * by 150 and is above 100, so it returns true; in any other mode the threshold is 500 and the
    * same change returns false. Routes with no leg or no reported distance are skipped.
    */
   private final boolean distancesChanged(TripEstimates newTripInfo) {
      ImmutableList<IndexedRoute> routes = this.indexedRoutes;
      int routesSize = routes.size();

      for(int routeIx = 0; routeIx < routesSize; ++routeIx) {
         IndexedRoute route = routes.get(routeIx);
         RouteMode selectedRouteMode = route.route;
         RouteLeg leg = selectedRouteMode.leg;
         if (leg != null) {
            Double newDist = newTripInfo.getDistance(leg.key);
            if (newDist != null) {
               if (this.distanceByRoute.containsKey(selectedRouteMode)) {
                  int currentDist = this.distanceByRoute.get(selectedRouteMode);
                  // Small distance changes are ignored; the tolerance is tighter when all routes are shown.
                  int distThreshold = this.displayMode == TravelMode.SHOW_ALL ? 100 : 500;
                  if (Math.abs(currentDist - (int)newDist.doubleValue()) <= distThreshold) {
                     continue;
                  }
               }

               return true;
            }
         }
      }

      return false;
   }

   /**
    * Scans steps from startIx for the first turn maneuver and gives it the primary callout (flag
    * true). If that maneuver is linked to the next step and that step is also a turn, a second
    * callout is added with flag false. If startIx is at or past the step count, the result is
    * empty.
    */
   private static ImmutableList<TurnCallout> buildLabels(RouteLeg selectedRouteLeg, int startIx, Rect bounds, CueRenderer renderer, FlagDefinitions.Flag cueTextV2Flag) {
      ImmutableList.ImmutableListBuilder<TurnCallout> labels = ImmutableList.builder();
      int ix = startIx;

      ManeuverInfo maneuver;
      while(true) {
         if (ix >= selectedRouteLeg.getStepCount(0)) {
            maneuver = null;
            break;
         }

         // The post-increment leaves ix on the step after the chosen maneuver, which is the one
         // the linked check reads.
         RouteLeg2 step = selectedRouteLeg.steps[ix++];
         if (TurnCallout.isTurnManeuver(step)) {
            labels.add(new TurnCallout(selectedRouteLeg, step, bounds, CueTextBuilder.formatCueToString(renderer, step), true, cueTextV2Flag));
            maneuver = step.getManeuverInfo();
            break;
         }
      }

      // A maneuver linked to the next one also gets a callout for the following step.
      if (maneuver != null && maneuver.linkedToNext && ix < selectedRouteLeg.getStepCount(0)) {
         RouteLeg2 nextStep = selectedRouteLeg.steps[ix];
         if (TurnCallout.isTurnManeuver(nextStep)) {
            labels.add(new TurnCallout(selectedRouteLeg, nextStep, bounds, CueTextBuilder.formatCueToString(renderer, nextStep), false, cueTextV2Flag));
         }
      }

      return labels.build();
   }

   /**
    * Turns each maneuver label into a callout with the current overlay style; labels whose feature
    * comes back null are dropped. If every feature is null, markers stays empty, and each later
    * refresh tries again.
    */
   private final ImmutableList<CalloutManagerParameters> buildMarkers() {
      ImmutableList.ImmutableListBuilder<CalloutManagerParameters> newMarkers = ImmutableList.builder();
      if (!this.pendingInit && this.overlay != null) {
         ImmutableList<TurnCallout> labels = this.labels;
         int labelsSize = labels.size();

         for(int ix = 0; ix < labelsSize; ++ix) {
            TurnCallout label = labels.get(ix);
            Feature2 feature = label.buildFeature(Checks.checkNotNull(this.overlay), true);
            if (feature != null) {
               Label text = this.mapEngine.getLabelFactory().create(feature, CoordinateEncoding.WORLD_ENCODING_LAT_LNG_E7);
               text.prepare();
               newMarkers.add(CalloutManagerParameters.builder().setLabel(text).setPlacement(label.placement).setUseCase(CalloutUseCase.NAVIGATION_MANEUVER).setAnchors(ManeuverCalloutStyle.calloutPositions).build());
            }
         }
      }

      return newMarkers.build();
   }

   /**
    * Adds every maneuver callout to the callout manager; it is called from refresh right after
    * markers is rebuilt.
    */
   private final void showMarkers() {
      synchronized(this.lock) {
         ImmutableList<CalloutManagerParameters> markers = this.markers;
         int markersSize = markers.size();

         for(int ix = 0; ix < markersSize; ++ix) {
            CalloutManagerParameters m = markers.get(ix);
            this.mapEngine.getCalloutManager().add(m);
         }
      }

   }

   /**
    * SHOW_NONE adds nothing, SHOW_ALTERNATES_ONLY adds only callouts whose route is not
    * highlighted, and any other mode adds them all. Every callout stays in selectionMap
    * regardless, so clearMarkers still releases it.
    */
   private final void showAlternateMarkers() {
      synchronized(this.lock) {
         if (this.displayMode != TravelMode.SHOW_NONE) {
            if (this.displayMode == TravelMode.SHOW_ALTERNATES_ONLY) {
               Iterator entries = ((ImmutableSet2)this.selectionMap.entrySet()).iterator();

               while(entries.hasNext()) {
                  Map.Entry<CalloutManagerParameters, Boolean> markerState = (Map.Entry)entries.next();
                  boolean isSelected = markerState.getValue();
                  CalloutManagerParameters m = markerState.getKey();
                  if (!isSelected) {
                     this.mapEngine.getCalloutManager().add(m);
                  }
               }
            } else {
               Iterator keys = ((ImmutableSet2)this.selectionMap.keySet()).iterator();

               while(keys.hasNext()) {
                  CalloutManagerParameters m = (CalloutManagerParameters)keys.next();
                  this.mapEngine.getCalloutManager().add(m);
               }
            }

         }
      }
   }

   /**
    * Builds one duration callout per indexed route that has a recorded time, and in DISTANCE mode
    * also a recorded distance. Each label gets event and placement listeners bound to its
    * RouteMode. The map value is whether the route is highlighted. Requires context to be set.
    */
   private final ImmutableIntMap<CalloutManagerParameters, Boolean> computeSelection() {
      IndexMapBuilder<CalloutManagerParameters, Boolean> newSelectionMap = new IndexMapBuilder<>();
      BoundsTracker renderer = this.renderer;
      if (renderer != null) {
         // Gives the tracker the legs in indexedRoutes order, including any alternates.
         renderer.setLegs(Collections2.transform(this.indexedRoutes, (Function2<IndexedRoute, RouteLeg>) route -> route.route.leg));
      }

      ImmutableList<IndexedRoute> indexedRoutes = this.indexedRoutes;
      int indexedRoutesSize = indexedRoutes.size();

      for(int ix = 0; ix < indexedRoutesSize; ++ix) {
         IndexedRoute route = indexedRoutes.get(ix);
         RouteMode rm = route.route;
         if (this.timeByRoute.containsKey(rm)) {
            boolean isHighlighted = this.highlightedRoutes.contains(rm);
            boolean isFromCache = rm.leg.source == RouteLeg.Source.OFFLINE;
            int timeDelta = this.timeByRoute.get(rm);
            int distanceDelta = 0;
            if (this.costType == UnitSystem.DISTANCE) {
               if (!this.distanceByRoute.containsKey(rm)) {
                  continue;
               }

               distanceDelta = this.distanceByRoute.get(rm);
            }

            boolean showTimeDelta = this.preferSelected && !isHighlighted && this.selectedRoute != null && this.timeByRoute.containsKey(this.selectedRoute);
            if (this.costType == UnitSystem.DISTANCE) {
               showTimeDelta &= this.distanceByRoute.containsKey(this.selectedRoute);
            }

            // Alternates show their cost relative to the selected route.
            if (showTimeDelta) {
               timeDelta -= Checks.checkNotNull(this.timeByRoute.get(this.selectedRoute));
               if (this.costType == UnitSystem.DISTANCE) {
                  distanceDelta -= Checks.checkNotNull(this.distanceByRoute.get(this.selectedRoute));
               }
            }

            String nonSelectedParkingInfo = null;
            RouteMode selected = this.selectedRoute;
            if (selected != null) {
               nonSelectedParkingInfo = selected.leg.description;
            }

            AnnouncementSource source = this.polylineFactory;
            Context context = Checks.checkNotNull(this.context);
            TravelMode mode = this.displayMode;
            UnitSystem unitSystem = this.costType;
            // Extra details are requested only for a highlighted route whose leg reports itself as
            // preferred.
            boolean showDetails = isHighlighted && rm.leg.isPreferred();
            boolean canDrag = this.allowDrag;
            RouteMode.getStringArrayItem(this.resources, route.index);
            Feature2 bf = source.buildCallout(context, mode, rm, unitSystem, showDetails, canDrag, timeDelta, distanceDelta, this.isVisible, showTimeDelta, this.preferSelected, this.labelsHidden, isFromCache, null, nonSelectedParkingInfo);
            Label markerPixels = this.mapEngine.getLabelFactory().create(bf, CoordinateEncoding.WORLD_ENCODING_LAT_LNG_E7);
            markerPixels.setListener(new FeatureEventHandler(this, rm));
            LabelPlacer placer = this.createPlacer(rm, new BoundsListener(this, rm));
            newSelectionMap.put(CalloutManagerParameters.builder().setLabel(markerPixels).setPlacement(placer).setUseCase(CalloutUseCase.ROUTE_DURATION).setAnchors(LegendStyles.DEFAULT_CORNERS).build(), isHighlighted);
         }
      }

      return newSelectionMap.build();
   }

   /**
    * Removes and releases the handle of every duration and maneuver callout, then empties both
    * collections; this is what makes the next refresh rebuild everything.
    */
   private final void clearMarkers() {
      synchronized(this.lock) {
         Iterator keys = ((ImmutableSet2)this.selectionMap.keySet()).iterator();

         while(keys.hasNext()) {
            CalloutManagerParameters candidateParams = (CalloutManagerParameters)keys.next();
            this.mapEngine.getCalloutManager().remove(candidateParams.getHandle());
            this.mapEngine.getLabelFactory().release(candidateParams.getHandle());
         }

         this.selectionMap = (ImmutableIntMap<CalloutManagerParameters, Boolean>) (ImmutableIntMap) ImmutableMaps.EMPTY;
         ImmutableList<CalloutManagerParameters> markers = this.markers;
         int markersSize = markers.size();

         for(int ix = 0; ix < markersSize; ++ix) {
            CalloutManagerParameters m = markers.get(ix);
            this.mapEngine.getCalloutManager().remove(m.getHandle());
            this.mapEngine.getLabelFactory().release(m.getHandle());
         }

         this.markers = ImmutableList.of();
      }
   }

   /**
    * Does nothing until the controller, viewport, context and registry are all set. After
    * clearMarkers, an empty selection map triggers a rebuild whenever there is at least one
    * indexed route, and empty markers trigger a rebuild whenever labels exist.
    */
   private final void refresh() {
      synchronized(this.lock) {
         if (this.routeListener != null && this.mapViewport != null && this.context != null && this.registry != null) {
            if (this.selectionMap.size() != this.indexedRoutes.size()) {
               this.selectionMap = this.computeSelection();
               this.showAlternateMarkers();
            }

            if (this.markers.isEmpty() && !this.labels.isEmpty()) {
               this.markers = this.buildMarkers();
               this.showMarkers();
            }
         }

      }
   }

   /**
    * Reads the volatile field once, so a concurrent onDetached cannot null it between the check
    * and the call.
    */
   private final void notifyChanged() {
      LabelController l = this.routeListener;
      if (l != null) {
         l.removeLabel(this);
      }

   }

   /**
    * Releases the old style before creating the replacement so its resources are freed.
    */
   private final void recreateOverlay() {
      CalloutStyle2 current = this.overlay;
      if (current != null) {
         current.release();
         this.overlay = null;
      }

      this.overlay = new ManeuverCalloutStyle(this.mapEngine.getStyleContext(), this.resources, this.useAltStyle);
   }

   /**
    * Forwards the pause to each layer; callouts and listeners stay in place.
    */
   public final void pause() {
      List layers = this.viewListeners;
      int ix = 0;

      for(int count = layers.size(); ix < count; ++ix) {
         ((RouteCalloutLayer)layers.get(ix)).pause();
      }

   }

   /**
    * Stops and releases the pin helper and clears attached, so later updates are buffered again.
    * It then unregisters from the registry, releases layers, and drops maneuver callouts and the
    * overlay. Duration callouts in selectionMap are removed by onDetached through clearMarkers,
    * not here.
    */
   public final void detach() {
      LoginBindingBase pinHelper = this.pinHelper;
      if (pinHelper != null) {
         pinHelper.stop();
         this.pinHelper.release();
      }

      this.attached = false;
      BitmapFactory2 registry = this.registry;
      if (registry != null) {
         registry.removeListener(this);
      }

      List layers = this.viewListeners;
      int ix = 0;

      for(int count = layers.size(); ix < count; ++ix) {
         ((RouteCalloutLayer)layers.get(ix)).release();
      }

      synchronized(this.lock) {
         ImmutableList<CalloutManagerParameters> markers = this.markers;
         int markerIx = 0;

         for(int markersSize = markers.size(); markerIx < markersSize; ++markerIx) {
            CalloutManagerParameters marker = markers.get(markerIx);
            this.mapEngine.getCalloutManager().remove(marker.getHandle());
            this.mapEngine.getLabelFactory().release(marker.getHandle());
         }

         this.markers = ImmutableList.of();

         if (this.overlay != null) {
            this.overlay.release();
            this.overlay = null;
         }
      }

   }

   @Override
   public String toString() {
     return ToStringHelpers.toStringHelper(this).toString();
   }

   /**
    * Collects the polylines of all shown routes, putting a selected route first and the rest after
    * it in order. It also collects every shown leg's waypoints as banned points for the overlap
    * scorer, which is bounded by the view rectangle.
    */
   private final LabelPlacer createPlacer(RouteMode routeMode, PlacementListener effectiveUpdater) {
     ArrayList<Polyline> otherVisibleRoutes = new ArrayList();
     ArrayList<Waypoint2> bannedPoints = new ArrayList();

     for(RouteSegment swr : routeSet.segments) {
       if (swr.isShown() && swr.getLeg() != null) {
         RouteLeg leg = swr.getLeg();
         bannedPoints.addAll(leg.getWaypoints());
         Polyline path = leg.getPolyline();
         if (swr.isSelected()) {
           otherVisibleRoutes.add(0, path);
         } else {
           otherVisibleRoutes.add(path);
         }
       }
     }
     return LabelPlacer.create(routeMode, otherVisibleRoutes, new ManeuverScoring.OverlapScorer(this.bounds, bannedPoints), Optional.fromNullable(effectiveUpdater));
   }

   /**
    * Clears all callouts and informs layers and schedulers. Nulling routeListener last makes later
    * refresh calls do nothing until onAttached runs again.
    */
   @Override
   public final void onDetached(LabelController l) {
     this.clearMarkers();

     for(RouteCalloutLayer v : this.viewListeners) {
       v.onLabelRemoved(l);
     }

     for(TileScheduler r : this.controllers) {
       r.onLabelRemoved(l);
     }

     this.routeListener = null;
   }

   /**
    * Acts only when the flag changes; the overlay is recreated so the maneuver callouts pick up
    * the new style before refresh rebuilds them.
    */
   private final void applyDarkMode(boolean isDark) {
     if (this.isVisible != isDark) {
       this.isVisible = isDark;
       synchronized(this.lock) {
         this.clearMarkers();
         this.recreateOverlay();
         this.refresh();
       }

       this.notifyChanged();
     }
   }

   /**
    * Searches a square around latLng whose radius is 18 meters converted to world units at that
    * latitude, and collects the nearby centerline pieces. A single hit is returned directly. With
    * several hits, the first whose ids contain the last argument (the stop's polylineId from the
    * constructor) is returned. If nothing matches, the result is null.
    */
   private static Polyline findMatchingRoute(Polyline centerlines, List<Integer> ids, LatLng2 latLng, int nearestPointIx) {
     int radius = (int)(LatLng2.unitsPerMeter(LatLng2.yToLatitude(latLng.y)) * 18.0);
     PolylineIndex index = new PolylineIndex(Rectangle.aroundPoint(latLng, radius));
     // Widens the int ids to the long array that collectNearby takes.
     long[] idsCopy = new long[ids.size()];

     for(int ix = 0; ix < ids.size(); ++ix) {
       idsCopy[ix] = ids.get(ix).intValue();
     }

     ArrayList<Polyline> out_lines = new ArrayList();
     ArrayList<long[]> out_ids = new ArrayList();
     index.collectNearby(centerlines, idsCopy, out_lines, out_ids);
     if (out_lines.isEmpty()) {
       return null;
     } else if (out_lines.size() == 1) {
       return out_lines.get(0);
     } else {
       for(int ix = 0; ix < out_ids.size(); ++ix) {
         long[] matchTwo = out_ids.get(ix);

         for(int ix2 = 0; ix2 < matchTwo.length; ++ix2) {
           if (matchTwo[ix2] == (long)nearestPointIx) {
             return out_lines.get(ix);
           }
         }
       }

       return null;
     }
   }

   /**
    * Runs both refreshes without short-circuiting, so times and distances are both updated.
    * Callouts are rebuilt only when the quantity that changed is the one costType displays.
    * Schedulers always receive the update, and removeLabel is called outside the lock.
    */
   private final void applyUpdate(TripEstimates newTripInfo) {
     boolean shouldUpdateLabel = false;
     synchronized(this.lock) {
       boolean updatedTimes = this.refreshTimes(newTripInfo);
       boolean updatedCost = this.refreshDistances(newTripInfo);
       // && binds tighter than ||, so this reads as (times changed in TIME mode) or (distances
       // changed in DISTANCE mode).
       shouldUpdateLabel = updatedTimes && this.costType == UnitSystem.TIME || updatedCost && this.costType == UnitSystem.DISTANCE;
       if (shouldUpdateLabel) {
         this.clearMarkers();
         this.refresh();
       }

       Iterator schedulers = this.controllers.iterator();

       while(schedulers.hasNext()) {
         TileScheduler r = (TileScheduler)schedulers.next();
         r.onTripUpdate(newTripInfo);
       }
     }

     LabelController route = this.routeListener;
     if (shouldUpdateLabel) {
       if (route != null) {
         route.removeLabel(this);
       }
     }
   }

   /**
    * Does nothing when already attached. attached is set before the pending updates are replayed,
    * so setPendingRoute and setPendingSelection apply them immediately instead of buffering them
    * again.
    */
   public final void attach(MapModel viewport, Context context, BitmapFactory2 registry) {
     if (!this.attached) {
       this.overlay = new ManeuverCalloutStyle(this.mapEngine.getStyleContext(), this.resources, this.useAltStyle);
       Iterator layers = this.viewListeners.iterator();

       while(layers.hasNext()) {
         RouteCalloutLayer v = (RouteCalloutLayer)layers.next();
         v.onRouteUpdated(viewport);
       }

       if (this.pinHelper != null) {
         this.pinHelper.start();
       }

       this.context = context;
       this.mapViewport = viewport;
       this.registry = registry;
       this.renderer = new BoundsTracker(this.styleProvider, this.mapCallbacks);
       this.attached = true;
       registry.addListener(this);
       if (this.pendingRoute != null) {
         this.setPendingRoute(this.pendingRoute);
       }

       if (this.pendingSelection != null) {
         this.setPendingSelection(this.pendingSelection);
       }

     }
   }

   /**
    * Adds an extra highlighted route only when the leg's final waypoint has an alternate and the
    * trip has at least two sections. Its time and distance come from section 1, with default
    * instances substituted for missing parts. It is skipped when the leg has fewer than two points
    * or the time read is zero.
    */
   private final void addAlternateRoute(RouteLeg selectedRouteLeg, int routeLegIndex, ImmutableList.ImmutableListBuilder<IndexedRoute> routesToIndex) {
     Waypoint2 wp = selectedRouteLeg.getFinalWaypoint();
     TripInfo tripInfo = selectedRouteLeg.tripInfo;
     if (wp.hasAlternate && tripInfo != null && tripInfo.sections.length > 1) {
       List<RoutePoint> latlngs = selectedRouteLeg.getPoints();
       TransitSection[] sections = tripInfo.sections;
       RestrictionOrigin segmentData = sections[1].details.restriction;
       if (segmentData == null) {
         segmentData = RestrictionOrigin.DEFAULT_INSTANCE;
       }

       Link link = segmentData.link;
       if (link == null) {
         link = Link.DEFAULT_INSTANCE;
       }

       int linkTime = link.seconds;
       segmentData = sections[1].details.restriction;
       if (segmentData == null) {
         segmentData = RestrictionOrigin.DEFAULT_INSTANCE;
       }

       AddressInfo info = segmentData.address;
       if (info == null) {
         info = AddressInfo.DEFAULT_INSTANCE;
       }

       int distance = info.meters;
       if (latlngs.size() > 1 && linkTime != 0) {
         synchronized(this.lock) {
           // The extra route is keyed on the target of the leg's second point and shares the
           // primary's segment index.
           RouteMode wpMode = RouteMode.fromRouteAndParams(selectedRouteLeg, latlngs.get(1).getTarget());
           routesToIndex.add(new IndexedRoute(wpMode, routeLegIndex));
           this.highlightedRoutes.add(wpMode);
           this.timeByRoute.put(wpMode, linkTime);
           this.distanceByRoute.put(wpMode, distance);
         }
       }
     }

   }

   @Override
   public final void onLabelEvent(LabelEvent event) {
     for(RouteCalloutLayer v : this.viewListeners) {
     }

     for(TileScheduler r : this.controllers) {
     }
   }

   /**
    * Layers and schedulers are told first; the controller is stored before refresh because refresh
    * returns early while it is null.
    */
   @Override
   public final void onAttached(LabelController routeListener) {
     List layers = this.viewListeners;
     int ix = 0;

     int count;
     for(count = layers.size(); ix < count; ++ix) {
       ((RouteCalloutLayer)layers.get(ix)).onLabelAdded(routeListener);
     }

     layers = this.controllers;
     ix = 0;

     for(count = layers.size(); ix < count; ++ix) {
       ((TileScheduler)layers.get(ix)).onLabelAdded(routeListener);
     }

     this.routeListener = routeListener;
     this.refresh();
   }

   /**
    * Only schedulers receive the highlight; layers and callouts are unchanged.
    */
   public final void setHighlighted(boolean isHighlighted) {
     Iterator schedulers = this.controllers.iterator();

     while(schedulers.hasNext()) {
       TileScheduler r = (TileScheduler)schedulers.next();
       r.setHighlighted(isHighlighted);
     }

   }

   /**
    * Rebuilds every time, even when the mode is unchanged. Layers receive labelsHidden directly as
    * their enabled flag.
    */
   public final void setDisplayMode(TravelMode displayMode, boolean labelsHidden) {
     this.displayMode = displayMode;
     this.labelsHidden = labelsHidden;
     synchronized(this.lock) {
       this.clearMarkers();
       this.refresh();
     }

     Iterator layers = this.viewListeners.iterator();

     while(layers.hasNext()) {
       RouteCalloutLayer v = (RouteCalloutLayer)layers.next();
       v.setEnabled(labelsHidden);
     }

     this.notifyChanged();
   }

   /**
    * Acts only on a real change, then rebuilds so the callouts show the new quantity.
    */
   public final void setCostType(UnitSystem costType) {
     if (this.costType != costType) {
       this.costType = costType;
       synchronized(this.lock) {
         this.clearMarkers();
         this.refresh();
       }

       this.notifyChanged();
     }
   }

   /**
    * Buffered while detached; once attached, the dark flag is applied at once and the buffer is
    * cleared.
    */
   public final void setPendingSelection(DayNightMode pendingSelection) {
     if (!this.attached) {
       this.pendingSelection = pendingSelection;
     } else {
       this.applyDarkMode(pendingSelection.dark);
       this.pendingSelection = null;
     }
   }

   @Override
   public final FieldSpec getSnapshot() {
     return null;
   }

   @Override
   public final boolean isReady() {
     return true;
   }

   /**
    * Buffered while detached; a later call before attach replaces the earlier one.
    */
   public final void setPendingRoute(TripEstimates pendingRoute) {
     if (!this.attached) {
       this.pendingRoute = pendingRoute;
     } else {
       this.applyUpdate(pendingRoute);
       this.pendingRoute = null;
     }
   }

   /**
    * Only the first event has an effect: it clears pendingInit so buildMarkers can produce
    * maneuver callouts, then rebuilds. Later events are ignored.
    */
   @Override
   public final void onEvent(Symbol.Type symbolType, int iconId) {
     if (this.pendingInit) {
       this.pendingInit = false;
       synchronized(this.lock) {
         this.clearMarkers();
         this.refresh();
       }

       this.notifyChanged();
     }
   }

   /**
    * Pairs a RouteMode with its index in routeSet.segments; a final-waypoint alternate carries the
    * same index as its primary route.
    */
   public static final class IndexedRoute {
      public final RouteMode route;
      public final int index;

      public IndexedRoute(RouteMode route, int index) {
         this.route = route;
         this.index = index;
      }
   }
}
