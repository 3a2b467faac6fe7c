/*
 * An immutable value holds the metadata of one traffic incident and implements the abstract
 * accessors of c_2, each returning one stored field. That covers the incident id, caption and
 * schedule texts, tracking strings, moderation counts and several b_2-wrapped protos. Callers go
 * through the public constructor, whose trailing byte is dropped before it delegates to the
 * private one. equals compares against any c_2 through its accessors, and hashCode mixes the same
 * fields in the same order. toString prints every field with a label, and k() passes this instance
 * to the a_2 constructor of this package.
 */
package com.google.android.libraries.navigation.internal.wb;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.places.at;
import com.google.android.libraries.navigation.internal.routing2.ab_2;
import com.google.android.libraries.navigation.internal.routing2.ar;
import com.google.android.libraries.navigation.internal.routing2.aw;
import com.google.android.libraries.navigation.internal.routing2.bb_2;
import com.google.android.libraries.navigation.internal.routing2.e;
import com.google.android.libraries.navigation.internal.ln.b_2;

final class TrafficIncidentMetadataValue extends c_2 {

  /**
   * Compared first in equals and folded from 64 to 32 bits in hashCode; unlike most fields, it is
   * a primitive and can never be null.
   */
  private final long incidentId;

  /**
   * Dereferenced without a null check in both equals and hashCode, so it must be non-null for
   * either method to return normally.
   */
  private final String captionText;

  private final String shortCaptionText;

  private final String freetext;

  private final String scheduleText;

  private final String eventMid;

  private final String infoSheetIconUrl;

  /**
   * Compared with equals and hashed with hashCode, and rendered through String.valueOf in
   * toString, so null prints as "null".
   */
  private final ar type;

  private final boolean isAlongTheRoute;

  private final String trackingEi;

  private final String trackingVed;

  private final boolean isUserModerationEnabled;

  private final String moderationQuestionText;

  /**
   * Boxed rather than primitive, so an absent count is null; equals treats two null counts as
   * equal and hashCode contributes 0 for null.
   */
  private final Long confirmCount;

  private final Long denyCount;

  private final String userModerationText;

  private final aw.i_2.a_2 audioAlertMethod;

  private final b_2<com.google.android.libraries.navigation.internal.abu.a_2> wrappedDelayProto;

  private final b_2<com.google.android.libraries.navigation.internal.abu.a_2> wrappedAgeProto;

  private final b_2<com.google.android.libraries.navigation.internal.abu.a_2> wrappedLastUpdateTimeProto;

  private final b_2<com.google.android.libraries.navigation.internal.abu.a_2> wrappedLastReportTimeProto;

  /**
   * Compared by raw bit pattern in equals rather than with ==, so the float semantics of this
   * field differ from ordinary numeric comparison.
   */
  private final float speedMetersPerSecond;

  private final boolean shouldHaveIcon;

  private final b_2<ab_2> wrappedDistanceProto;

  private final b_2<bb_2> wrappedAttributionProto;

  private final b_2<e> wrappedAudioComponentProto;

  private final b_2<at> wrappedMoreInfoLinkProto;

  /**
   * A dq of wrapped protos compared and hashed as a whole through the dq's own equals and
   * hashCode, so element order matters as far as dq defines it.
   */
  private final dq<b_2<com.google.android.libraries.navigation.internal.aey.d.a_2>> wrappedDynamicClosureProtos;

