/*
 * Holds a render operation and the metadata worked out for its label in final fields that are set
 * once in the constructor, and exposes each field through a single-letter override of en_2's
 * methods. The constructor rejects null for every reference argument except styleTableData and
 * tileCoord, so every other reference accessor never returns null, while i() and j() may. h()
 * passes this object to a new sg.a_2, and toString prints every field in declaration order. There
 * are no setters, so any change means building a new instance.
 */
package com.google.android.libraries.navigation.internal.labels2;

import java.util.List;

class RenderOpInfoImpl extends en_2 {
  /**
   * The current render op, returned by t(); it is distinct from originalRenderOp, which o()
   * returns still wrapped.
   */
  private final com.google.android.libraries.navigation.internal.aef.bf renderOp;
  /**
   * The at wrapper itself must be non-null, as the constructor checks, and o() returns it without
   * unwrapping.
   */
  private final com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aef.bf> originalRenderOp;
  private final int styleNamespaceIndex;
  /**
   * Returned unchanged by e(); it is a primitive long, so it gets no null check and can hold any
   * value, zero included.
   */
  private final long fprint;
  /**
   * Returned by f(); the constructor guarantees it is non-null.
   */
  private final com.google.android.libraries.geo.mapcore.api.model.h_2 featureId;
  private final com.google.android.libraries.navigation.internal.aae.at<java.lang.String> mid;
  /**
   * Like the other at-typed fields, this wrapper is checked against null in the constructor and
   * returned as stored by its accessor, here q().
   */
  private final com.google.android.libraries.navigation.internal.aae.at<eo_2> representationInfo;
  private final boolean isSelectableRepresentation;
  /**
   * Holds em_2 instances inside a list inside an at wrapper; n() hands back the same wrapper, so
   * callers see whatever list was passed in.
   */
  private final com.google.android.libraries.navigation.internal.aae.at<List<em_2>> multiRepresentationInstances;
  private final com.google.android.libraries.navigation.internal.aae.at<java.lang.String> placeResolverKey;
  /**
   * Returned by g(); it is never null once the constructor completes.
   */
  private final cl_2 position;
  /**
   * Returned by b(), while maxZoomLevel is returned by a(). The constructor does not check that
   * min is at most max.
   */
  private final float minZoomLevel;
  private final float maxZoomLevel;
  /**
   * Returned by v() and checked against null in the constructor.
   */
  private final com.google.android.libraries.navigation.internal.aek.f_2.a_2 featureCase;
  private final boolean isPrimaryInvisibleHackForBeck;
  private final boolean isSelectedPlacemark;
  private final boolean isSplatted;
  private final boolean isSdkInfoWindow;
  private final boolean isInjectedHotel;
  private final boolean isSearchNearbyPoi;
  private final boolean renderWhileOffscreen;
  private final boolean isNavigationPoi;
  private final boolean useGoogleMapPickHandler;
  private final boolean isSuitableForTransitDepartureBoard;
  private final boolean isSearchResult;
  private final boolean isAd;
  private final boolean isCounterfactual;
  private final boolean isMajorEvent;
  private final com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aeo.aj_2> loggedFeature;
  /**
   * This is one of only two reference fields with no null check, so i() can return null.
   */
  private final com.google.android.libraries.navigation.internal.sy.w_2.a_2 styleTableData;
  /**
   * Returned by d() exactly as passed in, with no range check.
   */
  private final int zoomForDedupe;
  private final com.google.android.libraries.navigation.internal.aef.bn_2 topLevelNamedStyle;
  private final boolean hasInteractivityMetadata;
  private final boolean hasAdMetadata;
  private final boolean hasPromotedPlacesLoggingMetadata;
  /**
   * Returned by l() still wrapped; the wrapper is non-null.
   */
  private final com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.ael.e> loggingMetadata;
  private final boolean hasIncidentMetadata;
  private final boolean hasStreetViewMetadata;
  private final boolean isMyMapsLabel;
  private final boolean isTrafficIncident;
  private final com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aek.m_2> tertiaryLabel;
  private final boolean isSdkInjected;
  /**
   * The element type is Object, so s() gives callers no type for the wrapped value.
   */
  private final com.google.android.libraries.navigation.internal.aae.at<java.lang.Object> zoomOverrides;
  /**
   * The second reference field with no null check, so j() can return null.
   */
  private final com.google.android.libraries.navigation.internal.sy.ar.b_2 tileCoord;

