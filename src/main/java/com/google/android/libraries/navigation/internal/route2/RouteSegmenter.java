/*
 * Turns one route leg into the list of drawable segments that buildSegments returns. Transit and
 * bike-sharing legs build one info per vertex, drop repeats, group runs by travel mode and dash
 * style, and slice the leg polyline for each run. Other modes emit either the whole polyline or
 * one segment per section, with walk sections split again by walk info, and then add dashed arcs
 * from the route toward each step location. Every path appends to the shared segments list, and
 * computeOffset reads its last entry, so append order sets each segment's start offset. The public
 * fields are read during buildSegments, so they must be set before it is called.
 */
package com.google.android.libraries.navigation.internal.route2;

import geometry.Polyline;
import geometry.PolylineGeometry;

import com.google.android.libraries.geo.mapcore.api.model.LatLng;
import com.google.android.libraries.navigation.internal.base.PairValue;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.Iterables;
import com.google.android.libraries.navigation.internal.colors.ColorUtil;
import com.google.android.libraries.navigation.internal.navconfig2.TileConfig;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.routing2.AddressInfo;
import com.google.android.libraries.navigation.internal.routing2.RestrictionOrigin;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.proto.RouteInfo2;
import com.google.android.libraries.navigation.internal.routing2.RouteRequest;
import com.google.android.libraries.navigation.internal.routing2.TrafficDelayInfo;
import com.google.android.libraries.navigation.internal.proto.Waypoint;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.routing3.AssistedDrivingInformation;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.routing3.RouteSections;
import com.google.android.libraries.navigation.internal.routing3.TransitSection;
import com.google.android.libraries.navigation.internal.routing3.TransitSubsection;
import com.google.android.libraries.navigation.internal.travel.NavigationSettings;