  private TrafficIncidentMetadataValue(
      long incidentId,
      String captionText,
      String shortCaptionText,
      String freetext,
      String scheduleText,
      String eventMid,
      String infoSheetIconUrl,
      ar type,
      boolean isAlongTheRoute,
      String trackingEi,
      String trackingVed,
      boolean isUserModerationEnabled,
      String moderationQuestionText,
      Long confirmCount,
      Long denyCount,
      String userModerationText,
      aw.i_2.a_2 audioAlertMethod,
      b_2<com.google.android.libraries.navigation.internal.abu.a_2> wrappedDelayProto,
      b_2<com.google.android.libraries.navigation.internal.abu.a_2> wrappedAgeProto,
      b_2<com.google.android.libraries.navigation.internal.abu.a_2> wrappedLastUpdateTimeProto,
      b_2<com.google.android.libraries.navigation.internal.abu.a_2> wrappedLastReportTimeProto,
      float speedMetersPerSecond,
      boolean shouldHaveIcon,
      b_2<ab_2> wrappedDistanceProto,
      b_2<bb_2> wrappedAttributionProto,
      b_2<e> wrappedAudioComponentProto,
      b_2<at> wrappedMoreInfoLinkProto,
      dq<b_2<com.google.android.libraries.navigation.internal.aey.d.a_2>> wrappedDynamicClosureProtos) {
    // Every argument is stored by reference as given, with no validation, copying or null checks,
    // so any nullability rule comes from the callers.
    this.incidentId = incidentId;
    this.captionText = captionText;
    this.shortCaptionText = shortCaptionText;
    this.freetext = freetext;
    this.scheduleText = scheduleText;
    this.eventMid = eventMid;
    this.infoSheetIconUrl = infoSheetIconUrl;
    this.type = type;
    this.isAlongTheRoute = isAlongTheRoute;
    this.trackingEi = trackingEi;
    this.trackingVed = trackingVed;
    this.isUserModerationEnabled = isUserModerationEnabled;
    this.moderationQuestionText = moderationQuestionText;
    this.confirmCount = confirmCount;
    this.denyCount = denyCount;
    this.userModerationText = userModerationText;
    this.audioAlertMethod = audioAlertMethod;
    this.wrappedDelayProto = wrappedDelayProto;
    this.wrappedAgeProto = wrappedAgeProto;
    this.wrappedLastUpdateTimeProto = wrappedLastUpdateTimeProto;
    this.wrappedLastReportTimeProto = wrappedLastReportTimeProto;
    this.speedMetersPerSecond = speedMetersPerSecond;
    this.shouldHaveIcon = shouldHaveIcon;
    this.wrappedDistanceProto = wrappedDistanceProto;
    this.wrappedAttributionProto = wrappedAttributionProto;
    this.wrappedAudioComponentProto = wrappedAudioComponentProto;
    this.wrappedMoreInfoLinkProto = wrappedMoreInfoLinkProto;
    this.wrappedDynamicClosureProtos = wrappedDynamicClosureProtos;
  }