  /**
   * Takes one argument per field in declaration order. Each reference argument except
   * styleTableData and tileCoord is checked as it is reached, so the NullPointerException names
   * the first null argument in parameter order, with the message "Null " plus the parameter name,
   * and no instance is returned.
   */
  public RenderOpInfoImpl(com.google.android.libraries.navigation.internal.aef.bf renderOp, com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aef.bf> originalRenderOp, int styleNamespaceIndex, long fprint, com.google.android.libraries.geo.mapcore.api.model.h_2 featureId, com.google.android.libraries.navigation.internal.aae.at<java.lang.String> mid, com.google.android.libraries.navigation.internal.aae.at<eo_2> representationInfo, boolean isSelectableRepresentation, com.google.android.libraries.navigation.internal.aae.at<List<em_2>> multiRepresentationInstances, com.google.android.libraries.navigation.internal.aae.at<java.lang.String> placeResolverKey, cl_2 position, float minZoomLevel, float maxZoomLevel, com.google.android.libraries.navigation.internal.aek.f_2.a_2 featureCase, boolean isPrimaryInvisibleHackForBeck, boolean isSelectedPlacemark, boolean isSplatted, boolean isSdkInfoWindow, boolean isInjectedHotel, boolean isSearchNearbyPoi, boolean renderWhileOffscreen, boolean isNavigationPoi, boolean useGoogleMapPickHandler, boolean isSuitableForTransitDepartureBoard, boolean isSearchResult, boolean isAd, boolean isCounterfactual, boolean isMajorEvent, com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aeo.aj_2> loggedFeature, com.google.android.libraries.navigation.internal.sy.w_2.a_2 styleTableData, int zoomForDedupe, com.google.android.libraries.navigation.internal.aef.bn_2 topLevelNamedStyle, boolean hasInteractivityMetadata, boolean hasAdMetadata, boolean hasPromotedPlacesLoggingMetadata, com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.ael.e> loggingMetadata, boolean hasIncidentMetadata, boolean hasStreetViewMetadata, boolean isMyMapsLabel, boolean isTrafficIncident, com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aek.m_2> tertiaryLabel, boolean isSdkInjected, com.google.android.libraries.navigation.internal.aae.at<java.lang.Object> zoomOverrides, com.google.android.libraries.navigation.internal.sy.ar.b_2 tileCoord) {
    // A null here throws before any field is assigned.
    if (renderOp == null) {
      throw new NullPointerException("Null renderOp");
    }
    this.renderOp = renderOp;
    // The wrapper is what is checked here, not the value it may hold.
    if (originalRenderOp == null) {
      throw new NullPointerException("Null originalRenderOp");
    }
    this.originalRenderOp = originalRenderOp;
    this.styleNamespaceIndex = styleNamespaceIndex;
    this.fprint = fprint;
    if (featureId == null) {
      throw new NullPointerException("Null featureId");
    }
    this.featureId = featureId;
    if (mid == null) {
      throw new NullPointerException("Null mid");
    }
    this.mid = mid;
    if (representationInfo == null) {
      throw new NullPointerException("Null representationInfo");
    }
    this.representationInfo = representationInfo;
    this.isSelectableRepresentation = isSelectableRepresentation;
    if (multiRepresentationInstances == null) {
      throw new NullPointerException("Null multiRepresentationInstances");
    }
    this.multiRepresentationInstances = multiRepresentationInstances;
    if (placeResolverKey == null) {
      throw new NullPointerException("Null placeResolverKey");
    }
    this.placeResolverKey = placeResolverKey;
    // The position check guarantees that g() never returns null.
    if (position == null) {
      throw new NullPointerException("Null position");
    }
    this.position = position;
    // The two zoom floats are stored as given: NaN, infinite or reversed values are accepted.
    this.minZoomLevel = minZoomLevel;
    this.maxZoomLevel = maxZoomLevel;
    if (featureCase == null) {
      throw new NullPointerException("Null featureCase");
    }
    this.featureCase = featureCase;
    this.isPrimaryInvisibleHackForBeck = isPrimaryInvisibleHackForBeck;
    this.isSelectedPlacemark = isSelectedPlacemark;
    this.isSplatted = isSplatted;
    this.isSdkInfoWindow = isSdkInfoWindow;
    this.isInjectedHotel = isInjectedHotel;
    this.isSearchNearbyPoi = isSearchNearbyPoi;
    this.renderWhileOffscreen = renderWhileOffscreen;
    this.isNavigationPoi = isNavigationPoi;
    this.useGoogleMapPickHandler = useGoogleMapPickHandler;
    this.isSuitableForTransitDepartureBoard = isSuitableForTransitDepartureBoard;
    this.isSearchResult = isSearchResult;
    this.isAd = isAd;
    this.isCounterfactual = isCounterfactual;
    this.isMajorEvent = isMajorEvent;
    if (loggedFeature == null) {
      throw new NullPointerException("Null loggedFeature");
    }
    this.loggedFeature = loggedFeature;
    // styleTableData is assigned without a null check, unlike the fields around it.
    this.styleTableData = styleTableData;
    this.zoomForDedupe = zoomForDedupe;
    if (topLevelNamedStyle == null) {
      throw new NullPointerException("Null topLevelNamedStyle");
    }
    this.topLevelNamedStyle = topLevelNamedStyle;
    this.hasInteractivityMetadata = hasInteractivityMetadata;
    this.hasAdMetadata = hasAdMetadata;
    this.hasPromotedPlacesLoggingMetadata = hasPromotedPlacesLoggingMetadata;
    if (loggingMetadata == null) {
      throw new NullPointerException("Null loggingMetadata");
    }
    this.loggingMetadata = loggingMetadata;
    this.hasIncidentMetadata = hasIncidentMetadata;
    this.hasStreetViewMetadata = hasStreetViewMetadata;
    this.isMyMapsLabel = isMyMapsLabel;
    this.isTrafficIncident = isTrafficIncident;
    if (tertiaryLabel == null) {
      throw new NullPointerException("Null tertiaryLabel");
    }
    this.tertiaryLabel = tertiaryLabel;
    this.isSdkInjected = isSdkInjected;
    // This is the last checked argument; after it, only tileCoord is left and it may be null.
    if (zoomOverrides == null) {
      throw new NullPointerException("Null zoomOverrides");
    }
    this.zoomOverrides = zoomOverrides;
    // tileCoord is assigned without a null check, so j() and toString have to cope with null here.
    this.tileCoord = tileCoord;
  }
  
