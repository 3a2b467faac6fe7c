/*
 * Builds the map callouts for one route and keeps them in step with the label system. The callouts
 * are jam and on-route-problem callouts made from timed restrictions, one callout per route
 * segment filter, and transit-station or maneuver callouts made from route steps. The constructor
 * does the route-only work: it keys incident snapshots by anchor position, wraps the segment specs
 * as filters, and sets up an incident marker manager. onRouteUpdated creates the step style, the
 * polyline measles and the render overlay, and may post a refresh. refresh removes whatever
 * callouts are published and rebuilds up to three lists, each registered with the engine's callout
 * manager as one group. The label lifecycle callbacks attach and detach the filter and markers,
 * and release frees the styles, overlays, labels and any posted refresh.
 */
package com.google.android.libraries.navigation.internal.routecallout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.libraries.geo.mapcore.renderer.OverlayRenderType;
import com.google.android.libraries.navigation.internal.aae.Function;
import com.google.android.libraries.navigation.internal.aae.Strings;
import com.google.android.libraries.navigation.internal.aae.Supplier;
import com.google.android.libraries.navigation.internal.aae.ay;
import com.google.android.libraries.navigation.internal.aag.FluentIterable;
import com.google.android.libraries.navigation.internal.aag.ImmutableList;
import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.aag.dv;
import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.aag.eo_2;
import com.google.android.libraries.navigation.internal.aag.ka_2;
import com.google.android.libraries.navigation.internal.aag.lt;
import com.google.android.libraries.navigation.internal.afo.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.callout.BaseFilter;
import com.google.android.libraries.navigation.internal.callout.CalloutAnchor;
import com.google.android.libraries.navigation.internal.callout.CalloutFilters;
import com.google.android.libraries.navigation.internal.callout.CalloutStyleSet;
import com.google.android.libraries.navigation.internal.callout.MessageStyler;
import com.google.android.libraries.navigation.internal.callout.StepCallout;
import com.google.android.libraries.navigation.internal.callout.StepCalloutStyle;
import com.google.android.libraries.navigation.internal.callout.TimedMessageBuilder;
import com.google.android.libraries.navigation.internal.callout.TimedMessageFilter;
import com.google.android.libraries.navigation.internal.callouts.Callout;
import com.google.android.libraries.navigation.internal.callouts.CalloutCategory;
import com.google.android.libraries.navigation.internal.callouts.CalloutGroup;
import com.google.android.libraries.navigation.internal.callouts.CalloutGroupKey;
import com.google.android.libraries.navigation.internal.callouts.CalloutManager;
import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.events.EventReceiver;
import com.google.android.libraries.navigation.internal.flags.ConfigKeys;
import com.google.android.libraries.navigation.internal.flags.RouteConfigKeys;
import com.google.android.libraries.navigation.internal.guidance.Delay;
import com.google.android.libraries.navigation.internal.guidance.ManeuverType;
import com.google.android.libraries.navigation.internal.incidents.IncidentStyles;
import com.google.android.libraries.navigation.internal.incidentstyle.CalloutStyle;
import com.google.android.libraries.navigation.internal.labelext.FeatureExtensions;
import com.google.android.libraries.navigation.internal.labelorder.WaypointProto;
import com.google.android.libraries.navigation.internal.labels2.LabelBatch;
import com.google.android.libraries.navigation.internal.labels2.LabelController;
import com.google.android.libraries.navigation.internal.labels2.LabelListener;
import com.google.android.libraries.navigation.internal.labelstyle.LabelLayout;
import com.google.android.libraries.navigation.internal.maneuvericon.ManeuverIcons;
import com.google.android.libraries.navigation.internal.mapengine.MapEngine;
import com.google.android.libraries.navigation.internal.mapmodel.MapModel;
import com.google.android.libraries.navigation.internal.navconfig2.IncidentRequest;
import com.google.android.libraries.navigation.internal.navconfig2.TileConfig;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.places.PlaceAnnotation;
import com.google.android.libraries.navigation.internal.polyline.CoordinateEncoding;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.polyline.Placement;
import com.google.android.libraries.navigation.internal.render.OverlayRenderer;
import com.google.android.libraries.navigation.internal.resources3.StringIds;
import com.google.android.libraries.navigation.internal.routeoverlay.IncidentMarkerManager;
import com.google.android.libraries.navigation.internal.routeoverlay.Measle;
import com.google.android.libraries.navigation.internal.routeoverlay.MeasleFactory;
import com.google.android.libraries.navigation.internal.routeoverlay.OverlayRegistry;
import com.google.android.libraries.navigation.internal.routeoverlay.StepIncidentMarker;
import com.google.android.libraries.navigation.internal.routesegments.SegmentSpec;
import com.google.android.libraries.navigation.internal.routing2.AddressInfo;
import com.google.android.libraries.navigation.internal.routing2.IncidentType;
import com.google.android.libraries.navigation.internal.routing2.LocalizedText;
import com.google.android.libraries.navigation.internal.routing2.ProblemReason;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.routing2.TransitLine;
import com.google.android.libraries.navigation.internal.routing2.TransitLineInfo;
import com.google.android.libraries.navigation.internal.routing3.Route;
import com.google.android.libraries.navigation.internal.routing3.RouteState;
import com.google.android.libraries.navigation.internal.routing3.RouteStep;
import com.google.android.libraries.navigation.internal.routing3.StepIncident;
import com.google.android.libraries.navigation.internal.routing3.TransitSubsection;
import com.google.android.libraries.navigation.internal.uv.TaskScheduler;
import com.google.android.libraries.navigation.internal.stepnames.StepNameProvider;
import com.google.android.libraries.navigation.internal.stepnames.StepNames;
import com.google.android.libraries.navigation.internal.styledline.Label;
import com.google.android.libraries.navigation.internal.styledline.StyledLine;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.tags.ElementTags;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The label system drives this class through LabelListener: onLabelAdded publishes callouts and
 * onLabelRemoved withdraws them.
 */
