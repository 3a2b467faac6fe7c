/*
 * Shows at most one waypoint label on the map and removes it on request. showWaypoint builds a
 * feature message, gets a label for it from the label manager, attaches it to the given sink and
 * registers it for interaction with removalCallback. The feature holds a layout of an icon plus
 * spacer, a style of the title plus clickable action text, an anchor, and a placement at the
 * waypoint's position. The waypoint, sink and label are kept in fields so refresh can rebuild the
 * label and removeWaypoint can tear it down. Every public method is synchronized on the instance
 * to guard those fields. Rule order, justification and anchor flip for right-to-left
 * configurations.
 */
package com.google.android.libraries.navigation.internal.routetiles;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.callout2.CalloutUseCase;
import com.google.android.libraries.navigation.internal.labels.LoginBindingBase;
import com.google.android.libraries.navigation.internal.mapcontext.NavContext;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.polyline.CapStyle;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.polyline.GeoPoint;
import com.google.android.libraries.navigation.internal.polyline.JoinStyle;
import com.google.android.libraries.navigation.internal.polyline.Placement;
import com.google.android.libraries.navigation.internal.polyline.WorldEncoding;
import com.google.android.libraries.navigation.internal.routing3.Waypoint2;
import com.google.android.libraries.navigation.internal.strings.StringIds;
import com.google.android.libraries.navigation.internal.styledline.Label;
import com.google.android.libraries.navigation.internal.styledline.Sink;
import com.google.android.libraries.navigation.internal.styledline.StyledFeature;
import com.google.android.libraries.navigation.internal.util.LayoutUtils;

import java.util.Locale;
import java.util.Objects;

/** Presents a waypoint to a map view using a label. */
public final class WaypointPresenter {
  private final NavContext navContext;
  private final Resources resources;
  /**
   * Passed with the REMOVE_WAYPOINT use case each time a label is registered with label
   * interactions.
   */
  private final ValidatingFilter removalCallback;
  private final MarkerStyles styler;
  /**
   * Sink and waypoint are set in buildRequest and cleared in removeWaypoint; refresh reads them to
   * rebuild.
   */
  private Sink<StyledFeature> waypointSet;
  private Waypoint2 waypoint;
  /**
   * Label currently shown, or null when there is none; it is set by showWaypoint.
   */
  private Label pendingRequest;

  public WaypointPresenter(NavContext navContext, Resources resources) {
    this.navContext = navContext;
    this.resources = resources;
    this.removalCallback = new ValidatingFilter();
    this.styler = new MarkerStyles(resources, navContext.getStyleProvider());
  }

  /**
   * Builds a Placement at the waypoint's position, using the first entry of anchorOrder as the
   * alignment. checkNotNull fails if the waypoint has no latLng.
   */
  private static Placement buildMarker(Waypoint2 waypoint) {
    ProtoMessage.Builder builder = (Placement.Builder) Placement.DEFAULT_INSTANCE.createBuilder();
    GeoPoint position =
        LoginBindingBase.toGeoPoint(LatLng2.from(Checks.checkNotNull(waypoint.latLng)));
    // This check precedes every field write so the builder's instance is mutable before it is
    // changed.
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    Placement withPosition = (Placement) builder.instance;
    Objects.requireNonNull(position);
    withPosition.position = position;
    // Presence bits: 1 marks position set and 2 marks alignment set.
    withPosition.bitField0 |= 1;
    Placement.Alignment2 alignment = MarkerStyles.anchorOrder.get(0);
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    Placement withAlignment = (Placement) builder.instance;
    withAlignment.alignment = alignment.number;
    withAlignment.bitField0 |= 2;
    return (Placement) (ProtoMessage) builder.build();
  }

  /**
   * Assembles the feature with its layout (bit 1), style (bit 2), placement (bit 4) and anchor
   * (bit 0x10), then creates a label with lat/lng E7 encoding. The label is attached to the sink
   * and the waypoint and sink are recorded. pendingRequest is left to the caller.
   */
  private final Label buildRequest(
      Waypoint2 waypoint, Sink<StyledFeature> waypointSet, boolean primaryFeature) {
    Feature2.FeatureBuilder builder =
        (Feature2.FeatureBuilder) Feature2.DEFAULT_INSTANCE.createBuilder();
    CapStyle layout = buildLabelLayout(primaryFeature);
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    Feature2 withLayout = (Feature2) builder.instance;
    Objects.requireNonNull(layout);
    withLayout.layout = layout;
    withLayout.bitField0 |= 1;
    CapStyle style = buildLabelStyle(waypoint, primaryFeature);
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    Feature2 withStyle = (Feature2) builder.instance;
    Objects.requireNonNull(style);
    withStyle.style = style;
    withStyle.bitField0 |= 2;
    // For example, a right-to-left configuration gets CENTER_RIGHT_TO_CENTER_LEFT; otherwise the
    // anchor is CENTER_LEFT_TO_CENTER_RIGHT.
    Feature2.AnchorPosition anchorPosition =
        LayoutUtils.isRightToLeft(this.resources.getConfiguration())
            ? Feature2.AnchorPosition.CENTER_RIGHT_TO_CENTER_LEFT
            : Feature2.AnchorPosition.CENTER_LEFT_TO_CENTER_RIGHT;
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    Feature2 withAnchor = (Feature2) builder.instance;
    withAnchor.anchorPosition = anchorPosition.number;
    withAnchor.bitField0 |= 0x10;
    Placement placement = buildMarker(waypoint);
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    Feature2 withPlacement = (Feature2) builder.instance;
    Objects.requireNonNull(placement);
    withPlacement.placement = placement;
    withPlacement.bitField0 |= 4;
    Feature2 features = (Feature2) (ProtoMessage) builder.build();
    Label label =
        this.navContext
            .getLabelManager()
            .createLabel(features, WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);
    label.attachTo(waypointSet);
    // Recorded only after the label is created and attached. If creation fails earlier, the fields
    // stay null, because showWaypoint cleared them first.
    this.waypoint = waypoint;
    this.waypointSet = waypointSet;
    return label;
  }