  /**
   * Any c_2 is accepted, not only this class, so the other side is read through its accessors. Two
   * instances of different c_2 implementations compare equal when all accessors agree. Nullable
   * fields match when both sides are null. captionText is the exception: it is dereferenced
   * directly and must be non-null.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // instanceof also rejects null, so equals(null) reaches the final return false without
    // touching any accessor.
    if (obj instanceof c_2) {
      c_2 other = (c_2) obj;
      return this.incidentId == other.b()
          && this.captionText.equals(other.q())
          && (this.shortCaptionText == null ? other.x() == null
            : this.shortCaptionText.equals(other.x()))
          && (this.freetext == null ? other.t() == null
            : this.freetext.equals(other.t()))
          && (this.scheduleText == null ? other.w() == null
            : this.scheduleText.equals(other.w()))
          && (this.eventMid == null ? other.s() == null
            : this.eventMid.equals(other.s()))
          && (this.infoSheetIconUrl == null ? other.u() == null
            : this.infoSheetIconUrl.equals(other.u()))
          && (this.type == null ? other.m() == null
            : this.type.equals(other.m()))
          && this.isAlongTheRoute == other.A()
          && (this.trackingEi == null ? other.r() == null
            : this.trackingEi.equals(other.r()))
          && (this.trackingVed == null ? other.z() == null
            : this.trackingVed.equals(other.z()))
          && this.isUserModerationEnabled == other.B()
          && (this.moderationQuestionText == null ? other.v() == null
            : this.moderationQuestionText.equals(other.v()))
          && (this.confirmCount == null ? other.o() == null
            : this.confirmCount.equals(other.o()))
          && (this.denyCount == null ? other.p() == null
            : this.denyCount.equals(other.p()))
          && (this.userModerationText == null ? other.y() == null
            : this.userModerationText.equals(other.y()))
          && (this.audioAlertMethod == null ? other.n() == null
            : this.audioAlertMethod.equals(other.n()))
          && (this.wrappedDelayProto == null ? other.f() == null
            : this.wrappedDelayProto.equals(other.f()))
          && (this.wrappedAgeProto == null ? other.c() == null
            : this.wrappedAgeProto.equals(other.c()))
          && (this.wrappedLastUpdateTimeProto == null 
            ? other.i() == null
            : this.wrappedLastUpdateTimeProto.equals(other.i()))
          && (this.wrappedLastReportTimeProto == null
            ? other.h() == null
            : this.wrappedLastReportTimeProto.equals(other.h()))
          && Float.floatToIntBits(this.speedMetersPerSecond)
            == Float.floatToIntBits(other.a())
          && this.shouldHaveIcon == other.C()
          && (this.wrappedDistanceProto == null ? other.g() == null
              : this.wrappedDistanceProto.equals(other.g()))
          && (this.wrappedAttributionProto == null ? other.d() == null
            : this.wrappedAttributionProto.equals(other.d()))
          && (this.wrappedAudioComponentProto == null 
              ? other.e() == null
                      : this.wrappedAudioComponentProto.equals(other.e()))
          && (this.wrappedMoreInfoLinkProto == null ? other.j() == null
            : this.wrappedMoreInfoLinkProto.equals(other.j()))
          && (this.wrappedDynamicClosureProtos == null 
            ? other.l() == null
                  : this.wrappedDynamicClosureProtos.equals(other.l()));
    }
    // Reached for null or any object that is not a c_2, whatever its field values.
    return false;
  }

  /**
   * The multiply-by-1000003 mixing folds each field into h in the same order that equals checks
   * them. Objects equal under equals therefore produce equal hashes, provided the other c_2 uses
   * the same scheme.
   */
  @Override
  public final int hashCode() {
    // The long is folded into an int by XORing its high and low halves. For incidentId
    // 0x1_0000_0002, l >>> 32 is 1, l ^ 1 is 0x1_0000_0003, and the int cast keeps 3.
    long l = this.incidentId;
    // The seed 1000003 is XORed in before the first multiply. Because captionText.hashCode() is
    // called unguarded, a null caption throws here.
    int h = (((((int) (l ^ l >>> 32)) ^ 1000003) * 1000003) ^ this.captionText.hashCode())
        * 1000003;
    // Null nullable fields contribute 0 before the multiply, so a null and an empty-hashing value
    // can collide, which equals then separates.
    h = (h ^ (this.shortCaptionText == null ? 0 : this.shortCaptionText.hashCode())) * 1000003;
    h = (h ^ (this.freetext == null ? 0 : this.freetext.hashCode())) * 1000003;
    h = (h ^ (this.scheduleText == null ? 0 : this.scheduleText.hashCode())) * 1000003;
    h = (h ^ (this.eventMid == null ? 0 : this.eventMid.hashCode())) * 1000003;
    h = (h ^ (this.infoSheetIconUrl == null ? 0 : this.infoSheetIconUrl.hashCode())) * 1000003;
    h = (h ^ (this.type == null ? 0 : this.type.hashCode())) * 1000003;
    // Booleans map to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h = (h ^ (this.isAlongTheRoute ? 1231 : 1237)) * 1000003;
    h = (h ^ (this.trackingEi == null ? 0 : this.trackingEi.hashCode())) * 1000003;
    h = (h ^ (this.trackingVed == null ? 0 : this.trackingVed.hashCode())) * 1000003;
    h = (h ^ (this.isUserModerationEnabled ? 1231 : 1237)) * 1000003;
    h = (h ^ (this.moderationQuestionText == null ? 0 : this.moderationQuestionText.hashCode()))
        * 1000003;
    h = (h ^ (this.confirmCount == null ? 0 : this.confirmCount.hashCode())) * 1000003;
    h = (h ^ (this.denyCount == null ? 0 : this.denyCount.hashCode())) * 1000003;
    h = (h ^ (this.userModerationText == null ? 0 : this.userModerationText.hashCode()))
        * 1000003;
    h = (h ^ (this.audioAlertMethod == null ? 0 : this.audioAlertMethod.hashCode())) * 1000003;
    h = (h ^ (this.wrappedDelayProto == null ? 0 : this.wrappedDelayProto.hashCode())) * 1000003;
    h = (h ^ (this.wrappedAgeProto == null ? 0 : this.wrappedAgeProto.hashCode())) * 1000003;
    h = (h ^ (this.wrappedLastUpdateTimeProto == null ? 0 
            : this.wrappedLastUpdateTimeProto.hashCode())) * 1000003;
    h = (h ^ (this.wrappedLastReportTimeProto == null ? 0 
            : this.wrappedLastReportTimeProto.hashCode())) * 1000003;
    // Hashing the float's raw bits keeps hashCode consistent with equals, which also compares
    // bits. Equal bit patterns always give equal hashes.
    h = (h ^ Float.floatToIntBits(this.speedMetersPerSecond)) * 1000003;
    // The operands are written in reversed form, but the mapping is still true to 1231 and false
    // to 1237, matching the two boolean steps above.
    h = (h ^ (!this.shouldHaveIcon ? 1237 : 1231)) * 1000003;
    h = (h ^ (this.wrappedDistanceProto == null ? 0 : this.wrappedDistanceProto.hashCode()))
        * 1000003;
    h = (h ^ (this.wrappedAttributionProto == null ? 0 : this.wrappedAttributionProto.hashCode()))
        * 1000003;
    h = (h ^ (this.wrappedAudioComponentProto == null ? 0
            : this.wrappedAudioComponentProto.hashCode())) * 1000003;
    h = (h ^ (this.wrappedMoreInfoLinkProto == null ? 0 
        : this.wrappedMoreInfoLinkProto.hashCode())) * 1000003;
    // The last field is XORed in without a trailing multiply, so the result is h after this step.
    // Adding a field after this one means multiplying here again.
    h = (h ^ (this.wrappedDynamicClosureProtos == null ? 0 
            : this.wrappedDynamicClosureProtos.hashCode()));
    return h;
  }

