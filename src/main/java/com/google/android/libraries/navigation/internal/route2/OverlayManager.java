/*
 * Builds map labels for route incidents and highlighted route steps, and moves them between shown,
 * hidden and removed states. rebuildAll turns each incident and each highlighted step into a
 * LegendFeature, creates and initializes it through the MapController2, and records it in
 * activeSegments. Incident icons also create store entities, which are tracked in entities.
 * deactivate hides active features and parks them in inactiveSegments, and activate shows them
 * again and moves them back. commit reactivates, then removes every active feature and releases
 * every entity. All three lists are guarded by this object's monitor, while calls on the map
 * controller and entity store run outside it.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.flags.ConfigKeys;
import com.google.android.libraries.navigation.internal.geometry.Geometry;
import com.google.android.libraries.navigation.internal.incidents.IncidentIcons;
import com.google.android.libraries.navigation.internal.legend.Anchor;
import com.google.android.libraries.navigation.internal.legend.EntityContent;
import com.google.android.libraries.navigation.internal.legend.EntitySpec;
import com.google.android.libraries.navigation.internal.polyline.FeatureProto;
import com.google.android.libraries.navigation.internal.legend.LabelData;
import com.google.android.libraries.navigation.internal.legend.LegendFeature;
import com.google.android.libraries.navigation.internal.polyline.LegendStyle;
import com.google.android.libraries.navigation.internal.polyline.NavigationExtensions;
import com.google.android.libraries.navigation.internal.legend.ProtoPoint;
import com.google.android.libraries.navigation.internal.legend.SegmentBase;
import com.google.android.libraries.navigation.internal.legend.StyleReference;
import com.google.android.libraries.navigation.internal.legend.WorldEncoding;
import com.google.android.libraries.navigation.internal.maneuver.TurnKind;
import com.google.android.libraries.navigation.internal.markers.Icons;
import com.google.android.libraries.navigation.internal.styledline.BitmapFactory2;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;
import com.google.android.libraries.navigation.internal.rendering.Feature2;
import com.google.android.libraries.navigation.internal.rendering.HapticFeedbackType;
import com.google.android.libraries.navigation.internal.styledline.MapController2;
import com.google.android.libraries.navigation.internal.renderutil.LabelBuilders;
import com.google.android.libraries.navigation.internal.renderutil.LabelPositions;
import com.google.android.libraries.navigation.internal.renderutil.LabelUtil;
import com.google.android.libraries.navigation.internal.text.TextWrapper;
import com.google.android.libraries.navigation.internal.navconfig2.IncidentRequest;
import com.google.android.libraries.navigation.internal.routing2.IncidentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Creates the map features and entities that comprise a route overlay, and manages their lifecycle.
 */
public final class OverlayManager {

  /**
   * Entities created by addEntity for incident icons; commit releases each one and empties the
   * list.
   */
  private final List<HapticFeedbackType> entities = new ArrayList<>();

  /**
   * Incidents read by rebuildAll; each one becomes a feature.
   */
  private final dq<IncidentRequest.Incident> incidents;
  /**
   * Steps read by rebuildAll; only those with highlighted() set become features.
   */
  private final dq<SegmentSpec> steps;
  private final MapController2 segmentManager;
  private final BitmapFactory2 entityStore;
  /**
   * When true, every incident uses ConfigKeys.DEFAULT_ICON's number as its icon id instead of the
   * id looked up for its type.
   */
  private final boolean useDefaultPriority;
  /**
   * Features that are created or shown; deactivate hides these, and commit removes them from the
   * map.
   */
  private final List<Feature2> activeSegments = new ArrayList<>();
  /**
   * Features hidden by deactivate, waiting for activate to show them again.
   */
  private final List<Feature2> inactiveSegments = new ArrayList<>();

  public OverlayManager(
      dq<IncidentRequest.Incident> incidents,
      dq<SegmentSpec> steps,
      MapController2 segmentManager,
      BitmapFactory2 entityStore,
      boolean useDefaultPriority) {
    this.incidents = incidents;
    this.steps = steps;
    this.segmentManager = segmentManager;
    this.entityStore = entityStore;
    this.useDefaultPriority = useDefaultPriority;
  }