  /**
   * Clears the recorded waypoint and sink in every case. If a label exists, it is removed from
   * label interactions, destroyed and dropped. Returns true only when a label was actually
   * removed.
   */
  private final boolean removeWaypoint() {
    this.waypoint = null;
    this.waypointSet = null;
    if (this.pendingRequest == null) {
      return false;
    } else {
      this.navContext.getLabelInteractions().remove(this.pendingRequest);
      this.navContext.getLabelManager().destroyLabel(this.pendingRequest);
      this.pendingRequest = null;
      return true;
    }
  }

  /**
   * Builds the text part of the label: justification (bit 4), then two rules in order. The first
   * is the title, in the style from getStyle for primaryFeature. The second is the clickable
   * action text, in the label style.
   */
  private final CapStyle buildLabelStyle(Waypoint2 waypoint, boolean primaryFeature) {
    CapStyle.AnnotationGroupBuilder group =
        (CapStyle.AnnotationGroupBuilder) CapStyle.DEFAULT_INSTANCE.createBuilder();
    CapStyle.Justification mapJustification =
        LayoutUtils.isRightToLeft(this.resources.getConfiguration())
            ? CapStyle.Justification.RIGHT_JUSTIFY
            : CapStyle.Justification.LEFT_JUSTIFY;
    if (!group.instance.isMutable()) {
      group.copyOnWrite();
    }
    CapStyle justified = (CapStyle) group.instance;
    justified.justification = mapJustification.number;
    justified.bitField0 |= 4;

    JoinStyle.AnnotationRuleBuilder titleBuilder =
        (JoinStyle.AnnotationRuleBuilder) JoinStyle.DEFAULT_INSTANCE.createBuilder();
    String title = waypoint.getTitle(true);
    if (!titleBuilder.instance.isMutable()) {
      titleBuilder.copyOnWrite();
    }
    JoinStyle titleText = (JoinStyle) titleBuilder.instance;
    // Throws if getTitle(true) returned null.
    Objects.requireNonNull(title);
    titleText.bitField0 |= 1;
    titleText.text = title;
    int titleStyleId = MarkerStyles.getStyle(this.styler, primaryFeature).getId();
    if (!titleBuilder.instance.isMutable()) {
      titleBuilder.copyOnWrite();
    }
    JoinStyle titleStyle = (JoinStyle) titleBuilder.instance;
    titleStyle.bitField0 |= 2;
    titleStyle.styleId = titleStyleId;
    CapStyle.AnnotationGroupBuilder withTitle = group.addRule(titleBuilder);

    JoinStyle.AnnotationRuleBuilder actionBuilder =
        (JoinStyle.AnnotationRuleBuilder) JoinStyle.DEFAULT_INSTANCE.createBuilder();
    if (!actionBuilder.instance.isMutable()) {
      actionBuilder.copyOnWrite();
    }
    JoinStyle actionClickable = (JoinStyle) actionBuilder.instance;
    actionClickable.bitField0 |= 0x20;
    actionClickable.clickable = true;
    // Upper-cased with the device's default locale, so the casing follows the user's locale rules.
    String actionText =
        this.resources.getString(StringIds.WAYPOINT_ACTION).toUpperCase(Locale.getDefault());
    if (!actionBuilder.instance.isMutable()) {
      actionBuilder.copyOnWrite();
    }
    JoinStyle actionLabel = (JoinStyle) actionBuilder.instance;
    Objects.requireNonNull(actionText);
    actionLabel.bitField0 |= 1;
    actionLabel.text = actionText;
    int actionStyleId = MarkerStyles.getLabelStyle(this.styler).getId();
    if (!actionBuilder.instance.isMutable()) {
      actionBuilder.copyOnWrite();
    }
    JoinStyle actionStyle = (JoinStyle) actionBuilder.instance;
    actionStyle.bitField0 |= 2;
    actionStyle.styleId = actionStyleId;
    return (CapStyle) (ProtoMessage) withTitle.addRule(actionBuilder).build();
  }

