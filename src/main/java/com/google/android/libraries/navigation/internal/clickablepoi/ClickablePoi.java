/*
 * Turns a map feature into one of three clickable point-of-interest types. create reads the
 * feature's metadata and entity extensions, its label data and its placemark data. It returns an
 * EntityPoi when an entity can be built, a TitledPoi when the feature details qualify, and
 * otherwise a ClickablePoi holding label, alias, ranking and placement values. Details, label spec
 * and log details are held in ln.b_2 wrappers and unwrapped with a default instance by getDetails
 * and getLogDetails.
 */
package com.google.android.libraries.navigation.internal.clickablepoi;

import com.google.android.libraries.geo.mapcore.api.model.h_2;
import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.abe.n_2;
import com.google.android.libraries.navigation.internal.polyline.ad_2;
import com.google.android.libraries.navigation.internal.polyline.as;
import com.google.android.libraries.navigation.internal.polyline.bf;
import com.google.android.libraries.navigation.internal.polyline.l_2;
import com.google.android.libraries.navigation.internal.polyline.z_2;
import com.google.android.libraries.navigation.internal.aek.j_2;
import com.google.android.libraries.navigation.internal.places.aj_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.labels.m_2;
import com.google.android.libraries.navigation.internal.style2.bi_2;

/** A clickable point of interest built from a map feature. */
public final class ClickablePoi extends PoiBase {
  /** The viewport of the place. */
  private final s_2 viewport;

  /** The feature details for the place. */
  private final com.google.android.libraries.navigation.internal.ln.b_2<as> lazyDetails;
  /**
   * Null when the label source equals the default a_2.a; otherwise built from that source.
   */
  public final com.google.android.libraries.navigation.internal.sy.f_2 aliasInfo;
  /**
   * Null when the feature has no label info.
   */
  public final bi_2 category;

  /**
   * Wraps the label spec from m_2.g(feature).
   */
  private final com.google.android.libraries.navigation.internal.ln.b_2<z_2> lazyLocation;

  /** The alias type of the place. */
  private final com.google.android.libraries.navigation.internal.aes.c_2 aliasType;

  /**
   * Read from the metadata's j_2 when metadata.c is 5, and from the default j_2.a otherwise.
   */
  private final Long rankingScore;
  private final com.google.android.libraries.navigation.internal.sd.f_2 placeTypeInfo;

  /**
   * The label position from m_2.b(feature).
   */
  public final h_2 coordinates;

  /** Logging details of the place. */
  private final com.google.android.libraries.navigation.internal.ln.b_2<com.google.android.libraries.navigation.internal.ael.e> lazyLogDetails;

  /**
   * Set from m_2.x(feature).
   */
  private final boolean hasMetadata;

  /**
   * isAdvertised comes from placemarkInfo.c; isSponsored is true only when the details differ from
   * the default ad_2.Q.b and details.n is set.
   */
  private final boolean isAdvertised;
  private final boolean isSponsored;

  private ClickablePoi(String name, com.google.android.libraries.geo.mapcore.api.model.z_2 loc, s_2 viewport,
      as details, com.google.android.libraries.navigation.internal.sy.f_2 aliasInfo, bi_2 category, z_2 location,
      com.google.android.libraries.navigation.internal.ael.d featureInfo,
      com.google.android.libraries.navigation.internal.aes.c_2 aliasType, Long rankingScore,
      com.google.android.libraries.navigation.internal.sd.f_2 placeTypeInfo, h_2 coordinates,
      com.google.android.libraries.navigation.internal.ael.e label,
      l_2 record,
      boolean hasMetadata, boolean isAdvertised, boolean hasPhoneNumber,
      boolean isDestinationRefinement, boolean isSponsored,
      String extraLabel, n_2 extraInfo, com.google.android.libraries.navigation.internal.ms.d features) {
    // Name, location and feature set go to PoiBase, which serves getLocation and getFeatures.
    super(name, loc, features);
    this.viewport = viewport;
    // Wrapped with ln.b_2.b; getDetails unwraps it and falls back to a default instance.
    this.lazyDetails = com.google.android.libraries.navigation.internal.ln.b_2.b(details);
    this.aliasInfo = aliasInfo;
    this.category = category;
    this.lazyLocation = com.google.android.libraries.navigation.internal.ln.b_2.b(location);
    com.google.android.libraries.navigation.internal.ln.b_2.b(featureInfo);
    this.aliasType = aliasType;
    this.rankingScore = rankingScore;
    this.placeTypeInfo = placeTypeInfo;
    this.coordinates = coordinates;
    this.lazyLogDetails = com.google.android.libraries.navigation.internal.ln.b_2.b(label);
    com.google.android.libraries.navigation.internal.ln.b_2.b(record);
    this.hasMetadata = hasMetadata;
    this.isAdvertised = isAdvertised;
    this.isSponsored = isSponsored;
  }