  /**
   * Builds a step label starting from the micro-landmark label layout style. It anchors the label
   * at the label's placement, takes its icon style from the primary bitmap and its label style
   * from the wrapped name plus the secondary bitmap, and attaches name and bounds as LabelData.
   * Priority and flags are set last.
   */
  private Feature2 createSegment(SegmentSpec available) {
    // A style id of 0 counts as unset and is replaced by a fixed id; for example, primaryStyleId 0
    // fetches bitmap 168 and secondaryStyleId 0 fetches 166.
    BitmapHandle primaryHandle = entityStore.getBitmap(available.props().primaryStyleId() != 0L ? available.props().primaryStyleId() : 168L);
    BitmapHandle secondaryHandle = entityStore.getBitmap(available.props().secondaryStyleId() != 0L ? available.props().secondaryStyleId() : 166L);

    LegendFeature.Builder builder = entityStore.getLegendStyle(LegendStyle.LEGEND_STYLE_MICRO_LANDMARK_LABEL_LAYOUT).toBuilder();

    ap_2.b_2 anchorBuilder = (Anchor.Builder) Anchor.DEFAULT_INSTANCE.q();
    ProtoPoint placement = LabelPositions.placementOf(available.props().label());
    if (!anchorBuilder.b.B()) {
      anchorBuilder.r();
    }

    Anchor anchor = (Anchor) anchorBuilder.b;
    // A null placement throws NullPointerException here, before any feature is created.
    Objects.requireNonNull(placement);
    anchor.point = placement;
    // Each field write is paired with its own bit in bitField0, here 1 for the point; later writes
    // OR in 4, 1, 2, 0x200, 0x10, 0x20, 128 and 32 the same way.
    anchor.bitField0 |= 1;

    if (!builder.b.B()) {
      builder.r();
    }

    LegendFeature withAnchor = (LegendFeature) builder.b;
    Anchor builtAnchor = (Anchor) (ap_2) anchorBuilder.p();
    Objects.requireNonNull(builtAnchor);
    withAnchor.anchor = builtAnchor;
    withAnchor.bitField0 |= 4;

    ap_2.b_2 primaryStyleBuilder = ((StyleReference.AnnotationGroupBuilder) StyleReference.DEFAULT_INSTANCE.q()).setValue(primaryHandle.getId());
    if (!builder.b.B()) {
      builder.r();
    }
    LegendFeature withIconStyle = (LegendFeature) builder.b;
    StyleReference primaryBitmapStyle = (StyleReference) (ap_2) primaryStyleBuilder.p();
    Objects.requireNonNull(primaryBitmapStyle);
    withIconStyle.iconStyle = primaryBitmapStyle;
    withIconStyle.bitField0 |= 1;

    // The step name is wrapped by TextWrapper.wrap with the arguments 20, 2, 20 before it becomes
    // the label style text.
    ap_2.b_2 secondaryStyleBuilder = LabelBuilders.create(TextWrapper.wrap(available.props().name(), 20, 2, 20), secondaryHandle);
    if (!builder.b.B()) {
      builder.r();
    }
    LegendFeature withLabelStyle = (LegendFeature) builder.b;
    StyleReference secondaryBitmapStyle = (StyleReference) (ap_2) secondaryStyleBuilder.p();
    Objects.requireNonNull(secondaryBitmapStyle);
    withLabelStyle.labelStyle = secondaryBitmapStyle;
    withLabelStyle.bitField0 |= 2;

    ap_2.h_2 extension = NavigationExtensions.LABEL_DATA;
    ap_2.b_2 segmentLabel = (LabelData.Builder) LabelData.DEFAULT_INSTANCE.q();
    String name = available.props().name();
    if (!segmentLabel.b.B()) {
      segmentLabel.r();
    }
    LabelData labelWithName = (LabelData) segmentLabel.b;
    // A step with a null name throws here.
    Objects.requireNonNull(name);
    labelWithName.bitField0 |= 0x200;
    labelWithName.name = name;
    // The bounds' u0 and v0 values are stored as the label's from and to.
    long from = available.props().bounds().u0;
    if (!segmentLabel.b.B()) {
      segmentLabel.r();
    }
    LabelData labelWithFrom = (LabelData) segmentLabel.b;
    labelWithFrom.bitField0 |= 0x10;
    labelWithFrom.from = from;
    long to = available.props().bounds().v0;
    if (!segmentLabel.b.B()) {
      segmentLabel.r();
    }
    LabelData labelWithTo = (LabelData) segmentLabel.b;
    labelWithTo.bitField0 |= 0x20;
    labelWithTo.to = to;
    // From here on, edits go through labeledBuilder, which carries the LabelData extension.
    LegendFeature.Builder labeledBuilder = (LegendFeature.Builder) builder.b(extension, (LabelData) (ap_2) segmentLabel.p());
    LabelUtil.setLabelFlagK(labeledBuilder);
    LabelUtil.setDefaultAnchors(labeledBuilder);

    // A TURN step gets priority 88, and every other kind gets 112.
    if (available.kind() == TurnKind.TURN) {
      if (!labeledBuilder.b.B()) {
        labeledBuilder.r();
      }
      LegendFeature feature = (LegendFeature) labeledBuilder.b;
      feature.bitField0 |= 128;
      feature.priority = 88;
    } else {
      if (!labeledBuilder.b.B()) {
        labeledBuilder.r();
      }
      LegendFeature feature = (LegendFeature) labeledBuilder.b;
      feature.bitField0 |= 128;
      feature.priority = 112;
    }

    // createSegment is only reached from rebuildAll after a highlighted() check, so on that path
    // this branch always runs and sets displayFlags to 17.
    if (available.highlighted()) {
      if (!labeledBuilder.b.B()) {
        labeledBuilder.r();
      }
      LegendFeature feature = (LegendFeature) labeledBuilder.b;
      feature.bitField0 |= 32;
      feature.displayFlags = 17;
    }

    Feature2 segment = segmentManager.createFeature((LegendFeature) (ap_2) labeledBuilder.p(), WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);
    segment.initialize();
    // Tracking the feature as active is what lets deactivate and commit reach it later.
    activeSegments.add(segment);
    return segment;
  }