public final class RouteCalloutLayer implements LabelListener
{
    private final EventReceiver mapHost;
    private final OverlayRenderer renderer;
    private final ConfigProvider viewport;
    private final MapEngine mapEngine;
    private final Resources resources;
    private final Route route;
    /**
     * These lists are replaced whole, never edited in place. clearCallouts reads the current list
     * to remove its labels, so a list must be stored here before another clear or rebuild runs.
     * Volatile makes a new list visible to other threads.
     */
    private volatile ImmutableList<Callout> jamCallouts;
    private volatile ImmutableList<Callout> problemCallouts;
    private volatile ImmutableList<Callout> directionCallouts;
    /**
     * Measle lines registered in overlayRegistry by onRouteUpdated. They are removed again on the
     * next route update or in release.
     */
    private ImmutableList<StyledLine> pendingItems;
    /**
     * Overlay added to the renderer by onRouteUpdated. It is null before that and after release,
     * and setEnabled only touches it when it is non-null.
     */
    private OffsetUpdater routeOverlay;
    private final boolean interactive;
    private final boolean showTransitStations;
    /**
     * When true, refresh also builds transit and direction callouts, and pause invalidates the
     * label controller.
     */
    private final boolean stationCallouts;
    private final Rect bounds;
    private final TimedMessageBuilder labelFactory;
    private final NavigationContext settings;
    private final TaskScheduler timeline;
    private final OverlayRegistry overlayRegistry;
    private final boolean lowRes;
    private final CalloutFilters.BoundsFilter boundsFilter;
    private final IncidentMarkerManager cacheManager;
    /**
     * Fixed in the constructor. It decides in onRouteUpdated whether measles are built and whether
     * the head measle is included.
     */
    private final int calloutMode;
    private final StepNameProvider nameProvider;
    private final Supplier<Boolean> flagSupplier;
    /**
     * Null until onRouteUpdated runs. buildTransitCallouts returns an empty list while it is null,
     * so transit callouts need a route update first.
     */
    private StepCalloutStyle stepStyle;
    /**
     * Incident snapshots keyed by a filter built from each anchor point. Its iteration order sets
     * the descending z-order of the jam callouts.
     */
    private final dt<TimedMessageFilter, StepSnapshot> stepsByKey;
    /**
     * Label filter built from the ids of all timed restrictions. It is null when there are none,
     * and then onLabelAdded and onLabelRemoved skip it.
     */
    private final ay<Feature2> pendingSnapshot;
    /**
     * Cleared on each route update that builds measles.
     */
    private final SparseArray<StyledLine> calloutsById;
    /**
     * Created in the constructor and destroyed in release. Once it is null, buildStepCallouts
     * returns nothing.
     */
    private CalloutStyleSet stepTracker;
    /**
     * Starts from the debugMode argument. It is passed to every message the label factory builds
     * and to the route overlay.
     */
    private boolean enabled;
    /**
     * Controller handed in by onLabelAdded. pause invalidates it; it stays null until the layer is
     * added.
     */
    private LabelController listener;
    /**
     * The refresh posted to the scheduler. It is kept so release can remove it; it stays null when
     * nothing was posted.
     */
    private Runnable refreshTask;
    /**
     * One filter per SegmentSpec, in source order. Each one becomes a segment callout.
     */
    private final ImmutableList<BaseFilter> entries;
    /**
     * Placement candidates for step callouts, tried in the listed order: bottom right, bottom
     * left, top right, top left.
     */
    private static final ImmutableList<Placement.Alignment2> corners;