  /**
   * Checks run in a fixed order: entity first, then titled, then point, and the first match
   * returns. Label values are read before any of these checks, so every branch can use them.
   */
  public static ClickablePoiSource create(bf feature,
      com.google.android.libraries.geo.mapcore.api.model.z_2 location,
      at<com.google.android.libraries.navigation.internal.ms.d> features) {
    // Starts as the default instance and is replaced only when the feature carries the metadata
    // extension.
    com.google.android.libraries.navigation.internal.aek.f_2 metadata =
        com.google.android.libraries.navigation.internal.aek.f_2.a;
    ap_2.h_2<bf, com.google.android.libraries.navigation.internal.aek.f_2> metadataExtension =
        com.google.android.libraries.navigation.internal.aek.d.a;
    // Extension read pattern, repeated below for entity and record: check the extension against
    // the feature, test whether feature.v holds it, then read the raw value. A null value becomes
    // the extension's default (b); otherwise a(value) converts it.
    ap_2.h_2 metadataCheck = ap_2.a(metadataExtension);
    feature.a(metadataCheck);
    if (feature.v.c(metadataCheck.d)) {
      ap_2.h_2 metadataLite = ap_2.a(metadataExtension);
      feature.a(metadataLite);
      Object value = feature.v.a(metadataLite.d);
      metadata = (com.google.android.libraries.navigation.internal.aek.f_2)
          (value == null ? metadataLite.b : metadataLite.a(value));
    }

    // May be null; the viewport step below checks for that before using it.
    j_2 placemarkInfo = m_2.i(feature);

    h_2 labelLatLng = m_2.b(feature);

    com.google.android.libraries.navigation.internal.ael.e labelLayout = m_2.l(feature);
    String labelDisplayText = m_2.b((com.google.android.libraries.navigation.internal.aef.bi_2) feature);
    com.google.android.libraries.navigation.internal.ael.c_2 labelInfo = m_2.j(feature);
    com.google.android.libraries.navigation.internal.aem.a_2 labelSource = m_2.m(feature);

    as details = m_2.a((com.google.android.libraries.navigation.internal.aef.bi_2) feature);

    // The location's own viewport is used unless placemark coordinates replace it.
    s_2 viewport = location.d0();

    // Placemark coordinates, when present, replace the feature location.
    if (placemarkInfo != null && (placemarkInfo.b & 0x20) != 0) {
      // Runs only when placemarkInfo is present with bit 0x20 of its b field set; a null h falls
      // back to the default b_2 instance.
      com.google.android.libraries.navigation.internal.adg.b_2 llp = placemarkInfo.h;
      com.google.android.libraries.navigation.internal.adg.b_2 default_instance =
          com.google.android.libraries.navigation.internal.adg.b_2.a;
      if (llp == null) {
        llp = default_instance;
      }

      // Builds the viewport from llp.d and llp.c, in that order.
      viewport = (llp == null) ?
          null :
          new s_2(llp.d, llp.c);
    }

    // A feature carrying an entity becomes an entity poi.
    ap_2.h_2<bf, com.google.android.libraries.navigation.internal.agl.a_2.a_3> entityExtension = ad_2.F;
    // When wb.c_2.a builds an entity, an EntityPoi is returned at once and the remaining checks
    // are skipped.
    ap_2.h_2 entityCheck = ap_2.a(entityExtension);
    feature.a(entityCheck);
    if (feature.v.c(entityCheck.d)) {
      ap_2.h_2 entityLite = ap_2.a(entityExtension);
      feature.a(entityLite);
      Object value = feature.v.a(entityLite.d);
      com.google.android.libraries.navigation.internal.wb.c_2 entity =
          com.google.android.libraries.navigation.internal.wb.c_2.a(
              (com.google.android.libraries.navigation.internal.agl.a_2.a_3)
                  (value == null ? entityLite.b : entityLite.a(value)));
      // A null entity falls through to the titled and point cases.
      if (entity != null) {
        return new EntityPoi(location, entity, features.b());
      }
    }

    // Details with attributes make a titled poi.
    if (m_2.t(feature)
            && !details.equals(ad_2.Q.b)
            && !details.f.isEmpty()) {
      // Reached only when m_2.t(feature) holds, the details are not the default ad_2.Q.b and
      // details.f is non-empty. The label display text and details.c, d and f become the
      // TitledPoi's strings.
      return new TitledPoi(labelDisplayText,
                           location,
                           details.c,
                           details.d,
                           details.f,
                           features.b());
    }

    // If we come to here it will be a regular point poi
    com.google.android.libraries.navigation.internal.sy.f_2 aliasInfo =
        labelSource.equals(com.google.android.libraries.navigation.internal.aem.a_2.a) ? null :
        com.google.android.libraries.navigation.internal.sy.f_2.a(labelSource);
    // Both aliasInfo and category may be null in the resulting ClickablePoi.
    bi_2 category = labelInfo != null ? bi_2.a(labelInfo) :
        null;
    z_2 labelSpec = m_2.g(feature);
    com.google.android.libraries.navigation.internal.ael.d featureInfo = m_2.k(feature);
    // Alias type and ranking score use the metadata's j_2 only when metadata.c is 5, and the
    // defaults in j_2.a otherwise.
    com.google.android.libraries.navigation.internal.aes.c_2 aliasType =
        com.google.android.libraries.navigation.internal.aes.c_2.a(
            (metadata.c == 5 ? (j_2) metadata.d : j_2.a).d);
    // A code that c_2.a does not recognise becomes UNKNOWN_ALIAS_TYPE, so aliasType is never null.
    if (aliasType == null) {
      aliasType = com.google.android.libraries.navigation.internal.aes.c_2.UNKNOWN_ALIAS_TYPE;
    }
    Long rankingScore = (metadata.c == 5 ? (j_2) metadata.d : j_2.a).e;
    com.google.android.libraries.navigation.internal.sd.f_2 placeTypeInfo =
        com.google.android.libraries.navigation.internal.sd.f_2.a(m_2.d(feature));
    // Read with the same extension pattern; null when the feature lacks it.
    ap_2.h_2<bf, l_2> recordExtension = ad_2.aa;
    ap_2.h_2 recordCheck = ap_2.a(recordExtension);
    feature.a(recordCheck);
    l_2 record;
    if (feature.v.c(recordCheck.d)) {
      ap_2.h_2 recordLite = ap_2.a(recordExtension);
      feature.a(recordLite);
      Object value = feature.v.a(recordLite.d);
      record = (l_2) (value == null ? recordLite.b : recordLite.a(value));
    } else {
      record = null;
    }
    // Flag sources by argument position: hasMetadata from m_2.x, isAdvertised from
    // placemarkInfo.c, then metadata.c == 4, m_2.r(feature), the isSponsored test, and
    // placemarkInfo.g and f.
    return new ClickablePoi(labelDisplayText,
                            location,
                            viewport,
                            details,
                            aliasInfo,
                            category,
                            labelSpec,
                            featureInfo,
                            aliasType,
                            rankingScore,
                            placeTypeInfo,
                            labelLatLng,
                            labelLayout,
                            record,
                            m_2.x(feature),
                            placemarkInfo.c,
                            metadata.c == 4,
                            m_2.r(feature),
                            !details.equals(ad_2.Q.b) && details.n,
                            placemarkInfo.g,
                            n_2.a(placemarkInfo.f),
                            features.b());
  }