  /**
   * A new a_2 object is created on every call and handed this instance. Nothing is cached, so
   * repeated calls return distinct objects.
   */
  @Override
  public final c_2.a_2 k() {
    return new com.google.android.libraries.navigation.internal.wb.a_2(this);
  }

  /**
   * Object-typed fields go through String.valueOf so that nulls print as "null" instead of
   * throwing. The String fields are appended directly, and StringBuilder also writes "null" for
   * them.
   */
  @Override
  public final String toString() {
    long incidentId = this.incidentId;
    String captionText = this.captionText;
    String shortCaptionText = this.shortCaptionText;
    String freetext = this.freetext;
    String scheduleText = this.scheduleText;
    String eventMid = this.eventMid;
    String infoSheetIconUrl = this.infoSheetIconUrl;
    String typeText = String.valueOf(this.type);
    boolean isAlongTheRoute = this.isAlongTheRoute;
    String trackingEi = this.trackingEi;
    String trackingVed = this.trackingVed;
    boolean isUserModerationEnabled = this.isUserModerationEnabled;
    String moderationQuestionText = this.moderationQuestionText;
    Long confirmCount = this.confirmCount;
    Long denyCount = this.denyCount;
    String userModerationText = this.userModerationText;
    String audioAlertMethodText = String.valueOf(this.audioAlertMethod);
    String delayText = String.valueOf(this.wrappedDelayProto);
    String ageText = String.valueOf(this.wrappedAgeProto);
    String lastUpdateTimeText = String.valueOf(this.wrappedLastUpdateTimeProto);
    String lastReportTimeText = String.valueOf(this.wrappedLastReportTimeProto);
    float speedMetersPerSecond = this.speedMetersPerSecond;
    boolean shouldHaveIcon = this.shouldHaveIcon;
    String distanceText = String.valueOf(this.wrappedDistanceProto);
    String attributionText = String.valueOf(this.wrappedAttributionProto);
    String audioComponentText = String.valueOf(this.wrappedAudioComponentProto);
    String moreInfoLinkText = String.valueOf(this.wrappedMoreInfoLinkProto);
    String dynamicClosuresText = String.valueOf(this.wrappedDynamicClosureProtos);
    // The printed prefix is TrafficIncidentMetadata rather than the class name, and each field
    // follows as a comma-separated label=value pair.
    StringBuilder builder = new StringBuilder("TrafficIncidentMetadata{incidentId=");
    builder.append(incidentId);
    builder.append(", captionText=");
    builder.append(captionText);
    androidx.appcompat.widget.b_2.j(
        builder, ", shortCaptionText=", shortCaptionText, ", freetext=", freetext);
    androidx.appcompat.widget.b_2.j(
        builder, ", scheduleText=", scheduleText, ", eventMid=", eventMid);
    androidx.appcompat.widget.b_2.j(
        builder, ", infoSheetIconUrl=", infoSheetIconUrl, ", type=", typeText);
    builder.append(", isAlongTheRoute=");
    builder.append(isAlongTheRoute);
    // The labels printed for trackingEi and trackingVed are the short names ei and ved, not the
    // field names.
    builder.append(", ei=");
    builder.append(trackingEi);
    builder.append(", ved=");
    builder.append(trackingVed);
    builder.append(", isUserModerationEnabled=");
    builder.append(isUserModerationEnabled);
    builder.append(", moderationQuestionText=");
    builder.append(moderationQuestionText);
    builder.append(", confirmCount=");
    builder.append(confirmCount);
    builder.append(", denyCount=");
    builder.append(denyCount);
    builder.append(", userModerationText=");
    builder.append(userModerationText);
    androidx.appcompat.widget.b_2.j(
        builder, ", audioAlertMethod=", audioAlertMethodText, ", wrappedDelayProto=", delayText);
    androidx.appcompat.widget.b_2.j(
        builder, ", wrappedAgeProto=", ageText, ", wrappedLastUpdateTimeProto=", lastUpdateTimeText);
    builder.append(", wrappedLastReportTimeProto=");
    builder.append(lastReportTimeText);
    builder.append(", speedMetersPerSecond=");
    builder.append(speedMetersPerSecond);
    builder.append(", shouldHaveIcon=");
    builder.append(shouldHaveIcon);
    builder.append(", wrappedDistanceProto=");
    builder.append(distanceText);
    androidx.appcompat.widget.b_2.j(
        builder,
        ", wrappedAttributionProto=",
        attributionText,
        ", wrappedAudioComponentProto=",
        audioComponentText);
    androidx.appcompat.widget.b_2.j(
        builder,
        ", wrappedMoreInfoLinkProto=",
        moreInfoLinkText,
        ", wrappedDynamicClosureProtos=",
        dynamicClosuresText);
    // The closing brace is appended last, after the final pair of labels and values passed to j.
    builder.append("}");
    return builder.toString();
  }