  /**
   * Makes a new sg.a_2 from this instance on every call. Nothing is cached, so two calls give two
   * distinct objects.
   */
  @Override
  public final en_2.a_2 h() {
    return new com.google.android.libraries.navigation.internal.sg.a_2(this);
  }
  
  /**
   * Prints all fields as name=value pairs inside "RenderOpInfoImpl{...}", in the same order as the
   * fields are declared.
   */
  @Override
  public String toString() {
    // Reference fields go through String.valueOf, so a null styleTableData or tileCoord prints as
    // "null" instead of throwing.
    String renderOpString = String.valueOf(this.renderOp);
    String originalRenderOpString = String.valueOf(this.originalRenderOp);
    // Primitive fields are copied into locals unchanged and appended directly, so they are
    // formatted by StringBuilder's int, long, float and boolean overloads.
    int styleNamespaceIndexInt = this.styleNamespaceIndex;
    long fprintLong = this.fprint;
    String featureIdString = String.valueOf(this.featureId);
    String midString = String.valueOf(this.mid);
    String representationInfoString = String.valueOf(this.representationInfo);
    boolean isSelectableRepresentationBoolean = this.isSelectableRepresentation;
    String multiRepresentationInstancesString = String.valueOf(this.multiRepresentationInstances);
    String placeResolverKeyString = String.valueOf(this.placeResolverKey);
    String positionString = String.valueOf(this.position);
    float minZoomLevelFloat = this.minZoomLevel;
    float maxZoomLevelFloat = this.maxZoomLevel;
    String featureCaseString = String.valueOf(this.featureCase);
    boolean isPrimaryInvisibleHackForBeckBoolean = this.isPrimaryInvisibleHackForBeck;
    boolean isSelectedPlacemarkBoolean = this.isSelectedPlacemark;
    boolean isSplattedBoolean = this.isSplatted;
    boolean isSdkInfoWindowBoolean = this.isSdkInfoWindow;
    boolean isInjectedHotelBoolean = this.isInjectedHotel;
    boolean isSearchNearbyPoiBoolean = this.isSearchNearbyPoi;
    boolean renderWhileOffscreenBoolean = this.renderWhileOffscreen;
    boolean isNavigationPoiBoolean = this.isNavigationPoi;
    boolean useGoogleMapPickHandlerBoolean = this.useGoogleMapPickHandler;
    boolean isSuitableForTransitDepartureBoardBoolean = this.isSuitableForTransitDepartureBoard;
    boolean isSearchResultBoolean = this.isSearchResult;
    boolean isAdBoolean = this.isAd;
    boolean isCounterfactualBoolean = this.isCounterfactual;
    boolean isMajorEventBoolean = this.isMajorEvent;
    String loggedFeatureString = String.valueOf(this.loggedFeature);
    String styleTableDataString = String.valueOf(this.styleTableData);
    int zoomForDedupeInt = this.zoomForDedupe;
    String topLevelNamedStyleString = String.valueOf(this.topLevelNamedStyle);
    boolean hasInteractivityMetadataBoolean = this.hasInteractivityMetadata;
    boolean hasAdMetadataBoolean = this.hasAdMetadata;
    boolean hasPromotedPlacesLoggingMetadataBoolean = this.hasPromotedPlacesLoggingMetadata;
    String loggingMetadataString = String.valueOf(this.loggingMetadata);
    boolean hasIncidentMetadataBoolean = this.hasIncidentMetadata;
    boolean hasStreetViewMetadataBoolean = this.hasStreetViewMetadata;
    boolean isMyMapsLabelBoolean = this.isMyMapsLabel;
    boolean isTrafficIncidentBoolean = this.isTrafficIncident;
    String tertiaryLabelString = String.valueOf(this.tertiaryLabel);
    boolean isSdkInjectedBoolean = this.isSdkInjected;
    String zoomOverridesString = String.valueOf(this.zoomOverrides);
    String tileCoordString = String.valueOf(this.tileCoord);
    // The initial capacity is 154 plus the lengths of the reference fields' strings. The
    // primitives' digits are not counted, so the builder may still grow, which StringBuilder does
    // on its own.
    int length = renderOpString.length();
    StringBuilder sb = new StringBuilder(154 + length + originalRenderOpString.length() + 0 + featureIdString.length() + midString.length() + representationInfoString.length() + multiRepresentationInstancesString.length() + placeResolverKeyString.length() + positionString.length() + featureCaseString.length() + loggedFeatureString.length() + styleTableDataString.length() + topLevelNamedStyleString.length() + loggingMetadataString.length() + tertiaryLabelString.length() + zoomOverridesString.length() + tileCoordString.length());
    // Each later append begins with ", " so that no separator trails the last pair before the
    // closing brace.
    sb.append("RenderOpInfoImpl{renderOp=");
    sb.append(renderOpString);
    sb.append(", originalRenderOp=");
    sb.append(originalRenderOpString);
    sb.append(", styleNamespaceIndex=");
    sb.append(styleNamespaceIndexInt);
    sb.append(", fprint=");
    sb.append(fprintLong);
    sb.append(", featureId=");
    sb.append(featureIdString);
    sb.append(", mid=");
    sb.append(midString);
    sb.append(", representationInfo=");
    sb.append(representationInfoString);
    sb.append(", isSelectableRepresentation=");
    sb.append(isSelectableRepresentationBoolean);
    sb.append(", multiRepresentationInstances=");
    sb.append(multiRepresentationInstancesString);
    sb.append(", placeResolverKey=");
    sb.append(placeResolverKeyString);
    sb.append(", position=");
    sb.append(positionString);
    sb.append(", minZoomLevel=");
    sb.append(minZoomLevelFloat);
    sb.append(", maxZoomLevel=");
    sb.append(maxZoomLevelFloat);
    sb.append(", featureCase=");
    sb.append(featureCaseString);
    sb.append(", isPrimaryInvisibleHackForBeck=");
    sb.append(isPrimaryInvisibleHackForBeckBoolean);
    sb.append(", isSelectedPlacemark=");
    sb.append(isSelectedPlacemarkBoolean);
    sb.append(", isSplatted=");
    sb.append(isSplattedBoolean);
    sb.append(", isSdkInfoWindow=");
    sb.append(isSdkInfoWindowBoolean);
    sb.append(", isInjectedHotel=");
    sb.append(isInjectedHotelBoolean);
    sb.append(", isSearchNearbyPoi=");
    sb.append(isSearchNearbyPoiBoolean);
    sb.append(", renderWhileOffscreen=");
    sb.append(renderWhileOffscreenBoolean);
    sb.append(", isNavigationPoi=");
    sb.append(isNavigationPoiBoolean);
    sb.append(", useGoogleMapPickHandler=");
    sb.append(useGoogleMapPickHandlerBoolean);
    sb.append(", isSuitableForTransitDepartureBoard=");
    sb.append(isSuitableForTransitDepartureBoardBoolean);
    sb.append(", isSearchResult=");
    sb.append(isSearchResultBoolean);
    sb.append(", isAd=");
    sb.append(isAdBoolean);
    sb.append(", isCounterfactual=");
    sb.append(isCounterfactualBoolean);
    sb.append(", isMajorEvent=");
    sb.append(isMajorEventBoolean);
    sb.append(", loggedFeature=");
    sb.append(loggedFeatureString);
    sb.append(", styleTableData=");
    sb.append(styleTableDataString);
    sb.append(", zoomForDedupe=");
    sb.append(zoomForDedupeInt);
    sb.append(", topLevelNamedStyle=");
    sb.append(topLevelNamedStyleString);
    sb.append(", hasInteractivityMetadata=");
    sb.append(hasInteractivityMetadataBoolean);
    sb.append(", hasAdMetadata=");
    sb.append(hasAdMetadataBoolean);
    sb.append(", hasPromotedPlacesLoggingMetadata=");
    sb.append(hasPromotedPlacesLoggingMetadataBoolean);
    sb.append(", loggingMetadata=");
    sb.append(loggingMetadataString);
    sb.append(", hasIncidentMetadata=");
    sb.append(hasIncidentMetadataBoolean);
    sb.append(", hasStreetViewMetadata=");
    sb.append(hasStreetViewMetadataBoolean);
    sb.append(", isMyMapsLabel=");
    sb.append(isMyMapsLabelBoolean);
    sb.append(", isTrafficIncident=");
    sb.append(isTrafficIncidentBoolean);
    sb.append(", tertiaryLabel=");
    sb.append(tertiaryLabelString);
    sb.append(", isSdkInjected=");
    sb.append(isSdkInjectedBoolean);
    sb.append(", zoomOverrides=");
    sb.append(zoomOverridesString);
    sb.append(", tileCoord=");
    sb.append(tileCoordString);
    // The closing brace ends the output. Nothing is cached, so each call rebuilds the string from
    // the current field values.
    sb.append("}");
    return sb.toString();
  }
  