    /**
     * Does all the work that depends only on the route and restrictions, so later refreshes only
     * turn prepared snapshots and filters into labels. The labelFactory argument is not stored; a
     * new TimedMessageBuilder is created instead.
     */
    private RouteCalloutLayer(EventReceiver mapHost, ConfigProvider viewport, RouteState _route, MapEngine mapEngine, Context context, OverlayRenderer renderer, OverlayRegistry overlayRegistry, boolean debugMode, boolean interactive, boolean transitMode, final List<RestrictionSchedule> timedRestrictions, ImmutableList<SegmentSpec> source, final boolean transitStations, Rect bounds, final StepNameProvider nameProvider, final Clock2 clockSource, TimedMessageBuilder labelFactory, final NavigationContext settings, final ClientFactory clientSupplier, TaskScheduler scheduler, final boolean levelsDisabled, final Supplier<Boolean> flagSupplier, final boolean lowRes) {
        this.jamCallouts = ImmutableList.of();
        this.problemCallouts = ImmutableList.of();
        this.directionCallouts = ImmutableList.of();
        this.pendingItems = ImmutableList.of();
        this.routeOverlay = null;
        this.calloutsById = new SparseArray<StyledLine>();
        this.stepTracker = null;
        this.listener = null;
        this.refreshTask = null;
        this.mapHost = mapHost;
        this.viewport = viewport;
        this.renderer = renderer;
        this.resources = context.getResources();
        this.overlayRegistry = overlayRegistry;
        this.enabled = debugMode;
        this.interactive = interactive;
        this.showTransitStations = transitMode;
        this.stationCallouts = transitStations;
        this.labelFactory = new TimedMessageBuilder(context, mapEngine.styleContext(), transitMode, clientSupplier, settings, clockSource);
        this.nameProvider = nameProvider;
        this.mapEngine = mapEngine;
        this.bounds = bounds;
        this.settings = settings;
        this.timeline = scheduler;
        this.lowRes = lowRes;
        // A guided route wins even if it is also an overview route. With levelsDisabled the mode
        // is NONE whatever the route state.
        if (!levelsDisabled) {
            if (_route.isGuided()) {
                this.calloutMode = LevelConstants.FULL;
            }
            else if (_route.isOverview()) {
                this.calloutMode = LevelConstants.PARTIAL;
            }
            else {
                this.calloutMode = LevelConstants.NONE;
            }
        }
        else {
            this.calloutMode = LevelConstants.NONE;
        }
        // Turns each timed restriction into a snapshot keyed by its route position. All ids are
        // still gathered for the label filter.
        if (!timedRestrictions.isEmpty()) {
            final dv keyGroups = new dv<>();
            final eo_2 itemGroups = new eo_2<>();
            for (final RestrictionSchedule restriction : timedRestrictions) {
                // The jam details are read only when detailsCase is 22. Any other restriction
                // reads the default instance, with its default delay and anchor.
                final RestrictionSchedule.JamDetails details = (restriction.detailsCase == 22) ? ((RestrictionSchedule.JamDetails)restriction.details) : RestrictionSchedule.JamDetails.DEFAULT_INSTANCE;
                // The ids are handed to itemGroups before the delay check below, so a restriction
                // that gets no callout still contributes to pendingSnapshot.
                final em_2 _filters = IncidentStyles.getIncidentIds(restriction);
                itemGroups.a(_filters);
                Delay eta = details.delay;
                // Incidents with a delay between 1 and 59 get no callout.
                if (((eta == null) ? Delay.DEFAULT_INSTANCE : eta).amount > 0) {
                    if (eta == null) {
                        eta = Delay.DEFAULT_INSTANCE;
                    }
                    // Example: amount 0 fails the outer test and is kept; 45 is skipped here; 60
                    // continues on to the anchor code.
                    if (eta.amount <= 59) {
                        continue;
                    }
                }
                RestrictionSchedule.Kind _type = RestrictionSchedule.Kind.forNumber(restriction.kind);
                if (_type == null) {
                    _type = RestrictionSchedule.Kind.UNKNOWN;
                }
                int anchor_x;
                int anchor_y;
                // An on-route problem is anchored by its location's position with y set to 0.
                // Every other kind uses the jam anchor's x and y pair.
                if (_type == RestrictionSchedule.Kind.ON_ROUTE_PROBLEM) {
                    AddressInfo info = ((restriction.detailsCase == 30) ? ((RestrictionSchedule.ProblemDetails)restriction.details) : RestrictionSchedule.ProblemDetails.DEFAULT_INSTANCE).location;
                    if (info == null) {
                        info = AddressInfo.DEFAULT_INSTANCE;
                    }
                    anchor_x = info.position;
                    anchor_y = 0;
                }
                else {
                    RestrictionSchedule.JamDetails.Anchor _anchor = details.anchor;
                    if (_anchor == null) {
                        _anchor = RestrictionSchedule.JamDetails.Anchor.DEFAULT_INSTANCE;
                    }
                    anchor_x = _anchor.x;
                    anchor_y = _anchor.y;
                }
                eta = details.delay;
                if (eta == null) {
                    eta = Delay.DEFAULT_INSTANCE;
                }
                // The anchor pair is turned into a route point, and the guided flag is stored so
                // that jam scoring can use it later.
                final StepSnapshot state = new StepSnapshot(restriction, eta, _route.route().pointAt((double)anchor_x, (double)anchor_y), _filters, _route.isGuided());
                // The key is built from the snapshot's resolved position, and buildJamCallouts
                // later anchors the callout from this key.
                keyGroups.a(new TimedMessageFilter(state.position), state);
            }
            this.stepsByKey = keyGroups.c();
            this.pendingSnapshot = TimedMessageFilter.matchingIds((em_2)itemGroups.a());
        }
        else {
            this.stepsByKey = (dt<TimedMessageFilter, StepSnapshot>)(dt)ka_2.b;
            this.pendingSnapshot = null;
        }
        // Built whatever the restrictions were, so segment callouts can be produced even for a
        // route with no incidents.
        this.stepTracker = new CalloutStyleSet(mapEngine.styleContext());
        // The method reference wraps each SegmentSpec in a BaseFilter, keeping the source order.
        this.entries = (ImmutableList<BaseFilter>)ImmutableList.a(FluentIterable.from((Iterable)source).transform((Function<SegmentSpec, BaseFilter>)BaseFilter::new).a());
        final ImmutableList.Builder<Object> jamRequests = ImmutableList.builder();
        // Only non-jam incident requests go to the marker manager; jam incidents are left out. An
        // unknown type number falls back to INCIDENT_OTHER and is therefore included.
        for (final IncidentRequest.Incident _request : _route.incidents()) {
            IncidentRequest.Incident.Type _type = IncidentRequest.Incident.Type.forNumber(_request.type);
            if (_type == null) {
                _type = IncidentRequest.Incident.Type.INCIDENT_OTHER;
            }
            if (_type != IncidentRequest.Incident.Type.INCIDENT_JAM) {
                jamRequests.add(_request);
            }
        }
        final ImmutableList.Builder<Object> byStep = ImmutableList.builder();
        // Makes one marker for each incident on each step, tagged with the guided flag and that
        // step's maneuver.
        for (final RouteStep step2 : _route.route().steps) {
            for (final StepIncident cue : step2.incidents) {
                byStep.add(StepIncidentMarker.create(cue, _route.isGuided(), step2.maneuver));
            }
        }
        this.cacheManager = new IncidentMarkerManager((ImmutableList)jamRequests.build(), (ImmutableList)byStep.build(), mapEngine.labels(), mapEngine.styleContext(), true);
        this.route = _route.route();
        // The bounds filter combines the screen rectangle with the route segments. It is used to
        // anchor jam callouts.
        this.boundsFilter = new CalloutFilters.BoundsFilter(bounds, ImmutableList.a(this.route.segments()));
        this.flagSupplier = flagSupplier;
    }