  /** Returns the logging details of this POI. */
  private final com.google.android.libraries.navigation.internal.ael.e getLogDetails() {
    // Unwraps lazyLogDetails with ln.b_2.a, passing the result of a(ap_2.g_2.g, null) on the
    // default instance and the default instance itself.
    com.google.android.libraries.navigation.internal.ael.e defaultDetails =
        com.google.android.libraries.navigation.internal.ael.e.a;
    return com.google.android.libraries.navigation.internal.ln.b_2.a(
        this.lazyLogDetails, (cn_2) defaultDetails.a(ap_2.g_2.g, null), defaultDetails);
  }

  /** Describes the logged feature for debugging output. */
  private final String describeLoggedFeature() {
    // Gives "" when there are no log details; a null label.c becomes aj_2.d_3 so f and q always
    // print, as in "logged_feature: { fprint: F,establishment_type_id: Q }".
    com.google.android.libraries.navigation.internal.ael.e label = getLogDetails();
    if (label == null) {
      return "";
    }
    aj_2 annotation = label.c;
    if (annotation == null) {
      annotation = aj_2.d_3;
    }
    return "logged_feature: { fprint: " + annotation.f
           + ",establishment_type_id: " + annotation.q
           + " }";
  }

  @Override
  public String toString() {
    // Wrapped fields print as their wrappers, not as unwrapped values.
    return "ClickablePoi("
                         + name + ", "
                         + getLocation() + ", "
                         + viewport + ", "
                         + lazyDetails + ", "
                         + aliasInfo + ", "
                         + category + ", "
                         + lazyLocation + ", "
                         + aliasType + ", "
                         + rankingScore + ", "
                         + placeTypeInfo + ", "
                         + coordinates + ", "
                         + describeLoggedFeature() + ", "
                         + hasMetadata + ", "
                         + isAdvertised + ", "
                         + isSponsored + ")";
  }

  /** Returns the feature's details. */
  public as getDetails() {
    as defaultDetails = as.a;
    // Unwraps lazyDetails the same way getLogDetails does, with as.a as the default.
    return com.google.android.libraries.navigation.internal.ln.b_2.a(
        this.lazyDetails, (cn_2) defaultDetails.a(ap_2.g_2.g, null), defaultDetails);
  }
}
