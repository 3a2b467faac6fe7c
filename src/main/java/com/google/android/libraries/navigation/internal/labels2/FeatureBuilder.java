/*
 * Collects the properties of a label feature through chained setters and turns them into an
 * AutoFeature in build(). Required primitives are tracked by one bit each in initBits, required
 * references by being non-null, and Optional properties start as Absent so they never need
 * setting. The copy constructor takes each value from an existing Feature2 and marks all bits,
 * letting a caller override a few setters and rebuild. build() either returns the new feature or
 * throws IllegalStateException listing every required property still missing.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.navigation.internal.common.Absent;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.logging.LabelLayout;
import com.google.android.libraries.navigation.internal.metadata.FeatureMetadata;
import com.google.android.libraries.navigation.internal.metadata.TertiaryLabel;
import com.google.android.libraries.navigation.internal.places.PlaceAnnotation;
import com.google.android.libraries.navigation.internal.polyline.RenderOp;
import com.google.android.libraries.navigation.internal.polyline.SegmentRange;
import com.google.android.libraries.navigation.internal.style2.StyleRecord;
import com.google.android.libraries.navigation.internal.style2.TileProtos;

import java.util.List;

final class FeatureBuilder extends Feature2.Builder {
    /**
     * Optional properties: both constructors start them as Absent, build() never requires them,
     * and their setters refuse only a null Optional, so Absent is the way to leave one empty.
     */
    private Optional<PlaceAnnotation> loggedFeature;
    private Optional<LabelLayout> loggingMetadata;
    private Optional<TertiaryLabel> tertiaryLabel;
    private Optional<String> placeResolverKey;
    private Optional<IndexPair> representationInfo;
    private Optional<List<LabelFeature>> multiRepresentationInstances;
    private Optional<RenderOp> originalRenderOp;

    /**
     * Only the constructors assign extraMetadata, so a fresh builder passes Absent to AutoFeature
     * and a copied builder keeps the source's value.
     */
    private Optional<String> mid;
    private Optional<Object> extraMetadata;

    // One bit per primitive property that has been set; all 28 bits are required before building.
    private int initBits;

    /**
     * Required, but tracked by being non-null rather than by an initBits bit, the same as
     * renderOp, featureId, position and topLevelNamedStyle.
     */
    private FeatureMetadata.FeatureCase featureCase;

    /**
     * Every boolean and numeric property has its own initBits bit, because a default false or zero
     * cannot show whether its setter was called.
     */
    private boolean hasInteractivityMetadata;
    private boolean hasAdMetadata;
    private boolean hasPromotedPlacesLoggingMetadata;
    private boolean hasIncidentMetadata;
    private boolean hasStreetViewMetadata;
    private boolean isMyMapsLabel;
    private boolean isTrafficIncident;
    private boolean isSdkInjected;

    private boolean isCounterfactual;
    private boolean isMajorEvent;
    private TileProtos.TileParams layoutHint;
    private RenderOp renderOp;
    private int styleNamespaceIndex;
    private long fprint;
    private FeatureId featureId;
    private boolean isSelectableRepresentation;
    private LabelPosition position;
    private boolean isPrimaryInvisibleHackForBeck;
    private boolean isSelectedPlacemark;
    private boolean isSplatted;
    private boolean isSdkInfoWindow;
    private boolean isInjectedHotel;
    private boolean isSearchNearbyPoi;
    private boolean renderWhileOffscreen;
    private boolean isNavigationPoi;
    private boolean useGoogleMapPickHandler;
    private boolean isSuitableForTransitDepartureBoard;
    private boolean isSearchResult;
    private boolean isAd;
    /**
     * Apart from the Optionals, styleInfo and layoutHint are the only reference properties that
     * build() passes on without a null check.
     */
    private StyleRecord.StyleInfo styleInfo;
    private int zoomForDedupe;
    private float minZoomLevel;
    private float maxZoomLevel;
    private SegmentRange topLevelNamedStyle;

    public FeatureBuilder() {
        // A fresh builder has initBits 0 and no required reference, so build() throws until all 28
        // bit-tracked setters and setRenderOp, setFeatureId, setPosition, setFeatureCase and
        // setTopLevelNamedStyle have been called.
        Absent absent = Absent.INSTANCE;
        this.originalRenderOp = absent;
        this.mid = absent;
        this.representationInfo = absent;
        this.multiRepresentationInstances = absent;
        this.placeResolverKey = absent;
        this.loggedFeature = absent;
        this.loggingMetadata = absent;
        this.tertiaryLabel = absent;
        this.extraMetadata = absent;
    }

    public FeatureBuilder(Feature2 source) {
        // Absent defaults are laid down first and then replaced one by one from source, so
        // afterwards every field holds what source reports.
        Absent absent = Absent.INSTANCE;
        this.originalRenderOp = absent;
        this.mid = absent;
        this.representationInfo = absent;
        this.multiRepresentationInstances = absent;
        this.placeResolverKey = absent;
        this.loggedFeature = absent;
        this.loggingMetadata = absent;
        this.tertiaryLabel = absent;
        this.extraMetadata = absent;
        this.renderOp = source.getRenderOp();
        this.originalRenderOp = source.getOriginalRenderOp();
        this.styleNamespaceIndex = source.getStyleNamespaceIndex();
        this.fprint = source.getFprint();
        this.featureId = source.getFeatureId();
        this.mid = source.getMid();
        this.representationInfo = source.getRepresentationInfo();
        this.isSelectableRepresentation = source.isSelectableRepresentation();
        this.multiRepresentationInstances = source.getMultiRepresentationInstances();
        this.placeResolverKey = source.getPlaceResolverKey();
        this.position = source.getPosition();
        this.minZoomLevel = source.getMinZoomLevel();
        this.maxZoomLevel = source.getMaxZoomLevel();
        this.featureCase = source.getFeatureCase();
        this.isPrimaryInvisibleHackForBeck = source.isPrimaryInvisibleHackForBeck();
        this.isSelectedPlacemark = source.isSelectedPlacemark();
        this.isSplatted = source.isSplatted();
        this.isSdkInfoWindow = source.isSdkInfoWindow();
        this.isInjectedHotel = source.isInjectedHotel();
        this.isSearchNearbyPoi = source.isSearchNearbyPoi();
        this.renderWhileOffscreen = source.renderWhileOffscreen();
        this.isNavigationPoi = source.isNavigationPoi();
        this.useGoogleMapPickHandler = source.useGoogleMapPickHandler();
        this.isSuitableForTransitDepartureBoard = source.isSuitableForTransitDepartureBoard();
        this.isSearchResult = source.isSearchResult();
        this.isAd = source.isAd();
        this.isCounterfactual = source.isCounterfactual();
        this.isMajorEvent = source.isMajorEvent();
        this.loggedFeature = source.getLoggedFeature();
        this.styleInfo = source.getStyleInfo();
        this.zoomForDedupe = source.getZoomForDedupe();
        this.topLevelNamedStyle = source.getTopLevelNamedStyle();
        this.hasInteractivityMetadata = source.hasInteractivityMetadata();
        this.hasAdMetadata = source.hasAdMetadata();
        this.hasPromotedPlacesLoggingMetadata = source.hasPromotedPlacesLoggingMetadata();
        this.loggingMetadata = source.getLoggingMetadata();
        this.hasIncidentMetadata = source.hasIncidentMetadata();
        this.hasStreetViewMetadata = source.hasStreetViewMetadata();
        this.isMyMapsLabel = source.isMyMapsLabel();
        this.isTrafficIncident = source.isTrafficIncident();
        this.tertiaryLabel = source.getTertiaryLabel();
        this.isSdkInjected = source.isSdkInjected();
        this.extraMetadata = source.getExtraMetadata();
        this.layoutHint = source.getLayoutHint();
        // 268435455 is 2^28 - 1, bits 0 through 27 all on, so the primitive check in build()
        // already passes; the copied references must still be non-null.
        this.initBits = 268435455;
    }

    @Override
    public final Feature2.Builder setFeatureCase(FeatureMetadata.FeatureCase featureCase) {
        // Null is rejected here with a NullPointerException naming the property, instead of
        // surfacing later as a missing property in build(); a non-null value is its own mark, so
        // no bit is set.
        if (featureCase == null) {
            throw new NullPointerException("Null featureCase");
        }
        this.featureCase = featureCase;
        return this;
    }

    @Override
    public final Feature2.Builder setHasAdMetadata(boolean hasAdMetadata) {
        this.hasAdMetadata = hasAdMetadata;
        // Bit 21 (2097152); calling with false still sets it, since build() checks that the call
        // happened, not the value.
        this.initBits |= 2097152;
        return this;
    }

    @Override
    public final Feature2.Builder setHasIncidentMetadata(boolean hasIncidentMetadata) {
        this.hasIncidentMetadata = hasIncidentMetadata;
        // Bit 23 (8388608); build() names hasIncidentMetadata in its error when this bit is clear.
        this.initBits |= 8388608;
        return this;
    }

    @Override
    public final Feature2.Builder setHasInteractivityMetadata(boolean hasInteractivityMetadata) {
        this.hasInteractivityMetadata = hasInteractivityMetadata;
        // Bit 20 (1048576); a second call only overwrites the value, since OR-ing a bit that is
        // already set changes nothing.
        this.initBits |= 1048576;
        return this;
    }

    @Override
    public final Feature2.Builder setHasPromotedPlacesLoggingMetadata(boolean hasPromotedPlacesLoggingMetadata) {
        this.hasPromotedPlacesLoggingMetadata = hasPromotedPlacesLoggingMetadata;
        // Bit 22 (4194304); no setter ever clears a bit, so once marked the property stays
        // supplied.
        this.initBits |= 4194304;
        return this;
    }

    @Override
    public final Feature2.Builder setHasStreetViewMetadata(boolean hasStreetViewMetadata) {
        this.hasStreetViewMetadata = hasStreetViewMetadata;
        // Bit 24 (16777216) of the 28 required by build().
        this.initBits |= 16777216;
        return this;
    }


    @Override
    public final Feature2.Builder setIsAd(boolean isAd) {
        this.isAd = isAd;
        // Bit 16 (65536); skipping only this setter leaves initBits at 268435455 - 65536 =
        // 268369919, and build() reports isAd.
        this.initBits |= 65536;
        return this;
    }

    @Override
    public final Feature2.Builder setIsCounterfactual(boolean isCounterfactual) {
        this.isCounterfactual = isCounterfactual;
        // Bit 17 (131072); the copy constructor already sets it, so a copied builder need not call
        // this.
        this.initBits |= 131072;
        return this;
    }

    @Override
    public final Feature2.Builder setIsInjectedHotel(boolean isInjectedHotel) {
        this.isInjectedHotel = isInjectedHotel;
        // Bit 9 (512), marking isInjectedHotel as supplied.
        this.initBits |= 512;
        return this;
    }

    @Override
    public final Feature2.Builder setIsMajorEvent(boolean isMajorEvent) {
        this.isMajorEvent = isMajorEvent;
        // Bit 18 (262144), marking isMajorEvent as supplied.
        this.initBits |= 262144;
        return this;
    }

    @Override
    public final Feature2.Builder setIsMyMapsLabel(boolean isMyMapsLabel) {
        this.isMyMapsLabel = isMyMapsLabel;
        // Bit 25 (33554432), marking this flag as supplied.
        this.initBits |= 33554432;
        return this;
    }

    @Override
    public final Feature2.Builder setIsNavigationPoi(boolean isNavigationPoi) {
        this.isNavigationPoi = isNavigationPoi;
        // Bit 12 (4096), marking isNavigationPoi as supplied.
        this.initBits |= 4096;
        return this;
    }

    @Override
    public final Feature2.Builder setIsPrimaryInvisibleHackForBeck(boolean isPrimaryInvisibleHackForBeck) {
        this.isPrimaryInvisibleHackForBeck = isPrimaryInvisibleHackForBeck;
        // Bit 5 (32), marking this flag as supplied.
        this.initBits |= 32;
        return this;
    }

    @Override
    public final Feature2.Builder setIsSdkInfoWindow(boolean isSdkInfoWindow) {
        this.isSdkInfoWindow = isSdkInfoWindow;
        // Bit 8 (256), marking isSdkInfoWindow as supplied.
        this.initBits |= 256;
        return this;
    }

    @Override
    public final Feature2.Builder setIsSdkInjected(boolean isSdkInjected) {
        this.isSdkInjected = isSdkInjected;
        // Bit 27 (134217728), the highest of the 28; together they form the full mask 268435455.
        this.initBits |= 134217728;
        return this;
    }

    @Override
    public final Feature2.Builder setIsSearchNearbyPoi(boolean isSearchNearbyPoi) {
        this.isSearchNearbyPoi = isSearchNearbyPoi;
        // Bit 10 (1024), marking isSearchNearbyPoi as supplied.
        this.initBits |= 1024;
        return this;
    }

    @Override
    public final Feature2.Builder setIsSearchResult(boolean isSearchResult) {
        this.isSearchResult = isSearchResult;
        // Bit 15 (32768), marking isSearchResult as supplied.
        this.initBits |= 32768;
        return this;
    }

    @Override
    public final Feature2.Builder setIsSelectableRepresentation(boolean isSelectableRepresentation) {
        this.isSelectableRepresentation = isSelectableRepresentation;
        // Bit 2 (4); build() reports this one between featureId and position, following
        // AutoFeature's argument order.
        this.initBits |= 4;
        return this;
    }

    @Override
    public final Feature2.Builder setIsSelectedPlacemark(boolean isSelectedPlacemark) {
        this.isSelectedPlacemark = isSelectedPlacemark;
        // Bit 6 (64), marking isSelectedPlacemark as supplied.
        this.initBits |= 64;
        return this;
    }

    @Override
    public final Feature2.Builder setIsSplatted(boolean isSplatted) {
        this.isSplatted = isSplatted;
        // Bit 7 (128), marking isSplatted as supplied.
        this.initBits |= 128;
        return this;
    }

    @Override
    public final Feature2.Builder setIsSuitableForTransitDepartureBoard(boolean isSuitableForTransitDepartureBoard) {
        this.isSuitableForTransitDepartureBoard = isSuitableForTransitDepartureBoard;
        // Bit 14 (16384), marking this flag as supplied.
        this.initBits |= 16384;
        return this;
    }

    @Override
    public final Feature2.Builder setIsTrafficIncident(boolean isTrafficIncident) {
        this.isTrafficIncident = isTrafficIncident;
        // Bit 26 (67108864), marking isTrafficIncident as supplied.
        this.initBits |= 67108864;
        return this;
    }

    @Override
    public final Feature2.Builder setRenderWhileOffscreen(boolean renderWhileOffscreen) {
        this.renderWhileOffscreen = renderWhileOffscreen;
        // Bit 11 (2048), marking renderWhileOffscreen as supplied.
        this.initBits |= 2048;
        return this;
    }

    @Override
    public final Feature2.Builder setUseGoogleMapPickHandler(boolean useGoogleMapPickHandler) {
        this.useGoogleMapPickHandler = useGoogleMapPickHandler;
        // Bit 13 (8192), marking this flag as supplied.
        this.initBits |= 8192;
        return this;
    }

    @Override
    public final Feature2.Builder setFeatureId(FeatureId featureId) {
        // Same fail-fast null rule as setFeatureCase; no bit is set.
        if (featureId == null) {
            throw new NullPointerException("Null featureId");
        }
        this.featureId = featureId;
        return this;
    }

    @Override
    public final Feature2.Builder setLoggingMetadata(Optional<LabelLayout> optional) {
        // A null Optional is refused; pass Absent to leave the logging metadata empty.
        if (optional == null) {
            throw new NullPointerException("Null loggingMetadata");
        }
        this.loggingMetadata = optional;
        return this;
    }

    @Override
    public final Feature2.Builder setMid(Optional<String> optional) {
        if (optional == null) {
            throw new NullPointerException("Null mid");
        }
        this.mid = optional;
        return this;
    }

    @Override
    public final Feature2.Builder setMultiRepresentationInstances(Optional<List<LabelFeature>> optional) {
        if (optional == null) {
            throw new NullPointerException("Null multiRepresentationInstances");
        }
        this.multiRepresentationInstances = optional;
        return this;
    }

    @Override
    public final Feature2.Builder setOriginalRenderOp(Optional<RenderOp> optional) {
        if (optional == null) {
            throw new NullPointerException("Null originalRenderOp");
        }
        this.originalRenderOp = optional;
        return this;
    }

    @Override
    public final Feature2.Builder setPlaceResolverKey(Optional<String> optional) {
        if (optional == null) {
            throw new NullPointerException("Null placeResolverKey");
        }
        this.placeResolverKey = optional;
        return this;
    }

    @Override
    public final Feature2.Builder setTertiaryLabel(Optional<TertiaryLabel> optional) {
        if (optional == null) {
            throw new NullPointerException("Null tertiaryLabel");
        }
        this.tertiaryLabel = optional;
        return this;
    }

    @Override
    public final Feature2.Builder setPosition(LabelPosition labelPosition) {
        if (labelPosition == null) {
            throw new NullPointerException("Null position");
        }
        this.position = labelPosition;
        return this;
    }

    @Override
    public final Feature2.Builder setRenderOp(RenderOp renderOp) {
        if (renderOp == null) {
            throw new NullPointerException("Null renderOp");
        }
        this.renderOp = renderOp;
        return this;
    }

    @Override
    public final Feature2.Builder setStyleNamespaceIndex(int styleNamespaceIndex) {
        this.styleNamespaceIndex = styleNamespaceIndex;
        // Bit 0 (1); zero is a valid index, which is why the bit, not the value, records that it
        // was set.
        this.initBits |= 1;
        return this;
    }

    @Override
    public final Feature2.Builder setStyleInfo(StyleRecord.StyleInfo styleInfo) {
        // No null check and no bit, so styleInfo may be left unset without failing build().
        this.styleInfo = styleInfo;
        return this;
    }

    @Override
    public final Feature2.Builder setLayoutHint(TileProtos.TileParams tileParams) {
        this.layoutHint = tileParams;
        return this;
    }

    @Override
    public final Feature2.Builder setTopLevelNamedStyle(SegmentRange topLevelNamedStyle) {
        if (topLevelNamedStyle == null) {
            throw new NullPointerException("Null topLevelNamedStyle");
        }
        this.topLevelNamedStyle = topLevelNamedStyle;
        return this;
    }

    @Override
    public final Feature2.Builder setZoomForDedupe(int zoomForDedupe) {
        this.zoomForDedupe = zoomForDedupe;
        // Bit 19 (524288); any int is accepted, including zero and negatives.
        this.initBits |= 524288;
        return this;
    }

    @Override
    public final Feature2.Builder setMinZoomLevel(float minZoomLevel) {
        this.minZoomLevel = minZoomLevel;
        // Bit 3 (8); nothing here or in build() compares it with maxZoomLevel, so a minimum above
        // the maximum is accepted.
        this.initBits |= 8;
        return this;
    }

    @Override
    public final Feature2.Builder setMaxZoomLevel(float maxZoomLevel) {
        this.maxZoomLevel = maxZoomLevel;
        // Bit 4 (16), set independently of the minimum's bit 3.
        this.initBits |= 16;
        return this;
    }

    @Override
    public final Feature2.Builder setRepresentationInfo(Optional<IndexPair> optional) {
        if (optional == null) {
            throw new NullPointerException("Null representationInfo");
        }
        this.representationInfo = optional;
        return this;
    }

    @Override
    public final Feature2.Builder setLoggedFeature(Optional<PlaceAnnotation> optional) {
        if (optional == null) {
            throw new NullPointerException("Null loggedFeature");
        }
        this.loggedFeature = optional;
        return this;
    }

    @Override
    public final Feature2.Builder setFprint(long fprint) {
        this.fprint = fprint;
        // Bit 1 (2); a fingerprint of 0 counts as supplied once this bit is on.
        this.initBits |= 2;
        return this;
    }



    @Override
    public final Feature2 build() {
        // Succeeds only with all 28 bits set and the five required references non-null; a new
        // property has to be passed here in AutoFeature's parameter order and copied in the copy
        // constructor.
        if (this.initBits == 268435455 && this.renderOp != null && this.featureId != null && this.position != null && this.featureCase != null && this.topLevelNamedStyle != null) {
            return new AutoFeature(this.renderOp, this.originalRenderOp, this.styleNamespaceIndex, this.fprint, this.featureId, this.mid, this.representationInfo, this.isSelectableRepresentation, this.multiRepresentationInstances, this.placeResolverKey, this.position, this.minZoomLevel, this.maxZoomLevel, this.featureCase, this.isPrimaryInvisibleHackForBeck, this.isSelectedPlacemark, this.isSplatted, this.isSdkInfoWindow, this.isInjectedHotel, this.isSearchNearbyPoi, this.renderWhileOffscreen, this.isNavigationPoi, this.useGoogleMapPickHandler, this.isSuitableForTransitDepartureBoard, this.isSearchResult, this.isAd, this.isCounterfactual, this.isMajorEvent, this.loggedFeature, this.styleInfo, this.zoomForDedupe, this.topLevelNamedStyle, this.hasInteractivityMetadata, this.hasAdMetadata, this.hasPromotedPlacesLoggingMetadata, this.loggingMetadata, this.hasIncidentMetadata, this.hasStreetViewMetadata, this.isMyMapsLabel, this.isTrafficIncident, this.tertiaryLabel, this.isSdkInjected, this.extraMetadata, this.layoutHint);
        }
        // Every condition in the test above has a matching report below, listed in AutoFeature's
        // argument order, so at least one name is always appended when this point is reached.
        StringBuilder sb = new StringBuilder();
        if (this.renderOp == null) {
            sb.append(" renderOp");
        }
        // Example: with all references set and only setFprint and setIsAd skipped, initBits is
        // 268435455 - 2 - 65536 = 268369917, and the list holds fprint then isAd, each preceded by
        // a space.
        if ((this.initBits & 1) == 0) {
            sb.append(" styleNamespaceIndex");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" fprint");
        }
        if (this.featureId == null) {
            sb.append(" featureId");
        }
        if ((this.initBits & 4) == 0) {
            sb.append(" isSelectableRepresentation");
        }
        if (this.position == null) {
            sb.append(" position");
        }
        if ((this.initBits & 8) == 0) {
            sb.append(" minZoomLevel");
        }
        if ((this.initBits & 16) == 0) {
            sb.append(" maxZoomLevel");
        }
        if (this.featureCase == null) {
            sb.append(" featureCase");
        }
        if ((this.initBits & 32) == 0) {
            sb.append(" isPrimaryInvisibleHackForBeck");
        }
        if ((this.initBits & 64) == 0) {
            sb.append(" isSelectedPlacemark");
        }
        if ((this.initBits & 128) == 0) {
            sb.append(" isSplatted");
        }
        if ((this.initBits & 256) == 0) {
            sb.append(" isSdkInfoWindow");
        }
        if ((this.initBits & 512) == 0) {
            sb.append(" isInjectedHotel");
        }
        if ((this.initBits & 1024) == 0) {
            sb.append(" isSearchNearbyPoi");
        }
        if ((this.initBits & 2048) == 0) {
            sb.append(" renderWhileOffscreen");
        }
        if ((this.initBits & 4096) == 0) {
            sb.append(" isNavigationPoi");
        }
        if ((this.initBits & 8192) == 0) {
            sb.append(" useGoogleMapPickHandler");
        }
        if ((this.initBits & 16384) == 0) {
            sb.append(" isSuitableForTransitDepartureBoard");
        }
        if ((this.initBits & 32768) == 0) {
            sb.append(" isSearchResult");
        }
        if ((this.initBits & 65536) == 0) {
            sb.append(" isAd");
        }
        if ((this.initBits & 131072) == 0) {
            sb.append(" isCounterfactual");
        }
        if ((this.initBits & 262144) == 0) {
            sb.append(" isMajorEvent");
        }
        if ((this.initBits & 524288) == 0) {
            sb.append(" zoomForDedupe");
        }
        if (this.topLevelNamedStyle == null) {
            sb.append(" topLevelNamedStyle");
        }
        if ((this.initBits & 1048576) == 0) {
            sb.append(" hasInteractivityMetadata");
        }
        if ((this.initBits & 2097152) == 0) {
            sb.append(" hasAdMetadata");
        }
        if ((this.initBits & 4194304) == 0) {
            sb.append(" hasPromotedPlacesLoggingMetadata");
        }
        if ((this.initBits & 8388608) == 0) {
            sb.append(" hasIncidentMetadata");
        }
        if ((this.initBits & 16777216) == 0) {
            sb.append(" hasStreetViewMetadata");
        }
        if ((this.initBits & 33554432) == 0) {
            sb.append(" isMyMapsLabel");
        }
        if ((this.initBits & 67108864) == 0) {
            sb.append(" isTrafficIncident");
        }
        if ((this.initBits & 134217728) == 0) {
            sb.append(" isSdkInjected");
        }
        String valueOf = String.valueOf(sb);
        // Incomplete builders end here with IllegalStateException; build() changes no field, so
        // the caller can set the missing values and call build() again.
        throw new IllegalStateException(androidx.compose.foundation.b_2.b("Missing required properties:", valueOf));
    }
}