    /**
     * This is the only public way to construct the layer. It forwards its arguments and passes
     * null for the label factory.
     */
    public static RouteCalloutLayer create(EventReceiver mapHost, ConfigProvider viewport, RouteState route, MapEngine mapEngine, Context context, OverlayRenderer renderer, OverlayRegistry overlayRegistry, boolean debugMode, boolean interactive, boolean transitMode, List<RestrictionSchedule> timedRestrictions, ImmutableList<SegmentSpec> source, boolean transitStations, Rect bounds, StepNameProvider nameProvider, Clock2 clockSource, NavigationContext settings, ClientFactory clientSupplier, TaskScheduler scheduler, boolean levelsDisabled, Supplier<Boolean> flagSupplier, boolean lowRes) {
        return new RouteCalloutLayer(mapHost, viewport, route, mapEngine, context, renderer, overlayRegistry, debugMode, interactive, transitMode, timedRestrictions, source, transitStations, bounds, nameProvider, clockSource, null, settings, clientSupplier, scheduler, levelsDisabled, flagSupplier, lowRes);
    }

    /**
     * Attaches two extensions to the builder b in place: a LabelLayout whose interaction
     * annotation is GENERIC_INTERACTIVE, and a Waypoint2 whose index is the zOrder argument. It
     * returns the same builder.
     */
    private static Feature2.FeatureBuilder withZOrder(final Feature2.FeatureBuilder b, final int zOrder) {
        final GeneratedMessageLite.Builder layout = (LabelLayout.Builder)LabelLayout.DEFAULT_INSTANCE.createBuilder();
        final PlaceAnnotation annotations = (PlaceAnnotation)((PlaceAnnotation.Builder)PlaceAnnotation.DEFAULT_INSTANCE.createBuilder()).addResultType(PlaceAnnotation.ResultType.GENERIC_INTERACTIVE).build();
        // Fields are written directly on the builder's instance, so it must be made mutable first,
        // or the shared default message could be altered.
        if (!layout.instance.isMutable()) {
            layout.copyOnWrite();
        }
        final LabelLayout layoutInfo = (LabelLayout)layout.instance;
        Objects.requireNonNull(annotations);
        layoutInfo.interaction = annotations;
        layoutInfo.bitField0 |= 0x1;
        FeatureExtensions.setLabelLayout(b, (LabelLayout)layout.build());
        final GeneratedMessageLite.Builder waypoint = (WaypointProto.Waypoint2.Builder)WaypointProto.Waypoint2.DEFAULT_INSTANCE.createBuilder();
        if (!waypoint.instance.isMutable()) {
            waypoint.copyOnWrite();
        }
        final WaypointProto.Waypoint2 waypointInfo = (WaypointProto.Waypoint2)waypoint.instance;
        waypointInfo.bitField0 |= 0x8;
        waypointInfo.index = zOrder;
        FeatureExtensions.setLabelWaypoint(b, (WaypointProto.Waypoint2)waypoint.build());
        return b;
    }

    /**
     * Example: if the step's line id is present in urlFlagMap with false, the step is not
     * highlighted even when trafficEnabled is true. A step with no line, or an empty id, uses
     * trafficEnabled.
     */
    private static boolean isStepHighlighted(final RouteStep step, final NavigationContext settings) {
        final TileConfig opts = settings.getWaypoints();
        final boolean traffic = opts.trafficEnabled;
        final TransitLine transitStyle = getTransitStyle(step);
        if (transitStyle == null) {
            return traffic;
        }
        final String routeId = transitStyle.lineId;
        if (routeId.isEmpty()) {
            return traffic;
        }
        final Map<String, Boolean> lines = Collections.unmodifiableMap((Map<? extends String, ? extends Boolean>)opts.urlFlagMap);
        if (lines.containsKey(routeId)) {
            return lines.get(routeId);
        }
        return traffic;
    }

    /**
     * Scans forward from the step itself for the first DEPART maneuver. If none is found, it
     * returns the next step, or the step itself when it is the last one.
     */
    private static RouteStep findDepartStep(final RouteStep step) {
        for (RouteStep current = step; current != null; current = current.next) {
            if (current.maneuver == ManeuverType.DEPART) {
                return current;
            }
        }
        final RouteStep next = step.next;
        if (next != null) {
            return next;
        }
        return step;
    }

    /**
     * Compares subsections by reference. A later null subsection differs from a non-null current
     * one, so this can return null before reaching the end.
     */
    private static TransitSubsection findNextStation(final RouteStep step) {
        final TransitSubsection currentStation = step.subsection;
        for (RouteStep next = step.next; next != null; next = next.next) {
            final TransitSubsection maybeNext = next.subsection;
            if (maybeNext != currentStation) {
                return maybeNext;
            }
        }
        return null;
    }

    /**
     * Mirrors findNextStation but walks the previous links, returning the first subsection that
     * differs by reference, or null.
     */
    private static TransitSubsection findPreviousStation(final RouteStep step) {
        final TransitSubsection currentStation = step.subsection;
        for (RouteStep prev = step.previous; prev != null; prev = prev.previous) {
            final TransitSubsection maybePrev = prev.subsection;
            if (maybePrev != currentStation) {
                return maybePrev;
            }
        }
        return null;
    }

    /**
     * Resolves a step's line in three stages: the line on its own stop; else the connecting line
     * on the previous station; else the line on the next station. It returns null when the step
     * has no subsection or none of these tests pass.
     */
    private static TransitLine getTransitStyle(final RouteStep step) {
        final TransitSubsection subordinate = step.subsection;
        if (subordinate == null) {
            return null;
        }
        final TransitLineInfo lineAt = subordinate.stop.lineInfo;
        if ((((lineAt == null) ? TransitLineInfo.DEFAULT_INSTANCE : lineAt).bitField0 & 0x2) != 0) {
            TransitLine named = ((lineAt == null) ? TransitLineInfo.DEFAULT_INSTANCE : lineAt).line;
            if (named == null) {
                named = TransitLine.DEFAULT_INSTANCE;
            }
            return named;
        }
        final TransitSubsection prevStop = findPreviousStation(step);
        if (prevStop == null) {
            return null;
        }
        final TransitLineInfo tail = prevStop.stop.lineInfo;
        if ((((tail == null) ? TransitLineInfo.DEFAULT_INSTANCE : tail).bitField0 & 0x4) != 0) {
            TransitLine named2 = ((tail == null) ? TransitLineInfo.DEFAULT_INSTANCE : tail).connectingLine;
            if (named2 == null) {
                named2 = TransitLine.DEFAULT_INSTANCE;
            }
            return named2;
        }
        final TransitSubsection nextStop = findNextStation(step);
        if (nextStop == null) {
            return null;
        }
        final TransitLineInfo head = nextStop.stop.lineInfo;
        if ((((head == null) ? TransitLineInfo.DEFAULT_INSTANCE : head).bitField0 & 0x2) != 0) {
            TransitLine named3 = ((head == null) ? TransitLineInfo.DEFAULT_INSTANCE : head).line;
            if (named3 == null) {
                named3 = TransitLine.DEFAULT_INSTANCE;
            }
            return named3;
        }
        return null;
    }

