/*
 * Builds or wraps label features tied to a tile coordinate. buildRequest assembles a Feature2
 * proto anchored at the tile coordinate, with mode 1, a center-justified cap style built from the
 * JoinStyle, label defaults and a metadata extension with tileLabel set. It then turns the proto
 * into a label feature using the factory's render context, placed at the projected coordinate.
 * getRenderable passes disabled or spotlight-highlighted features through unchanged, and routes
 * the others to the factory's special or normal wrapping.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.labels.FeatureLabelUtil;
import com.google.android.libraries.navigation.internal.labels.PointConverter;
import com.google.android.libraries.navigation.internal.labels2.LabelFeature;
import com.google.android.libraries.navigation.internal.labels2.LabelPosition;
import com.google.android.libraries.navigation.internal.metadata.FeatureExtensions;
import com.google.android.libraries.navigation.internal.metadata.FeatureMetadata;
import com.google.android.libraries.navigation.internal.polyline.CapStyle;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.polyline.FeatureView;
import com.google.android.libraries.navigation.internal.polyline.GeoPoint;
import com.google.android.libraries.navigation.internal.polyline.JoinStyle;
import com.google.android.libraries.navigation.internal.polyline.Placement;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.style2.Projections;
import com.google.android.libraries.navigation.internal.style2.TileUpdate;
import com.google.android.libraries.navigation.internal.styledline.Pair2;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.styling.MapStyles;

/**
 * Builds label features for tiles.
 */
final class TileRequestBuilder {

  private final TileLabelFactory cache;
  private final LatLng2 tileCoord;
  private final JoinStyle styleParams;

  public TileRequestBuilder(TileLabelFactory cache, LatLng2 tileCoord, JoinStyle styleParams) {
    this.cache = cache;
    this.tileCoord = tileCoord;
    this.styleParams = styleParams;
  }