  /**
   * Synchronized, so the list additions in createIncident, createSegment and addEntity run under
   * the monitor that guards the lists elsewhere. Incidents are built first, then highlighted
   * steps. Nothing is cleared, so each call adds new features beside any that are already tracked.
   */
  public final synchronized void rebuildAll() {
    dq<IncidentRequest.Incident> incidentList = this.incidents;
    int incidentCount = incidentList.size();

    for (int i = 0; i < incidentCount; ++i) {
      Object item = incidentList.get(i);
      this.createIncident((IncidentRequest.Incident) item);
    }

    dq<SegmentSpec> stepList = this.steps;
    int stepCount = stepList.size();

    for (int i = 0; i < stepCount; ++i) {
      Object item = stepList.get(i);
      SegmentSpec step = (SegmentSpec) item;
      if (step.highlighted()) {
        this.createSegment(step);
      }
    }
  }

  /**
   * activate runs first so that features hidden by deactivate return to activeSegments and are
   * removed as well. Otherwise they would stay in inactiveSegments and remain on the map.
   */
  public final void commit() {
    this.activate();
    dq snapshot;
    synchronized (this) {
      snapshot = dq.a(this.activeSegments);
      this.activeSegments.clear();
    }

    int count = snapshot.size();

    for (int i = 0; i < count; ++i) {
      Object item = snapshot.get(i);
      Feature2 segment = (Feature2) item;
      this.segmentManager.remove(segment);
    }

    // The entity list is copied into a new ArrayList and cleared under the lock, and releaseEntity
    // then runs without the lock held.
    List<HapticFeedbackType> released;
    synchronized (this) {
      released = new ArrayList<>(this.entities);
      this.entities.clear();
    }
    for (HapticFeedbackType entity : released) {
      this.entityStore.releaseEntity(entity);
    }
  }