  // Accessible constructor; the trailing byte is ignored and only tells it apart from the private one.
  public TrafficIncidentMetadataValue(
      long incidentId,
      String captionText,
      String shortCaptionText,
      String freetext,
      String scheduleText,
      String eventMid,
      String infoSheetIconUrl,
      ar type,
      boolean isAlongTheRoute,
      String trackingEi,
      String trackingVed,
      boolean isUserModerationEnabled,
      String moderationQuestionText,
      Long confirmCount,
      Long denyCount,
      String userModerationText,
      aw.i_2.a_2 audioAlertMethod,
      b_2 wrappedDelayProto,
      b_2 wrappedAgeProto,
      b_2 wrappedLastUpdateTimeProto,
      b_2 wrappedLastReportTimeProto,
      float speedMetersPerSecond,
      boolean shouldHaveIcon,
      b_2 wrappedDistanceProto,
      b_2 wrappedAttributionProto,
      b_2 wrappedAudioComponentProto,
      b_2 wrappedMoreInfoLinkProto,
      dq wrappedDynamicClosureProtos,
      byte marker) {
    // The parameters are raw b_2 and dq types, forwarded unchanged into the generically typed
    // private constructor. Element types are therefore not checked here, and callers must pass
    // wrappers of the types the accessors declare. The marker byte is not forwarded.
    this(
        incidentId,
        captionText,
        shortCaptionText,
        freetext,
        scheduleText,
        eventMid,
        infoSheetIconUrl,
        type,
        isAlongTheRoute,
        trackingEi,
        trackingVed,
        isUserModerationEnabled,
        moderationQuestionText,
        confirmCount,
        denyCount,
        userModerationText,
        audioAlertMethod,
        wrappedDelayProto,
        wrappedAgeProto,
        wrappedLastUpdateTimeProto,
        wrappedLastReportTimeProto,
        speedMetersPerSecond,
        shouldHaveIcon,
        wrappedDistanceProto,
        wrappedAttributionProto,
        wrappedAudioComponentProto,
        wrappedMoreInfoLinkProto,
        wrappedDynamicClosureProtos);
  }

