/*
 * Declares the queries a label needs about its map feature: flags, zoom limits, priority and rank,
 * style data, identity values and optional metadata. It also has with-methods that return a
 * LabelFeature for a given render op. Within this package, LabelCache and LabelMatcher identify a
 * feature by its fingerprint and feature key. LabelMatcher also compares index pairs, and
 * LabelCache reads the selected-placemark flag.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.layout.LabelLayout;
import com.google.android.libraries.navigation.internal.metadata.FeatureMetadata;
import com.google.android.libraries.navigation.internal.metadata.MetadataKind;
import com.google.android.libraries.navigation.internal.places.PlaceAnnotation;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.polyline.SegmentRange;
import com.google.android.libraries.navigation.internal.style2.StyleTable;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;

import java.util.List;

/** This is a view of the feature that {@link Labels.Label} objects are built on. */
public interface LabelFeature {
    boolean hasRepresentationInfo();

    boolean isMyMapsLabel();

    boolean isCounterfactual();

    boolean isMajorEvent();

    boolean hasPosition();

    boolean hasMid();

    boolean hasFeatureId();

    boolean hasFprint();

    boolean isTrafficIncident();

    boolean isNavigationPoi();

    boolean isRenderWhileOffscreen();

    boolean hasStreetViewMetadata();

    boolean isSearchResult();

    /**
     * When this is true, LabelCache keeps the feature out of its fingerprint map and skips it when
     * matching by fingerprint.
     */
    boolean isSelectedPlacemark();

    boolean hasStyleTableData();

    boolean isSuitableForTransitDepartureBoard();

    boolean isSelectableRepresentation();

    boolean hasLoggedFeature();

    boolean isSearchNearbyPoi();

    int getStyleNamespaceIndex();

    int getPriority();

    int getLevel();

    int getZoomForDedupe();

    int getRank();

    LabelFeature getAncestor();

    FieldSpec getStyleSpec();

    float getMaxZoomLevel();

    LabelFeature withRenderOp(Feature2 feature);

    LabelFeature withRenderOp(Feature2 feature, int instance, LabelPosition labelPosition);

    boolean isWithinZoom(float level);

    boolean isAd();

    boolean isSdkInfoWindow();

    boolean isInjectedHotel();

    boolean isSdkInjected();

    boolean hasMaxZoomLevel();

    boolean hasMinZoomLevel();

    boolean hasRenderOp();

    boolean hasOriginalRenderOp();

    boolean hasPlaceResolverKey();

    boolean hasMultiRepresentationInstances();

    boolean isDisplayed();

    boolean isSplatted();

    boolean isPrimaryInvisible();

    boolean hasTopLevelNamedStyle();

    boolean hasAdMetadata();

    float getMinZoomLevel();

    LabelFeature withOriginalRenderOp(Feature2 feature);

    int getCount();

    int getIndex();

    /**
     * A value of 0 means no fingerprint: LabelCache neither stores nor matches it, and
     * LabelMatcher ignores it.
     */
    long getFprint();

    FeatureId getFeatureId();

    LabelPosition getPosition();

    StyleTable.Entry getStyleTableData();

    Optional<PlaceAnnotation> getPlaceAnnotation();

    Optional<LabelLayout> getLabelLayout();

    Optional<String> getMid();

    Optional<List<LabelFeature>> getChildren();

    /**
     * When present, LabelCache uses it as the key under which a newly put label replaces the one
     * stored before, and LabelMatcher counts equal keys as the same feature.
     */
    Optional<Feature2> getFeatureKey();

    Optional<String> getPlaceResolverKey();

    /**
     * LabelMatcher requires both features to have one and reports a match only when the two pairs
     * differ.
     */
    Optional<IndexPair> getIndexPair();

    Optional<MetadataKind> getTertiaryLabel();

    Feature2 getRenderOp();

    SegmentRange getTopLevelNamedStyle();

    FeatureMetadata.Case getFeatureCase();

    boolean hasIncidentMetadata();

    boolean hasInteractivityMetadata();

    boolean hasPromotedPlacesLoggingMetadata();

    boolean useGoogleMapPickHandler();
}