    /**
     * Emits a callout for each step that is either a highlighted station with an entrance or exit,
     * or a step StepCallout supports that has a maneuver icon spec. It returns an empty list until
     * onRouteUpdated has set stepStyle.
     */
    private synchronized ImmutableList<Callout> buildTransitCallouts() {
        final ImmutableList.Builder<Callout> result = ImmutableList.builder();
        if (this.stepStyle == null) {
            return result.build();
        }
        for (int i = 0; i < this.route.stepCount(0); ++i) {
            final RouteStep step = this.route.steps[i];
            final boolean stationMarker = isStepHighlighted(step, this.settings) && (step.hasEntrance() || step.hasExit());
            final boolean transitStation = StepCallout.supports(step) && ManeuverIcons.findSpec(step) != null;
            if (!stationMarker) {
                if (!transitStation) {
                    continue;
                }
            }
            int callOutIndex;
            String message;
            RouteStep final_step;
            // When a step qualifies both ways, it is treated as a station marker.
            if (stationMarker) {
                String stationName;
                // An entrance name is preferred over an exit name. An exit callout ends at the
                // DEPART step found from this step rather than at the step itself.
                if (step.hasEntrance()) {
                    stationName = step.entrance.name.text;
                    final_step = step;
                }
                else {
                    if (!step.hasExit()) {
                        Diagnostics.warn("Attempting to add a transit station callout for a step without an entrance or exit name cue");
                        continue;
                    }
                    stationName = step.exit.name.text;
                    final_step = findDepartStep(step);
                }
                message = getStepLabel(stationName, step.hasEntrance(), this.resources);
                // A station callout's priority is simply the step index.
                callOutIndex = i;
            }
            else {
                // Steps without transit details get 5 added. Example: at index 2 a walking step
                // gets priority 7 and a transit step gets 2.
                callOutIndex = ((step.transitDetails() == null) ? 5 : 0) + i;
                message = StepNames.describe(this.nameProvider, step);
                final_step = step;
            }
            // Returns null when StepCallout builds no feature; such steps are dropped.
            final Callout callout = this.buildStepCallout(step, final_step, message, callOutIndex, stationMarker);
            if (callout == null) {
                continue;
            }
            result.add(callout);
        }
        return result.build();
    }