  /**
   * A, B and C return isAlongTheRoute, isUserModerationEnabled and shouldHaveIcon. equals reads
   * the same accessors from the other object, so each must keep returning its own field.
   */
  @Override
  public final boolean A() {
    return this.isAlongTheRoute;
  }

  @Override
  public final boolean B() {
    return this.isUserModerationEnabled;
  }

  @Override
  public final boolean C() {
    return this.shouldHaveIcon;
  }

  /**
   * Returns the raw float. Two instances compare equal only when these bits match exactly, so NaN
   * equals NaN while 0.0f and -0.0f differ.
   */
  @Override
  public final float a() {
    return this.speedMetersPerSecond;
  }

  /**
   * Returns the primitive id that equals checks first and hashCode folds first.
   */
  @Override
  public final long b() {
    return this.incidentId;
  }

  /**
   * c, f, h and i return the age, delay, last report time and last update time wrappers, which all
   * share the abu a_2 element type. The letters are not in field order, so the mapping has to be
   * read from each body.
   */
  @Override
  public final b_2<com.google.android.libraries.navigation.internal.abu.a_2> c() {
    return this.wrappedAgeProto;
  }

  @Override
  public final b_2<bb_2> d() {
    return this.wrappedAttributionProto;
  }

  @Override
  public final b_2<e> e() {
    return this.wrappedAudioComponentProto;
  }

  @Override
  public final b_2<com.google.android.libraries.navigation.internal.abu.a_2> f() {
    return this.wrappedDelayProto;
  }

  /**
   * Returns the distance wrapper, the only field of element type ab_2. It may be null, since the
   * constructor stores whatever it receives.
   */
  @Override
  public final b_2<ab_2> g() {
    return this.wrappedDistanceProto;
  }

  @Override
  public final b_2<com.google.android.libraries.navigation.internal.abu.a_2> h() {
    return this.wrappedLastReportTimeProto;
  }

  @Override
  public final b_2<com.google.android.libraries.navigation.internal.abu.a_2> i() {
    return this.wrappedLastUpdateTimeProto;
  }

  @Override
  public final b_2<at> j() {
    return this.wrappedMoreInfoLinkProto;
  }

  /**
   * Returns the stored dq itself, not a copy, so callers see the same collection that equals and
   * hashCode use.
   */
  @Override
  public final dq<b_2<com.google.android.libraries.navigation.internal.aey.d.a_2>> l() {
    return this.wrappedDynamicClosureProtos;
  }

  @Override
  public final ar m() {
    return this.type;
  }

  @Override
  public final aw.i_2.a_2 n() {
    return this.audioAlertMethod;
  }

  /**
   * o and p return the confirm and deny counts as boxed Long values, which are null when no count
   * was supplied.
   */
  @Override
  public final Long o() {
    return this.confirmCount;
  }

  @Override
  public final Long p() {
    return this.denyCount;
  }

  /**
   * Returns captionText. Callers comparing through equals rely on this being non-null, because the
   * other instance dereferences it directly.
   */
  @Override
  public final String q() {
    return this.captionText;
  }

  /**
   * r and z return trackingEi and trackingVed, which toString labels ei and ved.
   */
  @Override
  public final String r() {
    return this.trackingEi;
  }

  @Override
  public final String s() {
    return this.eventMid;
  }

  @Override
  public final String t() {
    return this.freetext;
  }

  @Override
  public final String u() {
    return this.infoSheetIconUrl;
  }

  @Override
  public final String v() {
    return this.moderationQuestionText;
  }

  @Override
  public final String w() {
    return this.scheduleText;
  }

  @Override
  public final String x() {
    return this.shortCaptionText;
  }

  @Override
  public final String y() {
    return this.userModerationText;
  }

  /**
   * Returns trackingVed, the last accessor. Like the other String accessors, it may return null
   * because the constructor stores arguments unchecked.
   */
  @Override
  public final String z() {
    return this.trackingVed;
  }
}