import app.render.Helpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Splits a route into a list of segments that are available for rendering.
 */
 public final class RouteSegmenter {

  private final RouteLeg route;

  /**
   * Output accumulator; computeOffset relies on its last element being the segment just before the
   * one under construction.
   */
  private final List<Segment> segments = new ArrayList<>();

  /**
   * Passed to createSegments as the index compared against each subsection's leg index; starts at
   * -1.
   */
  public int legIndex;
  /**
   * Schedules scanned by collectHighlights for every non-transit segment.
   */
  public List<RestrictionSchedule> steps = ImmutableList.of();
  private final NavigationContext settings;
  /**
   * Passed to isLegVisible as ignoreUnused, which makes every section visible when true.
   */
  public boolean preferred = false;
  /**
   * Assisted-driving entries are attached to segments only when this is true.
   */
  public boolean finished;
  /**
   * Passed through to the style and split helpers of createSegment.
   */
  public ImmutableList<Integer> indices;

  public RouteSegmenter(RouteLeg route, NavigationContext settings) {
    this.legIndex = -1;
    this.finished = false;
    this.route = route;
    this.settings = settings;
    this.indices = ImmutableList.of();
  }

  private static boolean differsFrom(SegmentInfo first, SegmentInfo second) {
    // Two infos share a range in splitRanges only when both travel mode and dashed flag match.
    return first.getTravelMode() != second.getTravelMode() || first.isDashed() != second.isDashed();
  }

  private static boolean isLegVisible(int index, RouteLeg route, boolean ignoreUnused) {
    // Section 0 is always visible, and so is any section when ignoreUnused is set. Otherwise only
    // a DRIVE route with a step at that index uses the step's flag. Every other case, such as
    // section 2 of a walking route, is hidden.
    if (index != 0 && !ignoreUnused) {
      if (route.travelMode == NavigationSettings.DRIVE && index < route.steps.size()) {
        return route.getStep(index).legVisible;
      }
      return false;
    }
    return true;
  }

  private static SegmentInfo createSegment(RouteLeg route, RouteLeg2 leg, int index, ImmutableList<Integer> useSplitX, NavigationContext field2) {
    ImmutableList.Builder<TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry> builder;
    builder = ImmutableList.builder();
    TransitSubsection trans1 = leg.subsection;
    boolean splitX = isFlagEnabled(leg, field2);
    // Without a subsection, the leg keeps color 0 and is visible, and it gets no style entries.
    int color = 0;
    boolean visible;
    if (trans1 != null) {
      visible = SegmentStyles.isLegVisible(index, trans1.legIndex);
      if (trans1.hasDetails()) {
        RouteRequest route2 = trans1.getDetails();
        color = ColorUtil.colorOrDefault(route2.color, 0);
        // Entries from the transit leg are added first and the extension's traffic entries after
        // them, so order in the list follows source.
        if (SegmentStyles.isLegVisibleFor(route2, useSplitX, field2) && route.getTransitLeg(trans1) != null) {
          builder.addAll(SegmentStyles.buildEntries(Preconditions.checkNotNull(route.getTransitLeg(trans1)), useSplitX));
        }
      }
      RouteInfo2.Extension extension = trans1.routeInfo.extension;
      // Each missing message in the extension chain is replaced by its default instance, so a
      // missing link yields an empty entry list instead of a null.
      TrafficDelayInfo trans = (extension == null ? RouteInfo2.Extension.DEFAULT_INSTANCE : extension).trafficInfo;
      TrafficDelayInfo.TrafficStyleList extensionb = (trans == null ? TrafficDelayInfo.DEFAULT_INSTANCE : trans).styleList;
      if (extensionb == null) { extensionb = TrafficDelayInfo.TrafficStyleList.DEFAULT_INSTANCE; }
      if (extensionb.entries.size() > 0) {
        builder.addAll(extensionb.entries);
      }
    } else {
      visible = true;
    }
    NavigationSettings travelMode = getTravelMode(leg);
    // The split variant is chosen only when the stop-level dash flag is on and the leg itself is
    // dashable; both branches build identical step data.
    if (splitX && leg.dashable) {
      SegmentStepData varb = new SegmentStepData(leg.index, color, visible);
      return SegmentInfo.ofSplit(varb, travelMode, builder.build());
    } else {
      SegmentStepData varb = new SegmentStepData(leg.index, color, visible);
      return SegmentInfo.of(varb, travelMode, builder.build());
    }
  }

  private static ImmutableList<SegmentInfo> createSegments(RouteLeg route, int index, ImmutableList<Integer> useSplitX, NavigationContext field2) {
    ImmutableList.Builder<SegmentInfo> builder;
    builder = ImmutableList.builder();
    RouteLeg2[] legs = route.legs;
    // Reads legs[0] unconditionally, so the leg must have at least one vertex.
    SegmentInfo lastSegment = createSegment(route, legs[0], index, useSplitX, field2);
    builder.add(lastSegment);
    for (int x = 1; x < legs.length; x++) {
      SegmentInfo newest = createSegment(route, legs[x], index, useSplitX, field2);
      // Each new info is compared with the last kept one, so consecutive repeats collapse: infos
      // A, A, B, A keep A, B, A.
      if (!newest.matches(lastSegment)) {
        builder.add(newest);
        lastSegment = newest;
      }
    }
    return builder.build();
  }

  /**
   * Groups consecutive infos that share travel mode and dash style. The last range ends at -1.
   */
  private static List<PairValue<Integer, Integer>> splitRanges(List<SegmentInfo> infos) {
    List<PairValue<Integer, Integer>> ranges = new ArrayList<>();
    // Ranges are half-open positions in infos. For modes W, W, T, T, W the result is (0,2), (2,4),
    // (4,-1). infos must not be empty.
    int start = 0;
    SegmentInfo previous = infos.get(0);
    int i = 1;
    while (i < infos.size()) {
      SegmentInfo current = infos.get(i);
      if (differsFrom(previous, current)) {
        ranges.add(PairValue.of(Integer.valueOf(start), Integer.valueOf(i)));
        start = i;
      }
      i++;
      previous = current;
    }
    ranges.add(PairValue.of(Integer.valueOf(start), Integer.valueOf(-1)));
    return ranges;
  }

  private void addTransitModeSegments(RouteLeg route) {
    // Polyline points are indexed by the step index stored in each info.
    List<LatLng> points = route.polyline.getPoints();
    List<SegmentInfo> infos = createSegments(route, legIndex, indices, settings);
    List<PairValue<Integer, Integer>> ranges = splitRanges(infos);
    // Only the last range runs to the end of the polyline; the others stop at the next range's
    // first vertex.
    int lastRange = ranges.size() - 1;
    for (int i = 0; i < ranges.size(); i++) {
      PairValue<Integer, Integer> range = ranges.get(i);
      SegmentInfo info = infos.get(range.first);
      List<SegmentStep> stepList = buildSteps(range, infos);
      List<TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry> details = collectTransitDetails(range, i == lastRange, route, infos);
      boolean dashed = info.isDashed();
      List<LatLng> subPoints = points.subList(info.getStep().index,
          i != lastRange ? infos.get(range.second.intValue()).getStep().index + 1 : points.size());
      if (dashed) {
        // A dashed run is redrawn as arcs between each pair of consecutive points.
        subPoints = toArcPolyline(subPoints);
      }
      // A larger route priority gives a smaller draw priority value. computeOffset runs before the
      // add, so the start offset is the end of the previously added segment.
      Segment segment = new RouteSegment(subPoints, stepList, true, info.getTravelMode(), dashed, false,
          ImmutableList.of(), details, ImmutableList.of(), Integer.MAX_VALUE - route.getPriority(), computeOffset());
      segment.computeLength();
      segments.add(segment);
    }
  }

  private static List<LatLng> toArcPolyline(List<LatLng> points) {
    // Each pair of points contributes up to eleven points, so joints appear twice. A list with
    // fewer than two points yields an empty result.
    ArrayList<LatLng> arcs = new ArrayList<>();
    int i = 0;
    while (i < points.size() - 1) {
      LatLng from = points.get(i);
      i++;
      arcs.addAll(buildArc(from, points.get(i)));
    }
    return arcs;
  }

  public final RouteSegments buildSegments() {
    RouteLeg route = this.route;
    NavigationSettings mode = route.travelMode;
    // Every mode other than TRANSIT and BIKESHARING takes the section path and then also gets walk
    // arcs.
    if (mode != NavigationSettings.TRANSIT && mode != NavigationSettings.BIKESHARING) {
      addSegmentsFor(route, preferred);
      addWalkSegments(this.route);
    } else {
      addTransitModeSegments(route);
    }
    return new RouteSegments(segments);
  }

  // Keeps the highlights of kind 4 from the schedules that carry detail case 22.
  private static ImmutableList<RestrictionSchedule.Detail.Highlight> collectHighlights(List<RestrictionSchedule> schedules) {
    ImmutableList.Builder<RestrictionSchedule.Detail.Highlight> builder = ImmutableList.builder();
    for (RestrictionSchedule schedule : schedules) {
      int detailCase = schedule.detailCase;
      // Schedules with any other case read the default Detail's highlight. A null highlight falls
      // back to its default instance, so the kind check never sees null.
      RestrictionSchedule.Detail.Highlight highlight = (detailCase == 22
          ? (RestrictionSchedule.Detail) schedule.detail
          : RestrictionSchedule.Detail.DEFAULT_INSTANCE).highlight;
      if (highlight == null) {
        highlight = RestrictionSchedule.Detail.Highlight.DEFAULT_INSTANCE;
      }
      if (highlight.kind == 4) {
        builder.add(highlight);
      }
    }
    return builder.build();
  }

  private static ImmutableList<LatLng> buildArc(LatLng from, LatLng to) {
    // The endpoints are ordered by x so the arc bulges to the same side whichever way the pair is
    // given. The list is reversed at the end so that it still runs from `from` to `to`.
    boolean isSwapped = from.x > to.x;

    LatLng local = from;
    LatLng remote = to;

    if (isSwapped) {
      LatLng temp = local;
      local = remote;
      remote = temp;
    }
    double x1 = local.x, y1 = local.y;
    double x2 = remote.x, y2 = remote.y;
    // Coincident points give an empty list; addWalkSegments then skips the segment, and
    // toArcPolyline adds nothing for that pair.
    if (x1 == x2 && y1 == y2) {
      return ImmutableList.of();
    }

    // 1. Calculate the length of the line segment
    double dx = x1 - x2;
    double dy = y1 - y2;
    double len = Math.hypot(dx, dy);

    // 2. Find the midpoint and calculate the perpendicular offset for control point C
    double midX = (x1 + x2) / 2.0;
    double midY = (y1 + y2) / 2.0;
    // Unit normal of the chord, rotated a quarter turn. From (0,0) to (100,0): len 100, midpoint
    // (50,0), normal (0,1), height about 43.3, so the control point rounds to (50,43).
    double perpDx = -((y2 - y1) / len);
    double perpDy = (x2 - x1) / len;
    double arcHeight = (Math.sqrt(3) * len / 4.0);

    // 3. Create the control point C
    LatLng controlPoint = new LatLng(
            (int) Math.round(perpDx * arcHeight + midX),
            (int) Math.round(perpDy * arcHeight + midY));

    // 4. Generate points along the curve through the control point
    int numPoints = 10; // Number of points to generate along the curve
    List<LatLng> curvePoints = new ArrayList<>(numPoints + 1);
    curvePoints.add(local);
    for (int i = 1; i < numPoints; i++) {
      // t runs 0.1 to 0.9, so the result has the two endpoints plus nine points filled in by the
      // helper. When the helper reports a positive distance, the point is replaced by the far
      // endpoint.
      double t = (double) i / numPoints;

      LatLng targetPoint = new LatLng(0, 0);

      double aLength = t * len;
      double distance = Helpers.measureCurveLength(local.x, local.y, controlPoint.x, controlPoint.y, remote.x, remote.y, aLength, targetPoint);
      if (distance > 0) targetPoint.set(remote);
      curvePoints.add(targetPoint);
    }
    curvePoints.add(remote);

    if (isSwapped) {
      Collections.reverse(curvePoints);
    }
    return ImmutableList.copyOf(curvePoints);
  }

  private void addWalkSegments(RouteLeg route) {
    RouteSections sectionInfo = route.sectionInfo;
    if (sectionInfo == null) {
      return;
    }
    TransitSection[] sections = sectionInfo.sections;
    // Running sum of section distances in meters, so step x is paired with the route point after
    // sections 0 to x-1.
    double offset = 0;
    for (int x = 0; x < route.steps.size(); x++) {
      LatLng from = route.getPointAt(offset);
      LatLng to = LatLng.fromLocation(route.getStep(x).location);
      // A step whose section attribute is not set is treated as walking and is drawn as a dashed
      // WALK arc.
      boolean isWalk = !sectionInfo.isAttributeSet(x);
      if (from != null && to != null && isWalk) {
        ImmutableList<LatLng> tripPolyline = buildArc(from, to);
        if (!tripPolyline.isEmpty()) {
          Segment segment = new RouteSegment(tripPolyline, new ArrayList<SegmentStep>(), true, NavigationSettings.WALK,
              true, false, ImmutableList.of(), ImmutableList.of()
              , ImmutableList.of(), Integer.MAX_VALUE - route.getPriority(), computeOffset());
          segment.computeLength();
          segments.add(segment);
        }
      }
      // Stops before reading sections[x] past the array. A step at index sections.length still
      // gets its arc, and any later steps are ignored.
      if (x == sections.length)break;
      AddressInfo seg3 = sections[x].getInfo().distanceInfo;
      if (seg3 == null) {
        seg3 = AddressInfo.DEFAULT_INSTANCE;
      }
      offset += seg3.meters;
    }
  }

  private void addSegmentsFor(RouteLeg route, boolean includeAll) {
    List<TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry> styles;
    // Missing traffic info or style list gives an empty style list.
    if (route.trafficInfo == null) {
      styles = ImmutableList.of();
    } else {
      TrafficDelayInfo.TrafficStyleList extension = route.trafficInfo.styleList;
      if (extension == null) {
        extension = TrafficDelayInfo.TrafficStyleList.DEFAULT_INSTANCE;
      }
      styles = extension.entries;
    }
    List movements;
    AssistedDrivingInformation ai = route.assistedDriving;
    if (ai != null && finished) {
      movements = ai.getEntries();
    } else {
      movements = ImmutableList.of();
    }
    if (route.getSubsections() == null) {
      // Legs without subsections become one segment over the whole polyline; this overload is
      // called without a start offset argument.
      Segment segment = new RouteSegment(route.polyline.getPoints(), new ArrayList<SegmentStep>(), true, route.travelMode, false, false, collectHighlights(this.steps), styles, movements, Integer.MAX_VALUE - route.getPriority());
      segments.add(segment);
    } else {
      // Each section of the leg gets its own segment.
      List<Polyline> polylines = route.getPolylines();
      RouteSections sectionInfo = route.sectionInfo;
      // Without section info nothing at all is added for a sectioned leg.
      if (sectionInfo == null) {
        return;
      }
      TransitSection[] sections = sectionInfo.sections;
      int offset = 0;
      for (int j = 0; j < sections.length; j++) {
        NavigationSettings mode = getModeOrDefault(sections[j], route.travelMode);
        // polylines is indexed by section, so it needs at least one entry per section.
        PolylineGeometry polyline = polylines.get(j).getGeometry();
        boolean isLegVisible = isLegVisible(j, route, includeAll);
        if (mode == NavigationSettings.WALK && route.hasLegVertices()) {
          // Section 0 uses the leg's first-section vertices and later sections use the vertices
          // between sections j-1 and j.
          RouteLeg2[] allLegs = j == 0 ? route.getFirstSectionVertices() : route.getVerticesBetween(j - 1, j);
          addTransitSegments(route, allLegs, polyline.getPoints(), offset, isLegVisible);
          // Records the vertex index just past this section, which addTransitSegments uses to
          // rebase the next walk section's vertex indices.
          offset = allLegs[allLegs.length - 1].index + 1;
        } else {
          Segment segment = new RouteSegment(polyline.getPoints(), new ArrayList<SegmentStep>(), isLegVisible, mode, false,
              false, collectHighlights(this.steps), styles,
                  movements, Integer.MAX_VALUE - route.getPriority(), computeOffset());
          segment.computeLength();
          segments.add(segment);
        }
      }
    }
  }

  private final void addTransitSegments(RouteLeg route, RouteLeg2[] allLegs, List<LatLng> polyline, int offset, boolean isLegVisible) {
    // Without vertex details or with no legs, the walk section produces no segment at all.
    if (!route.hasVertexDetails() || allLegs.length <= 0) return;

    ImmutableList.Builder<Boolean> walkFlagsBuilder = ImmutableList.builder();
    ImmutableList.Builder<PairValue<Integer, Integer>> rangesBuilder = ImmutableList.builder();
    splitByWalkFlag(allLegs, walkFlagsBuilder, rangesBuilder);

    ImmutableList<Boolean> walkFlags = walkFlagsBuilder.build();
    ImmutableList<PairValue<Integer, Integer>> ranges = rangesBuilder.build();
    // Runs are buffered here so that a bad run can fall back without leaving part of the section
    // in segments. Every buffered run gets the offset computed from the segment added before the
    // section.
    List<Segment> toAdd = new ArrayList<>();

    for (int y = 0; y < ranges.size(); y++) {
      final PairValue<Integer, Integer> segmentRange = ranges.get(y);
      // Subtracting offset-1 maps the previous section's last vertex to position 0 of this
      // section's polyline; the first section is not shifted.
      int start = offset == 0 ? 0 : offset - 1;
      final int startIndex = allLegs[segmentRange.first - 0].index - start;
      final int endIndex;
      if (y != ranges.size() - 1) {
        // A run ends at the next run's first vertex, so adjacent runs share a point. Offset 0,
        // vertices at 0, 3, 7, runs (0,2), (2,2): the first run covers points 0 to 7 and the
        // second covers 7 to the end.
        endIndex = allLegs[segmentRange.second - 0].index - start;
      } else {
        endIndex = polyline.size() - 1;
      }
      // If any run maps outside the polyline or is reversed, the whole section becomes one WALK
      // segment and runs already buffered are dropped.
      if (startIndex < 0 || endIndex >= polyline.size() || startIndex > endIndex) {
        Segment overview = new RouteSegment(polyline, new ArrayList<SegmentStep>(),
                isLegVisible, NavigationSettings.WALK,
                false, false, ImmutableList.of(),
                ImmutableList.of(), ImmutableList.of(),
                Integer.MAX_VALUE - route.getPriority(), computeOffset());
        segments.add(overview);
        return;
      }
      final List<LatLng> subPolyline = polyline.subList(startIndex, endIndex + 1);
      final Segment segment = new RouteSegment(subPolyline, new ArrayList<SegmentStep>(),
              isLegVisible, NavigationSettings.WALK,
              false, walkFlags.get(y), ImmutableList.of(),
              ImmutableList.of(), ImmutableList.of(),
              Integer.MAX_VALUE - route.getPriority(), computeOffset());
      segment.computeLength();
      toAdd.add(segment);
    }
    segments.addAll(toAdd);
  }

  private float computeOffset() {
    // The first segment starts at 0; later ones start where the last added one ends.
    if (segments.isEmpty()) {
      return 0;
    }
    final Segment current = Iterables.getLast(segments);
    return current.getStartOffset() + current.computeLength();
  }

  private static NavigationSettings getTravelMode(RouteLeg2 leg) {
    // The leg's own mode info wins and unknown mode numbers become DRIVE.
    RestrictionOrigin primary = leg.modeInfo;
    if (primary != null) {
      int afeDetail = primary.travelMode;
      NavigationSettings mode = NavigationSettings.fromNumber(afeDetail);
      if (mode == null) mode = NavigationSettings.DRIVE;
      return mode;
    }
    TransitSubsection subsection2 = leg.subsection;
    if (subsection2 != null) {
      RestrictionOrigin overview = subsection2.getModeInfo();
      if (overview != null) {
        // The subsection's mode is used only when its 1 bit is set; otherwise the leg is WALK.
        NavigationSettings mode = ((overview.bitField0 & 1) != 0) ? NavigationSettings.fromNumber(overview.travelMode) : NavigationSettings.WALK;
        if (mode == null) mode = NavigationSettings.DRIVE;
        return mode;
      }
    }
    return NavigationSettings.WALK;
  }

  private static boolean isFlagEnabled(RouteLeg2 segment, NavigationContext field2) {
    TileConfig tileConfig = field2.getTileConfig();
    // The tile-wide dash setting applies unless the leg's stop feature id has an entry in the
    // config's key map.
    boolean defaultFlag = tileConfig.dashEnabled;
    // Check local overrides.
    Waypoint field = getStopInfo(segment);
    if (field == null) {
      return defaultFlag;
    }
    String stopLocalFlag = field.featureId;
    // An empty feature id or an id absent from the map keeps the tile default.
    if (stopLocalFlag.isEmpty()) {
      return defaultFlag;
    }
    Map<String, Boolean> flag = Collections.unmodifiableMap(tileConfig.cacheKeyMap);
    if (!flag.containsKey(stopLocalFlag)) {
      return defaultFlag;
    }
    return flag.get(stopLocalFlag);
  }

  private static Waypoint getStopInfo(RouteLeg2 route) {
    TransitSubsection subsection = route.subsection;
    if (subsection == null) {
      return null;
    }
    // Search order: this subsection's start stop if its 2 bit is set, then the next different
    // subsection's end stop if its 4 bit is set, then the previous different subsection's start
    // stop.
    if ((subsection.getDetails().bitField0 & 2) != 0) {
      Waypoint field = subsection.getDetails().startStop;
      if (field == null) {
        field = Waypoint.DEFAULT_INSTANCE;
      }
      return field;
    }
    TransitSubsection next = findNextStop(route);
    if (next == null) {
      return null;
    }
    if ((next.getDetails().bitField0 & 4) != 0) {
      Waypoint field = next.getDetails().endStop;
      if (field == null) {
        field = Waypoint.DEFAULT_INSTANCE;
      }
      return field;
    }
    TransitSubsection prev = findPrevStop(route);
    if (prev == null) {
      return null;
    }
    if ((prev.getDetails().bitField0 & 2) != 0) {
      Waypoint field = prev.getDetails().startStop;
      if (field == null) {
        field = Waypoint.DEFAULT_INSTANCE;
      }
      return field;
    }
    return null;
  }

  private static TransitSubsection findNextStop(RouteLeg2 leg) {
    TransitSubsection subsection = leg.subsection;
    RouteLeg2 next = leg.next;
    // Skips legs that share this leg's subsection by reference. Null means the chain ended, or the
    // first different leg has no subsection.
    while (next != null && next.subsection == subsection) {
      next = next.next;
    }
    if (next == null) {
      return null;
    }
    return next.subsection;
  }

  private static TransitSubsection findPrevStop(RouteLeg2 leg) {
    TransitSubsection subsection = leg.subsection;
    RouteLeg2 prev = leg.previous;
    // Mirrors findNextStop, walking backward through the chain.
    while (prev != null && prev.subsection == subsection) {
      prev = prev.previous;
    }
    if (prev == null) {
      return null;
    }
    return prev.subsection;
  }

  private static List<SegmentStep> buildSteps(PairValue<Integer, Integer> range, List<SegmentInfo> pageInfo) {
    List<SegmentStep> details = new ArrayList<>();

    // Step indices are rebased to the range's first vertex: indices 5, 8, 12 become 0, 3, 7. A
    // negative end means the range runs to the last info.
    int first = pageInfo.get(range.first).getStep().index;
    for(int i=range.first;i < (range.second < 0 ? pageInfo.size() : range.second);i++) {
      final SegmentStep step = pageInfo.get(i).getStep();
      final int offset = step.getIndex() - first;
      final SegmentStep x = new SegmentStepData(offset, step.getColor(), step.isFlagged());
      details.add(x);
    }
    return details;
  }

  private static List<TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry> collectTransitDetails(PairValue<Integer, Integer> range, boolean postOffset, RouteLeg route, List<SegmentInfo> pageInfo) {
    ArrayList<TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry> out = new ArrayList<>();
    final SegmentInfo firstPage = pageInfo.get(range.first);
    // Transit runs keep styles only from flagged steps; any other mode copies the first info's
    // styles unchanged.
    if (firstPage.getTravelMode().equals(NavigationSettings.TRANSIT)) {
      int base = firstPage.getStep().index;
      // Offsets are shifted by the route distance at the run's first vertex: with distances[base]
      // 1200, an entry at 1500 becomes 300.
      int baseOffset = (int) route.distances[base];
      int start = range.first;
      int last = postOffset ? pageInfo.size() : range.second;
      for(int pageIndex=start;pageIndex<last;pageIndex++) {
        if (pageInfo.get(pageIndex).getStep().flagged) {
          for(TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry item : pageInfo.get(pageIndex).getStyles()) {
            GeneratedMessageLite.Builder builder = (TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.TrafficStyleEntryBuilder)
                TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.DEFAULT_INSTANCE.createBuilder(item);
            final int delta = item.offset - baseOffset;
            // The builder's instance must be mutable before its fields are written directly; the
            // source entry is not written.
            if (!builder.instance.isMutable()) {
              builder.copyOnWrite();
            }
            TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry entry = (TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry) builder.instance;
            entry.bitField0 |= 2;
            entry.offset = delta;
            out.add((TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry) (GeneratedMessageLite) builder.build());
          }
        }
      }
    } else {
      out.addAll(firstPage.getStyles());
    }
    return out;
  }

  private static NavigationSettings getModeOrDefault(TransitSection section, NavigationSettings defaultStep) {
    // Sections with no info, or with the 1 bit unset, inherit the route's mode; unknown mode
    // numbers become DRIVE.
    if (!section.hasInfo() || (section.getInfo().bitField0 & 1) == 0) {
      return defaultStep;
    }
    final NavigationSettings result = NavigationSettings.fromNumber(section.getInfo().travelMode);
    return result == null ? NavigationSettings.DRIVE : result;
  }

  /**
   * Splits the legs into runs that either all have or all lack walk info, recording each run's
   * flag and its start and end index.
   */
  private static void splitByWalkFlag(RouteLeg2[] allLegs,
                                        ImmutableList.Builder<Boolean> wFlags,
                                        ImmutableList.Builder<PairValue<Integer, Integer>> bPairs) {
    if (allLegs.length <= 0) {
      return;
    }
    boolean current=false, next=false;
    int last = 0;
    // For walkInfo presence F, F, T, T, T the flags are F, T and the pairs (0,2), (2,4). A single
    // leg gives one pair (0,0).
    current = allLegs[0].walkInfo != null;

    for(int x = 1;
        x < allLegs.length;
        x++) {
      next = allLegs[x].walkInfo != null;
      if (current != next) {
        wFlags.add(current);
        bPairs.add(PairValue.of(last, x));
        last = x;
      }
      current = next;
    }
    wFlags.add(current);
    // The last pair ends at the last index inclusive, while earlier pairs end at the next run's
    // first index.
    bPairs.add(PairValue.of(last, allLegs.length-1));

  }
}