    /**
     * Emits one callout per snapshot whose style is visible and whose incident has both the flag
     * bit and a non-empty label. The z-order counts down from size minus 1 and only emitted
     * callouts use up values. Example: with 3 snapshots of which only the first and third are
     * emitted, they get 2 and 1.
     */
    private final ImmutableList<Callout> buildJamCallouts() {
        final ImmutableList.Builder<Callout> result = ImmutableList.builder();
        int zOrder = this.stepsByKey.size() - 1;
        final Iterator iterator = (lt)((em_2)this.stepsByKey.entrySet()).iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            final TimedMessageFilter filterKey = (TimedMessageFilter)entry.getKey();
            final StepSnapshot snapshot = (StepSnapshot)entry.getValue();
            RestrictionSchedule.Kind _type = RestrictionSchedule.Kind.forNumber(snapshot.incident.kind);
            if (_type == null) {
                _type = RestrictionSchedule.Kind.UNKNOWN;
            }
            final boolean isOnRouteIncident = _type == RestrictionSchedule.Kind.ON_ROUTE_PROBLEM;
            // Problems take their style from the problem details and jams from the jam details. A
            // missing style falls back to that type's default instance.
            final CalloutStyle styleKey = isOnRouteIncident ? CalloutStyle.forProblem((((snapshot.incident.detailsCase == 30) ? ((RestrictionSchedule.ProblemDetails)snapshot.incident.details) : RestrictionSchedule.ProblemDetails.DEFAULT_INSTANCE).style == null) ? RestrictionSchedule.ProblemDetails.Style.DEFAULT_INSTANCE : ((snapshot.incident.detailsCase == 30) ? ((RestrictionSchedule.ProblemDetails)snapshot.incident.details) : RestrictionSchedule.ProblemDetails.DEFAULT_INSTANCE).style, this.mapEngine.styleContext()) : CalloutStyle.forJam((((snapshot.incident.detailsCase == 22) ? ((RestrictionSchedule.JamDetails)snapshot.incident.details) : RestrictionSchedule.JamDetails.DEFAULT_INSTANCE).style == null) ? RestrictionSchedule.JamDetails.Style.DEFAULT_INSTANCE : ((snapshot.incident.detailsCase == 22) ? ((RestrictionSchedule.JamDetails)snapshot.incident.details) : RestrictionSchedule.JamDetails.DEFAULT_INSTANCE).style, this.mapEngine.styleContext());
            if (styleKey.visible) {
                if ((snapshot.incident.bitField0 & 0x4000000) == 0x0) {
                    continue;
                }
                final String itemId = IncidentStyles.getLabel(snapshot.incident, this.showTransitStations);
                if (Strings.isNullOrEmpty(itemId)) {
                    continue;
                }
                Feature2 message;
                // A problem shows its verbatim reason text only when the style is detailed and the
                // text is non-empty; otherwise it gets the plain labelled message.
                if (isOnRouteIncident) {
                    final ProblemReason reason = ((snapshot.incident.detailsCase == 30) ? ((RestrictionSchedule.ProblemDetails)snapshot.incident.details) : RestrictionSchedule.ProblemDetails.DEFAULT_INSTANCE).reason;
                    LocalizedText incidentInfo = ((reason == null) ? ProblemReason.DEFAULT_INSTANCE : reason).text;
                    if (incidentInfo == null) {
                        incidentInfo = LocalizedText.DEFAULT_INSTANCE;
                    }
                    final String verbatim = incidentInfo.value;
                    if (styleKey.detailed && !verbatim.isEmpty()) {
                        message = this.labelFactory.createMessage(this.enabled, itemId, null, verbatim, null, Boolean.FALSE);
                    }
                    else {
                        message = this.labelFactory.message(this.enabled, itemId);
                    }
                }
                else {
                    // A jam shows the delay amount when the style is detailed and the amount is
                    // non-zero. Otherwise it shows a timed message if hasTimedDelay passes, and
                    // the plain message if not.
                    final int count = snapshot.delay.amount;
                    if (styleKey.detailed && count != 0) {
                        message = this.labelFactory.messageForCount(count, this.enabled, itemId);
                    }
                    else if (this.hasTimedDelay((snapshot.incident.detailsCase == 22) ? ((RestrictionSchedule.JamDetails)snapshot.incident.details) : RestrictionSchedule.JamDetails.DEFAULT_INSTANCE)) {
                        message = this.labelFactory.timedMessage(this.computeDelay(snapshot), this.enabled, itemId, null);
                    }
                    else {
                        message = this.labelFactory.message(this.enabled, itemId);
                    }
                }
                // The message is copied into a new builder, so the feature returned by the label
                // factory is left unchanged.
                final Feature2.FeatureBuilder featureB = (Feature2.FeatureBuilder)((GeneratedMessageLite.Builder)message.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(message);
                final ElementTags.Key conf = ConfigKeys.enableTimedEventsInJamCallouts;
                // The waypoint index comes from the jam timed-events config key's number, not from
                // the z-order.
                final Feature2.FeatureBuilder newCallout = withZOrder(featureB, conf.number());
                // When the supplier yields true, the label is also tagged with the config key and
                // the route source token.
                if (this.flagSupplier.get()) {
                    FeatureExtensions.setLabelMetadata(newCallout, conf);
                    FeatureExtensions.setLabelWaypoint(newCallout, this.route.metadata.source.token);
                }
                if (!newCallout.instance.isMutable()) {
                    newCallout.copyOnWrite();
                }
                final Feature2 featureInfo = (Feature2)newCallout.instance;
                // The per-callout z-order is written on the feature itself. The counter is
                // decremented only after it has been used.
                featureInfo.bitField0 |= 0x40;
                featureInfo.zOrder = zOrder;
                --zOrder;
                final Feature2 feature = (Feature2)newCallout.build();
                final Label style = this.mapEngine.labels().createLabel(feature, CoordinateEncoding.WORLD_ENCODING_LAT_LNG_E7);
                // The label's listener is bound to this layer and the snapshot, so label events
                // can reach both.
                final ViewEventHandler holder = new ViewEventHandler(this, snapshot);
                style.setListener(holder);
                final CalloutAnchor filter = CalloutAnchor.forFilter(filterKey, this.boundsFilter);
                // The priority score depends on the incident, whether the style is detailed, and
                // whether the route was guided when the snapshot was made.
                final int score = TimedMessageBuilder.computeScore(snapshot.incident, styleKey.detailed, snapshot.guided);
                result.add(Callout.builder().setLabel(style).setAnchor(filter).setCategory(CalloutCategory.JAMCIDENTS).setPriority(score).setPositions(MessageStyler.POSITIONS).build());
            }
        }
        return result.build();
    }

    /**
     * Builds one callout per segment filter with nothing skipped, so the result has the same size
     * as entries. It returns an empty list once release has nulled stepTracker.
     */
    private final ImmutableList<Callout> buildStepCallouts() {
        final ImmutableList.Builder<Callout> result = ImmutableList.builder();
        if (this.stepTracker == null) {
            return result.build();
        }
        for (final BaseFilter entry : this.entries) {
            final Callout callout = this.buildJamCallout(entry);
            result.add(callout);
        }
        return result.build();
    }