  /**
   * Builds the icon part of the label. It sets the group's icon style for primaryFeature and
   * creates two rules. One is an icon rule with the default style. The other is a two-space spacer
   * in the shadow style.
   */
  private final CapStyle buildLabelLayout(boolean primaryFeature) {
    CapStyle.AnnotationGroupBuilder group =
        (CapStyle.AnnotationGroupBuilder) CapStyle.DEFAULT_INSTANCE.createBuilder();
    int iconStyleId = MarkerStyles.getIconStyle(this.styler, primaryFeature).getId();
    if (!group.instance.isMutable()) {
      group.copyOnWrite();
    }
    CapStyle withIcon = (CapStyle) group.instance;
    withIcon.bitField0 |= 1;
    withIcon.iconStyleId = iconStyleId;

    JoinStyle.AnnotationRuleBuilder labelIconBuilder =
        (JoinStyle.AnnotationRuleBuilder) JoinStyle.DEFAULT_INSTANCE.createBuilder();
    int defaultStyleId = MarkerStyles.getDefaultStyle(this.styler).getId();
    if (!labelIconBuilder.instance.isMutable()) {
      labelIconBuilder.copyOnWrite();
    }
    JoinStyle iconStyle = (JoinStyle) labelIconBuilder.instance;
    iconStyle.bitField0 |= 2;
    iconStyle.styleId = defaultStyleId;
    JoinStyle labelIcon = (JoinStyle) (ProtoMessage) labelIconBuilder.build();

    // Blank spacer text drawn with the shadow style.
    JoinStyle.AnnotationRuleBuilder labelTextBuilder =
        (JoinStyle.AnnotationRuleBuilder) JoinStyle.DEFAULT_INSTANCE.createBuilder();
    if (!labelTextBuilder.instance.isMutable()) {
      labelTextBuilder.copyOnWrite();
    }
    JoinStyle spacerText = (JoinStyle) labelTextBuilder.instance;
    spacerText.bitField0 |= 1;
    spacerText.text = "  ";
    int shadowStyleId = MarkerStyles.getShadowStyle(this.styler).getId();
    if (!labelTextBuilder.instance.isMutable()) {
      labelTextBuilder.copyOnWrite();
    }
    JoinStyle spacerStyle = (JoinStyle) labelTextBuilder.instance;
    spacerStyle.bitField0 |= 2;
    spacerStyle.styleId = shadowStyleId;
    JoinStyle labelText = (JoinStyle) (ProtoMessage) labelTextBuilder.build();

    // Left-to-right configurations get icon then spacer; right-to-left ones get spacer then icon.
    if (LayoutUtils.isRightToLeft(this.resources.getConfiguration())) {
      group.addRule(labelText).addRule(labelIcon);
    } else {
      group.addRule(labelIcon).addRule(labelText);
    }

    return (CapStyle) (ProtoMessage) group.build();
  }

  /**
   * Drops any shown label and its recorded waypoint, then calls MarkerStyles.register with this
   * presenter's styler.
   */
  public final synchronized void reset() {
    this.removeWaypoint();
    MarkerStyles.register(this.styler);
  }

  public final synchronized void refresh(boolean primaryFeature) {
    // Copied before removeWaypoint nulls the fields; without the copies nothing could be rebuilt.
    Waypoint2 waypoint = this.waypoint;
    Sink<StyledFeature> waypointSet = this.waypointSet;
    this.removeWaypoint();
    // If nothing was shown, refresh only clears state and builds no label.
    if (waypoint != null && waypointSet != null) {
      this.showWaypoint(waypoint, waypointSet, primaryFeature);
    }
  }

  /**
   * Returns true if a label was removed, false if none was shown.
   */
  public final synchronized boolean dismissWaypoint() {
    return this.removeWaypoint();
  }

  public final synchronized void showWaypoint(
      Waypoint2 waypoint, Sink<StyledFeature> waypointSet, boolean primaryFeature) {
    // The label is rebuilt only when the waypoint differs by equals from the recorded one. A
    // repeat call with the same waypoint keeps the old label even if the sink or primaryFeature
    // differ; refresh handles a primaryFeature change. A null waypoint throws here.
    if (!waypoint.equals(this.waypoint)) {
      this.removeWaypoint();
      // removeWaypoint runs first, so the previous label is destroyed before its replacement is
      // built.
      this.pendingRequest = this.buildRequest(waypoint, waypointSet, primaryFeature);
      // Registers the new label with the REMOVE_WAYPOINT use case, 0 and anchorOrder; checkNotNull
      // fails if buildRequest returned null.
      this.navContext
          .getLabelInteractions()
          .add(
              Checks.checkNotNull(this.pendingRequest),
              this.removalCallback,
              CalloutUseCase.REMOVE_WAYPOINT,
              0,
              MarkerStyles.anchorOrder);
    }
  }
}