  /**
   * A() through S() return boolean flags, but the letters do not follow field order. For example,
   * A() is hasStreetViewMetadata while the other has* flags are w() through z().
   */
  @Override
  public final boolean A() {
    return this.hasStreetViewMetadata;
  }
  
  /**
   * Returns isAd as stored. The constructor does not relate it to hasAdMetadata, which w()
   * returns, so the two can differ.
   */
  @Override
  public final boolean B() {
    return this.isAd;
  }
  
  @Override
  public final boolean C() {
    return this.isCounterfactual;
  }
  
  @Override
  public final boolean D() {
    return this.isInjectedHotel;
  }
  
  @Override
  public final boolean E() {
    return this.isMajorEvent;
  }
  
  @Override
  public final boolean F() {
    return this.isMyMapsLabel;
  }
  
  @Override
  public final boolean G() {
    return this.isNavigationPoi;
  }
  
  @Override
  public final boolean H() {
    return this.isPrimaryInvisibleHackForBeck;
  }
  
  @Override
  public final boolean I() {
    return this.isSdkInfoWindow;
  }
  
  @Override
  public final boolean J() {
    return this.isSdkInjected;
  }
  
  @Override
  public final boolean K() {
    return this.isSearchNearbyPoi;
  }
  
  @Override
  public final boolean L() {
    return this.isSearchResult;
  }
  