  /**
   * Returns a {@link Pair2} holding a label feature placed at the tile coordinate.
   * Returns a non-renderable result if no style is set.
   */
  public final Pair2 buildRequest() {
    // Read once into a local; a null JoinStyle skips all building and returns NON_RENDERABLE.
    JoinStyle styleParams = this.styleParams;
    if (styleParams != null) {
      Feature2.FeatureBuilder featureViewBuilder = (Feature2.FeatureBuilder) Feature2.DEFAULT_INSTANCE.createBuilder();
      Placement.Builder placementBuilder = (Placement.Builder) com.google.android.libraries.navigation.internal.polyline.Placement.DEFAULT_INSTANCE.createBuilder();
      // A null converted point is rejected with NullPointerException before it reaches the
      // placement.
      GeoPoint point = PointConverter.toGeoPoint(this.tileCoord);
      if (!placementBuilder.instance.isMutable()) {
        placementBuilder.copyOnWrite();
      }
      Placement placement = (Placement) placementBuilder.instance;
      if (point == null) {
        throw new NullPointerException();
      }
      placement.anchor = point;
      // Bit 1 marks the anchor as set.
      placement.bitField |= 1;
      if (!featureViewBuilder.instance.isMutable()) {
        featureViewBuilder.copyOnWrite();
      }
      Feature2 featureView = (Feature2) featureViewBuilder.instance;
      Placement message = (Placement) ((ProtoMessage) placementBuilder.build());
      if (message == null) {
        throw new NullPointerException();
      }
      featureView.placement = message;
      // Bit 4 marks the placement as set on the feature.
      featureView.bitField |= 4;
      if (!featureViewBuilder.instance.isMutable()) {
        featureViewBuilder.copyOnWrite();
      }
      Feature2 featureView2 = (Feature2) featureViewBuilder.instance;
      // Bit 32 goes with mode, set here to 1.
      featureView2.bitField |= 32;
      featureView2.mode = 1;
      CapStyle.Builder capStyleBuilder = (CapStyle.Builder) com.google.android.libraries.navigation.internal.polyline.CapStyle.DEFAULT_INSTANCE.createBuilder();
      // The JoinStyle is applied first, then justification is stored as CENTER_JUSTIFY's number
      // with bit 4.
      CapStyle.Builder capBuilder = capStyleBuilder.setJoinStyle(styleParams);
      CapStyle.Justification type = CapStyle.Justification.CENTER_JUSTIFY;
      if (!capBuilder.instance.isMutable()) {
        capBuilder.copyOnWrite();
      }
      CapStyle capStyle = (CapStyle) capBuilder.instance;
      capStyle.justification = type.number;
      capStyle.bitField |= 4;
      if (!featureViewBuilder.instance.isMutable()) {
        featureViewBuilder.copyOnWrite();
      }
      Feature2 featureView3 = (Feature2) featureViewBuilder.instance;
      CapStyle message2 = (CapStyle) ((ProtoMessage) capBuilder.build());
      if (message2 == null) {
        throw new NullPointerException();
      }
      featureView3.capStyle = message2;
      // Bit 1 marks the cap style as set.
      featureView3.bitField |= 1;
      // Set label metadata extension
      Feature2.FeatureBuilder labelsFeatureViewBuilder = com.google.android.libraries.navigation.internal.labels.FeatureLabelUtil.applyLabelDefaults(featureViewBuilder);
      ProtoMessage.Extension extension = FeatureExtensions.METADATA;
      ProtoMessage.MessageBuilder metadataBuilder = (FeatureMetadata.Builder) com.google.android.libraries.navigation.internal.metadata.FeatureMetadata.DEFAULT_INSTANCE.createBuilder();
      if (!metadataBuilder.instance.isMutable()) {
        metadataBuilder.copyOnWrite();
      }
      FeatureMetadata metadata = (FeatureMetadata) metadataBuilder.instance;
      // Bit 262144 is set together with tileLabel = true in the metadata extension.
      metadata.bitField |= 262144;
      metadata.tileLabel = true;
      labelsFeatureViewBuilder.setExtension(extension, (FeatureMetadata) ((ProtoMessage) metadataBuilder.build()));

      // The render context is fetched from the factory for both the icon cache and the current
      // styles, and the position uses the projected tile coordinate with a null second argument.
      return new Pair2(
          com.google.android.libraries.navigation.internal.labels2.Feature2.create(
              (Feature2) ((ProtoMessage) labelsFeatureViewBuilder.build()),
              TileLabelFactory.getRenderContext(this.cache).getIconCache(),
              TileLabelFactory.getRenderContext(this.cache).styles.current(),
              LabelPosition.create(
                  Projections.project(this.tileCoord),
                  null)),
          true);
    }

    return TileLabelFactory.NON_RENDERABLE;
  }


  /**
   * Wraps a label feature for rendering on tiles. Features that need no wrapping are returned
   * unchanged.
   */
  public final Pair2 getRenderable(LabelFeature feature, TileCache demTileCache, MapStyles.MapType mapStyle) {
    // isRealMapType is false only for ROADMAP_SATELLITE; both flags are computed before the early
    // return below.
    boolean isRealMapType = mapStyle != MapStyles.MapType.ROADMAP_SATELLITE;
    boolean useMetricUnits = TileUpdate.forMapType(mapStyle).metricUnits;
    // A feature that is disabled or has spotlight highlighting is returned as it is, paired with
    // true.
    if (!(feature.getOptions().isEnabled() && feature.getHighlighting() != FieldSpec.GMM_SPOTLIGHT_HIGHLIGHTING)) {
      return new Pair2(feature, true);
    }
    // Special features go to wrapSpecialFeature, which does not take the map-type flags or the DEM
    // tile cache.
    if (!isSpecialCase(feature)) {
      return TileLabelFactory.wrapFeature(this.cache, feature, isRealMapType, useMetricUnits, this.tileCoord, demTileCache);
    }
    return TileLabelFactory.wrapSpecialFeature(this.cache, feature, this.tileCoord);
  }

  /**
   * A feature counts as special if the factory's flag is on and the feature reports isSpecial(),
   * or if its label metadata has bit 4 set, whatever the flag.
   */
  private final boolean isSpecialCase(LabelFeature feature) {
    return (TileLabelFactory.usesFeatureFlag(this.cache) && feature.isSpecial())
        || (FeatureLabelUtil.getLabelMetadata((FeatureView) feature.getProto()).bitField & 4) != 0;
  }
}