  /**
   * Shows every hidden feature and returns it to activeSegments. With an empty inactive list, no
   * show calls are made.
   */
  public final void activate() {
    dq snapshot;
    synchronized (this) {
      snapshot = dq.a(this.inactiveSegments);
      this.inactiveSegments.clear();
    }

    int count = snapshot.size();

    for (int i = 0; i < count; ++i) {
      Object item = snapshot.get(i);
      Feature2 segment = (Feature2) item;
      this.segmentManager.show(segment);
    }

    // Between the two locked blocks, the features being shown are in neither list.
    synchronized (this) {
      this.activeSegments.addAll(snapshot);
    }
  }

  /**
   * Builds an incident label from an empty LegendFeature rather than a layout style. A missing
   * location falls back to Geometry.Point.DEFAULT_INSTANCE, and a kind number with no enum
   * constant falls back to INCIDENT_OTHER.
   */
  private Feature2 createIncident(IncidentRequest.Incident incident) {
    Geometry.Point incidentLocation = incident.location;
    if (incidentLocation == null) {
      incidentLocation = Geometry.Point.DEFAULT_INSTANCE;
    }

    LatLng2 latLng = LatLng2.fromE7(incidentLocation.latE7, incidentLocation.lngE7);
    Map typesByKind = IncidentIcons.TYPES_BY_KIND.get();
    IncidentRequest.Incident.Kind kind = IncidentRequest.Incident.Kind.forNumber(incident.kind);
    if (kind == null) {
      kind = IncidentRequest.Incident.Kind.INCIDENT_OTHER;
    }

    IncidentType incidentType = az.a((IncidentType) typesByKind.get(kind));
    // Registers an entity for the incident's icon image; its id becomes the feature's icon style.
    BitmapHandle iconHandle = this.createStyledEntity(incident.icon, 4);
    LegendFeature.Builder featureBuilder = (LegendFeature.Builder) LegendFeature.DEFAULT_INSTANCE.q();
    ap_2.b_2 anchorBuilder = (Anchor.Builder) Anchor.DEFAULT_INSTANCE.q();
    ProtoPoint placement = LabelPositions.placementOf(latLng);
    if (!anchorBuilder.b.B()) {
      anchorBuilder.r();
    }

    Anchor anchor = (Anchor) anchorBuilder.b;
    Objects.requireNonNull(placement);
    anchor.point = placement;
    anchor.bitField0 |= 1;

    if (!featureBuilder.b.B()) {
      featureBuilder.r();
    }
    LegendFeature withAnchor = (LegendFeature) featureBuilder.b;
    Anchor builtAnchor = (Anchor) (ap_2) anchorBuilder.p();
    Objects.requireNonNull(builtAnchor);
    withAnchor.anchor = builtAnchor;
    withAnchor.bitField0 = 4 | withAnchor.bitField0;

    ap_2.b_2 iconStyleBuilder = ((StyleReference.AnnotationGroupBuilder) StyleReference.DEFAULT_INSTANCE.q()).setValue(iconHandle.getId());
    if (!featureBuilder.b.B()) {
      featureBuilder.r();
    }
    LegendFeature withIconStyle = (LegendFeature) featureBuilder.b;
    StyleReference iconStyle = (StyleReference) (ap_2) iconStyleBuilder.p();
    Objects.requireNonNull(iconStyle);
    withIconStyle.iconStyle = iconStyle;
    withIconStyle.bitField0 |= 1;

    if (!featureBuilder.b.B()) {
      featureBuilder.r();
    }
    LegendFeature withFlags = (LegendFeature) featureBuilder.b;
    withFlags.bitField0 |= 0x20;
    // Incidents use displayFlags 1, whereas highlighted steps use 17.
    withFlags.displayFlags = 1;

    ap_2.h_2 labelExtension = NavigationExtensions.LABEL_DATA;
    ap_2.b_2 labelBuilder = (LabelData.Builder) LabelData.DEFAULT_INSTANCE.q();
    String label = incident.label;
    if (!labelBuilder.b.B()) {
      labelBuilder.r();
    }
    LabelData labelData = (LabelData) labelBuilder.b;
    // An incident with a null label throws here. By then the icon entity has already been added to
    // entities.
    Objects.requireNonNull(label);
    labelData.bitField0 |= 0x200;
    labelData.name = label;
    ap_2.d labeledBuilder = (LegendFeature.Builder) featureBuilder.b(labelExtension, (LabelData) (ap_2) labelBuilder.p());

    ap_2.h_2 iconExtension = NavigationExtensions.ICON_DATA;
    ap_2.b_2 waypoint = (Icons.IconSpec.Builder) Icons.IconSpec.DEFAULT_INSTANCE.q();
    // Example: with useDefaultPriority false, the icon id is the number of the icon mapped to
    // incidentType in IncidentIcons.ICON_BY_TYPE.
    int iconId = this.useDefaultPriority ? ConfigKeys.DEFAULT_ICON.getNumber() : az.a(IncidentIcons.ICON_BY_TYPE.get(incidentType)).getNumber();
    if (!waypoint.b.B()) {
      waypoint.r();
    }

    Icons.IconSpec iconSpec = (Icons.IconSpec) waypoint.b;
    iconSpec.bitField0 |= 8;
    iconSpec.iconId = iconId;

    // Both the LABEL_DATA and ICON_DATA extensions are on the built feature.
    LegendFeature feature = (LegendFeature) (ap_2) ((LegendFeature.Builder) labeledBuilder.b(iconExtension,
        (Icons.IconSpec) (ap_2) waypoint.p())).p();
    // Like step labels, incidents are created in lat/lng E7 encoding, initialized, and tracked as
    // active.
    Feature2 segment = this.segmentManager.createFeature(feature, WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);
    segment.initialize();
    this.activeSegments.add(segment);
    return segment;
  }