  /**
   * Returns isSelectableRepresentation. This accessor is independent of representationInfo, which
   * q() returns and which may hold any value.
   */
  @Override
  public final boolean M() {
    return this.isSelectableRepresentation;
  }
  
  @Override
  public final boolean N() {
    return this.isSelectedPlacemark;
  }
  
  @Override
  public final boolean O() {
    return this.isSplatted;
  }
  
  @Override
  public final boolean P() {
    return this.isSuitableForTransitDepartureBoard;
  }
  
  @Override
  public final boolean Q() {
    return this.isTrafficIncident;
  }
  
  @Override
  public final boolean R() {
    return this.renderWhileOffscreen;
  }
  
  @Override
  public final boolean S() {
    return this.useGoogleMapPickHandler;
  }
  
  /**
   * a() is the maximum zoom and b() the minimum, the reverse of their field order, so callers must
   * not swap them.
   */
  @Override
  public final float a() {
    return this.maxZoomLevel;
  }
  
  @Override
  public final float b() {
    return this.minZoomLevel;
  }
  
  /**
   * Returns the style namespace index as passed in, with no range check.
   */
  @Override
  public final int c() {
    return this.styleNamespaceIndex;
  }
  
  /**
   * Returns zoomForDedupe, an int, unlike the float min and max zoom levels.
   */
  @Override
  public final int d() {
    return this.zoomForDedupe;
  }
  