    /**
     * Copies the base feature from stepTracker into a new builder, stamps it with the route
     * callout key, and anchors it to the segment filter along the route overview.
     */
    private final Callout buildJamCallout(final BaseFilter filter) {
        final Feature2 baseFeature = com.google.android.libraries.navigation.internal.aae.az.a(this.stepTracker).baseFeature();
        final Feature2.FeatureBuilder featureB = (Feature2.FeatureBuilder)((GeneratedMessageLite.Builder)baseFeature.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(baseFeature);
        final Feature2.FeatureBuilder callout = withZOrder(featureB, RouteConfigKeys.routeCalloutKey.number());
        final Feature2 feature = (Feature2)callout.build();
        final Label anchor = this.mapEngine.labels().createLabel(feature, CoordinateEncoding.WORLD_ENCODING_LAT_LNG_E7);
        final CalloutAnchor monitors = CalloutAnchor.forSegment(filter, ImmutableList.a(this.route.overview));
        return Callout.builder().setLabel(anchor).setAnchor(monitors).setCategory(CalloutCategory.JAMCIDENTS).setPositions(CalloutStyleSet.POSITIONS).build();
    }

    /**
     * Wraps a StepCallout as a callout. The label is pinned and the callout uses the corner
     * positions, with zOrder passed as its priority. Returns null when no feature could be built.
     */
    private final Callout buildStepCallout(final RouteStep step, final RouteStep finalStep, final String transitStation, final int zOrder, final boolean transitEntrance) {
        final StepCallout calloutListener = new StepCallout(this.route, step, this.bounds, transitStation, finalStep, transitEntrance);
        final Feature2 feature = calloutListener.buildFeature(com.google.android.libraries.navigation.internal.aae.az.a(this.stepStyle), false);
        if (feature == null) {
            return null;
        }
        final Label style = this.mapEngine.labels().createLabel(feature, CoordinateEncoding.WORLD_ENCODING_LAT_LNG_E7);
        style.pin();
        return Callout.builder().setLabel(style).setAnchor(calloutListener.anchor).setPriority(zOrder).setCategory(CalloutCategory.DIRECTIONS_MANEUVER).setPositions(RouteCalloutLayer.corners).build();
    }

    private static boolean isVisibleType(final IncidentType type) {
        // The incident types at ordinals 18 and 19 are never shown.
        final int ordinal = type.ordinal();
        return ordinal != 18 && ordinal != 19;
    }

    /**
     * Public entry to the same ordinal check as isVisibleType.
     */
    public static boolean isIncidentTypeVisible(final IncidentType type) {
        return isVisibleType(type);
    }

    /**
     * Static accessors that let other classes read the route, viewport and map host captured at
     * construction.
     */
    public static Route routeOf(final RouteCalloutLayer layer) {
        return layer.route;
    }

    public static ConfigProvider viewportOf(final RouteCalloutLayer layer) {
        return layer.viewport;
    }

    public static EventReceiver mapHostOf(final RouteCalloutLayer layer) {
        return layer.mapHost;
    }

    /**
     * Reports true in every case, so the label system never waits on this layer.
     */
    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onBatchReady(final LabelBatch labels) {
    }

    /**
     * The callouts are rebuilt before the incident filter and markers are attached, so the first
     * callouts use the state present at this point.
     */
    @Override
    public final void onLabelAdded(final LabelController controller) {
        this.listener = controller;
        this.refresh();
        if (this.pendingSnapshot != null) {
            this.mapEngine.labels().addFilter(this.pendingSnapshot);
        }
        this.cacheManager.attach();
    }

    /**
     * Undoes onLabelAdded: it removes callouts, the filter and markers. The controller reference
     * is kept, so pause can still invalidate it.
     */
    @Override
    public final void onLabelRemoved(final LabelController controller) {
        this.clearCallouts();
        if (this.pendingSnapshot != null) {
            this.mapEngine.labels().removeFilter(this.pendingSnapshot);
        }
        this.cacheManager.detach();
    }

    /**
     * The stop name is formatted into the enter-via string when arriving, and into the exit-via
     * string otherwise.
     */
    private static String getStepLabel(final String stopName, final boolean arriving, final Resources resources) {
        return resources.getString(arriving ? StringIds.TRANSIT_ENTER_VIA : StringIds.TRANSIT_EXIT_VIA, stopName);
    }

    /**
     * Clears first, so labels from earlier builds are removed from the engine before new ones are
     * created. Jam callouts are published with group priority 3 and segment callouts with 5.
     * Transit callouts are built only when stationCallouts is set, with 5; otherwise
     * directionCallouts stays empty after the clear.
     */
    public final void refresh() {
        this.clearCallouts();
        this.jamCallouts = this.buildJamCallouts();
        this.publishCallouts(this.jamCallouts, 3);
        this.problemCallouts = this.buildStepCallouts();
        this.publishCallouts(this.problemCallouts, 5);
        if (this.stationCallouts) {
            this.directionCallouts = this.buildTransitCallouts();
            this.publishCallouts(this.directionCallouts, 5);
        }
    }

    /**
     * All callouts in the list share one CalloutGroup built from their label-to-key map. Each
     * callout is then added with its own category, priority and positions. An empty list adds
     * nothing.
     */
    private final void publishCallouts(final List<Callout> callouts, final int priority) {
        final dt<Label, CalloutGroupKey> layerMap = toLayerMap(callouts);
        final CalloutGroup layer = new CalloutGroup(layerMap, priority);
        final CalloutManager calloutManager = this.mapEngine.callouts();
        for (final Callout callout : callouts) {
            calloutManager.add(callout.label(), layer, callout.category(), callout.priority(), callout.positions());
        }
    }

    /**
     * Maps each callout's label to its group key.
     */
    private static dt<Label, CalloutGroupKey> toLayerMap(final List<Callout> callouts) {
        final dv map = new dv<>();
        for (final Callout callout : callouts) {
            map.a(callout.label(), callout.groupKey());
        }
        return map.c();
    }

    /**
     * Does nothing when the value is unchanged. Otherwise it rebuilds the callouts so the messages
     * pick up the new flag, then updates the overlay and requests a render.
     */
    public final void setEnabled(final boolean enableTimedCallouts) {
        if (enableTimedCallouts != this.enabled) {
            this.enabled = enableTimedCallouts;
            this.refresh();
            final OffsetUpdater updater = this.routeOverlay;
            if (updater != null) {
                updater.active = enableTimedCallouts;
                this.renderer.requestRender();
            }
        }
    }

    /**
     * Tears down in this order: markers, published callouts, label factory, posted refresh,
     * measles, overlay, step tracker and step style. Afterwards buildStepCallouts and
     * buildTransitCallouts return empty lists because their styles are null.
     */
    public final synchronized void release() {
        this.cacheManager.release();
        this.clearCallouts();
        this.labelFactory.release();
        // The scheduler may be null, and refreshTask is set only when onRouteUpdated posted a
        // refresh.
        if (this.timeline != null && this.refreshTask != null) {
            this.timeline.remove(this.refreshTask);
        }
        if (!this.pendingItems.isEmpty()) {
            this.overlayRegistry.removeAll(this.pendingItems);
            this.pendingItems = ImmutableList.of();
        }
        if (this.routeOverlay != null) {
            this.renderer.removeOverlay(this.routeOverlay);
            this.routeOverlay = null;
        }
        for (final Callout callout : this.problemCallouts) {
            final Label anchor = callout.label();
            this.mapEngine.callouts().remove(anchor);
            this.mapEngine.labels().removeLabel(anchor);
        }
        this.problemCallouts = ImmutableList.of();
        if (this.stepTracker != null) {
            this.stepTracker.destroy();
            this.stepTracker = null;
        }
        for (final Callout callout : this.directionCallouts) {
            final Label anchor2 = callout.label();
            this.mapEngine.callouts().remove(anchor2);
            this.mapEngine.labels().removeLabel(anchor2);
        }
        this.directionCallouts = ImmutableList.of();
        if (this.stepStyle != null) {
            this.stepStyle.release();
            this.stepStyle = null;
        }
    }

    /**
     * Each label is removed from the callout manager and then from the label system, before the
     * list is reset to empty. This is done for all three lists.
     */
    private void clearCallouts() {
        for (final Callout callout : this.jamCallouts) {
            final Label mapAnchor = callout.label();
            this.mapEngine.callouts().remove(mapAnchor);
            this.mapEngine.labels().removeLabel(mapAnchor);
        }
        this.jamCallouts = ImmutableList.of();
        for (final Callout callout : this.problemCallouts) {
            final Label mapAnchor = callout.label();
            this.mapEngine.callouts().remove(mapAnchor);
            this.mapEngine.labels().removeLabel(mapAnchor);
        }
        this.problemCallouts = ImmutableList.of();
        for (final Callout callout : this.directionCallouts) {
            final Label mapAnchor = callout.label();
            this.mapEngine.callouts().remove(mapAnchor);
            this.mapEngine.labels().removeLabel(mapAnchor);
        }
        this.directionCallouts = ImmutableList.of();
    }

    /**
     * Must run before transit callouts can be built, because stepStyle is created here; calling it
     * again releases the previous stepStyle, measles and overlay before replacing them.
     */
    public final void onRouteUpdated(final MapModel map) {
        // Releases any previous step style before replacing it, so repeated route updates do not
        // keep the old one.
        if (this.stepStyle != null) {
            this.stepStyle.release();
        }
        this.stepStyle = new StepCalloutStyle(this.mapEngine.styleContext(), this.resources, this.settings.displayOptions().theme);
        if (!this.pendingItems.isEmpty()) {
            this.overlayRegistry.removeAll(this.pendingItems);
            this.pendingItems = ImmutableList.of();
        }
        if (this.routeOverlay != null) {
            this.renderer.removeOverlay(this.routeOverlay);
            this.routeOverlay = null;
        }
        final ImmutableList.Builder<StyledLine> result = ImmutableList.builder();
        // Measles are built only when the mode is not NONE, and include the head only under FULL.
        // Under NONE the overlay is still created, with an empty measle list.
        if (this.calloutMode != LevelConstants.NONE) {
            this.calloutsById.clear();
            final boolean includeHead = this.calloutMode == LevelConstants.FULL;
            for (final Measle card : MeasleFactory.create(this.route, includeHead, this.lowRes)) {
                result.add(this.overlayRegistry.add(card, OverlayRenderType.POLYLINE_MEASLES.id()));
            }
        }
        this.pendingItems = result.build();
        // The overlay takes the current enabled flag, and setEnabled later changes its active
        // state.
        this.routeOverlay = new OffsetUpdater(this.renderer, this.pendingItems, map, this.interactive, this.enabled);
        this.renderer.addOverlay(this.routeOverlay);
        this.renderer.requestRender();
        // Marker and label factory start only after the overlay is in place.
        this.cacheManager.start();
        this.labelFactory.start();
        // A refresh is posted only when there is a scheduler and at least one incident snapshot.
        // The task is stored so release can cancel it.
        if (this.timeline != null && !this.stepsByKey.isEmpty()) {
            this.timeline.post(this.refreshTask = this::refresh);
        }
    }

    /**
     * Invalidates the label controller only when station callouts are on and a controller has been
     * attached.
     */
    public final void pause() {
        if (this.stationCallouts && this.listener != null) {
            this.listener.invalidate();
        }
    }

    /**
     * Returns null in every case.
     */
    @Override
    public final FieldSpec getSnapshot() {
        return null;
    }

    /**
     * Takes the jam timing timestamp and the snapshot's first id read as a Long. With a scheduler
     * and a non-null id, it returns the time elapsed between the two; otherwise it returns the raw
     * timestamp.
     */
    private final long computeDelay(final StepSnapshot snapshot) {
        RestrictionSchedule.JamDetails.Timing _time = ((snapshot.incident.detailsCase == 22) ? ((RestrictionSchedule.JamDetails)snapshot.incident.details) : RestrictionSchedule.JamDetails.DEFAULT_INSTANCE).timing;
        if (_time == null) {
            _time = RestrictionSchedule.JamDetails.Timing.DEFAULT_INSTANCE;
        }
        final long incidentTime = _time.timestamp;
        final Long submitTime = (Long)snapshot.ids.iterator().next();
        return (this.timeline != null && submitTime != null) ? this.timeline.elapsedBetween(submitTime, incidentTime) : incidentTime;
    }

    /**
     * True only when the jam style is detailed, the timestamp is positive and display is enabled.
     * Example: a timestamp of 0 gives false even with display enabled.
     */
    private final boolean hasTimedDelay(final RestrictionSchedule.JamDetails info) {
        final CalloutStyle styleKey = CalloutStyle.forJam((info.style == null) ? RestrictionSchedule.JamDetails.Style.DEFAULT_INSTANCE : info.style, this.mapEngine.styleContext());
        if (styleKey.detailed) {
            RestrictionSchedule.JamDetails.Timing _time = info.timing;
            if (_time == null) {
                _time = RestrictionSchedule.JamDetails.Timing.DEFAULT_INSTANCE;
            }
            return _time.timestamp > 0 && _time.displayEnabled;
        }
        return false;
    }

    static {
        // Set once at class load. buildStepCallout passes this list as the placement candidates of
        // every step callout.
        corners = ImmutableList.of(Placement.Alignment2.BOTTOM_RIGHT, Placement.Alignment2.BOTTOM_LEFT, Placement.Alignment2.TOP_RIGHT, Placement.Alignment2.TOP_LEFT);
    }
}