  /**
   * Wraps a FeatureProto with imageKey set to image and kind 4 in a SegmentBase, then registers it
   * through addEntity. A null image throws before anything is registered.
   */
  private HapticFeedbackType createStyledEntity(String image, int bounds) {
    SegmentBase.Builder lineBuilder = (SegmentBase.Builder) SegmentBase.DEFAULT_INSTANCE.q();
    FeatureProto.Builder featureBuilder = (FeatureProto.Builder) FeatureProto.DEFAULT_INSTANCE.q();
    if (!featureBuilder.b.B()) {
      featureBuilder.r();
    }

    FeatureProto withImage = (FeatureProto) featureBuilder.b;
    Objects.requireNonNull(image);
    withImage.bitField0 |= 1;
    withImage.imageKey = image;
    if (!featureBuilder.b.B()) {
      featureBuilder.r();
    }

    FeatureProto withKind = (FeatureProto) featureBuilder.b;
    withKind.bitField0 |= 8;
    withKind.kind = 4;
    return this.addEntity((SegmentBase) (ap_2) lineBuilder.setValue(featureBuilder).p());
  }

  /**
   * Wraps the segment in EntityContent and an EntitySpec, creates the entity in the store, and
   * records it so that commit releases it. This is reached only through rebuildAll, so the add
   * runs while that method holds the monitor.
   */
  private HapticFeedbackType addEntity(SegmentBase line) {
    BitmapFactory2 store = this.entityStore;
    EntitySpec.Builder specBuilder = (EntitySpec.Builder) EntitySpec.DEFAULT_INSTANCE.q();
    EntityContent.Builder contentBuilder = (EntityContent.Builder) EntityContent.DEFAULT_INSTANCE.q();
    if (!contentBuilder.b.B()) {
      contentBuilder.r();
    }
    EntityContent content = (EntityContent) contentBuilder.b;
    Objects.requireNonNull(line);
    content.segment = line;
    content.bitField0 |= 4;
    HapticFeedbackType entity = store.createEntity((EntitySpec) (ap_2) specBuilder.setValue(contentBuilder).p());
    this.entities.add(entity);
    return entity;
  }

  /**
   * The mirror of activate: it hides every active feature and moves it to inactiveSegments, where
   * activate or commit will pick it up.
   */
  public final void deactivate() {
    dq snapshot;
    synchronized (this) {
      snapshot = dq.a(this.activeSegments);
      this.activeSegments.clear();
    }

    int count = snapshot.size();

    for (int i = 0; i < count; ++i) {
      Object item = snapshot.get(i);
      Feature2 segment = (Feature2) item;
      this.segmentManager.hide(segment);
    }

    synchronized (this) {
      this.inactiveSegments.addAll(snapshot);
    }
  }
}