  /**
   * Returns the fprint long as stored.
   */
  @Override
  public final long e() {
    return this.fprint;
  }
  
  @Override
  public final com.google.android.libraries.geo.mapcore.api.model.h_2 f() {
    return this.featureId;
  }
  
  @Override
  public final cl_2 g() {
    return this.position;
  }
  
  /**
   * Can return null, because the constructor does not check styleTableData.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.sy.w_2.a_2 i() {
    return this.styleTableData;
  }
  
  /**
   * Can return null, because the constructor does not check tileCoord.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.sy.ar.b_2 j() {
    return this.tileCoord;
  }
  
  /**
   * k() through s() return the at wrappers as stored. The wrappers are never null, and the
   * accessors never unwrap them.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aeo.aj_2> k() {
    return this.loggedFeature;
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.ael.e> l() {
    return this.loggingMetadata;
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.aae.at<java.lang.String> m() {
    return this.mid;
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.aae.at<List<em_2>> n() {
    return this.multiRepresentationInstances;
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aef.bf> o() {
    return this.originalRenderOp;
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.aae.at<java.lang.String> p() {
    return this.placeResolverKey;
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.aae.at<eo_2> q() {
    return this.representationInfo;
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aek.m_2> r() {
    return this.tertiaryLabel;
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.aae.at<java.lang.Object> s() {
    return this.zoomOverrides;
  }
  
  /**
   * Returns the current render op, never null. The original one comes from o(), wrapped.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.aef.bf t() {
    return this.renderOp;
  }
  
  /**
   * Returns topLevelNamedStyle, never null.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.aef.bn_2 u() {
    return this.topLevelNamedStyle;
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.aek.f_2.a_2 v() {
    return this.featureCase;
  }
  
  /**
   * w() through z() return the has*Metadata flags in the order hasAdMetadata, hasIncidentMetadata,
   * hasInteractivityMetadata, hasPromotedPlacesLoggingMetadata.
   */
  @Override
  public final boolean w() {
    return this.hasAdMetadata;
  }
  
  @Override
  public final boolean x() {
    return this.hasIncidentMetadata;
  }
  
  @Override
  public final boolean y() {
    return this.hasInteractivityMetadata;
  }
  
  @Override
  public final boolean z() {
    return this.hasPromotedPlacesLoggingMetadata;
  }
}
