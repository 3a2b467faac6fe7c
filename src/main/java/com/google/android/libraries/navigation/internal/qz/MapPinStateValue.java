/*
 * Immutable value form of MapPinState: one final field per property, set once in the constructor
 * and returned unchanged by its getter. equals and hashCode cover all sixteen properties. They
 * allow null only for icon and primaryVeType and dereference every other reference directly.
 * equals accepts any MapPinState implementation by reading the other object's getters. toBuilder
 * hands the values back to a MapPinStateBuilder so that a modified copy can be built.
 */
package com.google.android.libraries.navigation.internal.qz;

import android.graphics.Bitmap;

import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.clientinfo.ai_2;
import com.google.android.libraries.navigation.internal.polyline.co_2;

final class MapPinStateValue extends MapPinState {
  private final s_2 position;
  private final PinType pinType;
  private final long fprint;
  private final at<String> mid;
  private final int ordinal;
  private final boolean anchorAtBottom;
  private final MapPinState.DrawOrder drawOrder;
  /**
   * May be null; equals, hashCode and toString each handle the null case.
   */
  private final Bitmap icon;
  private final Integer iconNamedStyleId;
  private final Integer layoutNamedStyleId;
  private final dq<com.google.android.libraries.navigation.internal.sd.e> indoorLevelReferences;
  /**
   * May be null, handled the same way as icon.
   */
  private final ai_2.a_2 primaryVeType;
  private final boolean searchResult;
  private final int imprecisionCircleInMeters;
  private final Integer imprecisionCircleNamedStyleId;
  private final at<co_2> annotationTarget;

  /**
   * Stores the arguments without checks; the only null checks for required references are in
   * MapPinStateBuilder.build.
   */
  private MapPinStateValue(
      s_2 position,
      PinType pinType,
      long fprint,
      at<String> mid,
      int ordinal,
      boolean anchorAtBottom,
      MapPinState.DrawOrder drawOrder,
      Bitmap icon,
      Integer iconNamedStyleId,
      Integer layoutNamedStyleId,
      dq<com.google.android.libraries.navigation.internal.sd.e> indoorLevelReferences,
      ai_2.a_2 primaryVeType,
      boolean searchResult,
      int imprecisionCircleInMeters,
      Integer imprecisionCircleNamedStyleId,
      at<co_2> annotationTarget
  ) {
    this.position = position;
    this.pinType = pinType;
    this.fprint = fprint;
    this.mid = mid;
    this.ordinal = ordinal;
    this.anchorAtBottom = anchorAtBottom;
    this.drawOrder = drawOrder;
    this.icon = icon;
    this.iconNamedStyleId = iconNamedStyleId;
    this.layoutNamedStyleId = layoutNamedStyleId;
    this.indoorLevelReferences = indoorLevelReferences;
    this.primaryVeType = primaryVeType;
    this.searchResult = searchResult;
    this.imprecisionCircleInMeters = imprecisionCircleInMeters;
    this.imprecisionCircleNamedStyleId = imprecisionCircleNamedStyleId;
    this.annotationTarget = annotationTarget;
  }

  /**
   * Public entry point used by the builder; the last parameter is ignored and only tells this
   * signature apart from the private one.
   */
  public MapPinStateValue(
      s_2 position,
      PinType pinType,
      long fprint,
      at<String> mid,
      int ordinal,
      boolean anchorAtBottom,
      MapPinState.DrawOrder drawOrder,
      Bitmap icon,
      Integer iconNamedStyleId,
      Integer layoutNamedStyleId,
      dq<com.google.android.libraries.navigation.internal.sd.e> indoorLevelReferences,
      ai_2.a_2 primaryVeType,
      boolean searchResult,
      int imprecisionCircleInMeters,
      Integer imprecisionCircleNamedStyleId,
      at<co_2> annotationTarget,
      byte unused
  ) {
    this(position, pinType, fprint, mid, ordinal, anchorAtBottom, drawOrder, icon, iconNamedStyleId,
        layoutNamedStyleId, indoorLevelReferences, primaryVeType, searchResult, imprecisionCircleInMeters,
        imprecisionCircleNamedStyleId, annotationTarget);
  }

  @Override
  public final MapPinState.Builder toBuilder() {
    // Returns a new builder seeded with this object's values; changes made through the builder
    // never reach this object, whose fields are final.
    return new MapPinStateBuilder(this);
  }

  @Override
  public final boolean equals(Object o) {
    // Identity shortcut that skips the per-field comparison.
    if (o == this) {
      return true;
    }
    // Any MapPinState can compare equal, not only this class, because the other side is read
    // through its getters; null or any other type gives false.
    if (o instanceof MapPinState) {
      MapPinState that = (MapPinState) o;
      // References are compared with equals and primitives with ==, so every field other than icon
      // and primaryVeType must be non-null here, or the call throws NullPointerException instead
      // of returning false.
      return this.position.equals(that.getPosition())
          && this.pinType.equals(that.getPinType())
          && this.fprint == that.getFprint()
          && this.mid.equals(that.getMid())
          && this.ordinal == that.getOrdinal()
          && this.anchorAtBottom == that.isAnchorAtBottom()
          && this.drawOrder.equals(that.getDrawOrder())
          && (this.icon == null ? that.getIcon() == null : this.icon.equals(that.getIcon()))
          && this.iconNamedStyleId.equals(that.getIconNamedStyleId())
          && this.layoutNamedStyleId.equals(that.getLayoutNamedStyleId())
          && this.indoorLevelReferences.equals(that.getIndoorLevelReferences())
          && (this.primaryVeType == null ? that.getPrimaryVeType() == null : this.primaryVeType.equals(that.getPrimaryVeType()))
          && this.searchResult == that.isSearchResult()
          && this.imprecisionCircleInMeters == that.getImprecisionCircleInMeters()
          && this.imprecisionCircleNamedStyleId.equals(that.getImprecisionCircleNamedStyleId())
          && this.annotationTarget.equals(that.getAnnotationTarget());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the properties in the same order as equals: the first step XORs position's hash with
    // 1000003 (0xf4243), then each step multiplies by 1000003 and XORs in the next property's
    // hash, with int overflow wrapping around.
    int h = (int) ((this.position.hashCode() ^ 0xf4243) * 1000003) ^ this.pinType.hashCode();
    h *= 1000003;
    // The long is reduced as Long.hashCode does, by XORing its high and low 32 bits; for example,
    // fprint 0x100000001 contributes 1 ^ 1 = 0.
    h = (int) ((h ^ (this.fprint ^ (this.fprint >>> 32))) * 1000003) ^ this.mid.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses.
    h = (int) ((h ^ this.ordinal) * 1000003) ^ (this.anchorAtBottom ? 1231 : 1237);
    h *= 1000003;
    // A null icon contributes 0, so two states with null icons, which equals treats as matching,
    // hash alike.
    h = (int) ((h ^ this.drawOrder.hashCode()) * 1000003) ^ (this.icon == null ? 0 : this.icon.hashCode());
    h *= 1000003;
    h = (int) ((h ^ this.iconNamedStyleId.hashCode()) * 1000003) ^ this.layoutNamedStyleId.hashCode();
    h *= 1000003;
    h = (int) ((h ^ this.indoorLevelReferences.hashCode()) * 1000003) ^ (this.primaryVeType == null ? 0 : this.primaryVeType.hashCode());
    h *= 1000003;
    h = (int) ((h ^ (this.searchResult ? 1231 : 1237)) * 1000003) ^ this.imprecisionCircleInMeters;
    h *= 1000003;
    h = (int) ((h ^ this.imprecisionCircleNamedStyleId.hashCode()) * 1000003) ^ this.annotationTarget.hashCode();
    // Equal objects get equal hashes as long as each property's own hashCode agrees with its
    // equals.
    return h;
  }

  @Override
  public final String toString() {
    // Each value goes through String.valueOf, so a null icon or primaryVeType prints as "null"
    // instead of throwing.
    String str5 = String.valueOf(this.position);
    String str6 = String.valueOf(this.pinType);
    long fp = this.fprint;
    String str7 = String.valueOf(this.mid);
    int ord = this.ordinal;
    boolean anchor = this.anchorAtBottom;
    String str8 = String.valueOf(this.drawOrder);
    String str9 = String.valueOf(this.icon);
    Integer iconStyle = this.iconNamedStyleId;
    Integer layoutStyle = this.layoutNamedStyleId;
    String str10 = String.valueOf(this.indoorLevelReferences);
    String str11 = String.valueOf(this.primaryVeType);
    boolean search = this.searchResult;
    int imprecision = this.imprecisionCircleInMeters;
    Integer imprecisionStyle = this.imprecisionCircleNamedStyleId;
    String str12 = String.valueOf(this.annotationTarget);
    // Lists every property in declaration order, for example "MapPinState{position=...,
    // pinType=NORMAL, fprint=0, ...}"; the printed name is MapPinState, not MapPinStateValue.
    return "MapPinState{position="
        .concat(str5)
        .concat(", pinType=")
        .concat(str6)
        .concat(", fprint=")
        .concat(String.valueOf(fp))
        .concat(", mid=")
        .concat(str7)
        .concat(", ordinal=")
        .concat(String.valueOf(ord))
        .concat(", anchorAtBottom=")
        .concat(String.valueOf(anchor))
        .concat(", drawOrder=")
        .concat(str8)
        .concat(", icon=")
        .concat(str9)
        .concat(", iconNamedStyleId=")
        .concat(String.valueOf(iconStyle))
        .concat(", layoutNamedStyleId=")
        .concat(String.valueOf(layoutStyle))
        .concat(", indoorLevelReferences=")
        .concat(str10)
        .concat(", primaryVeType=")
        .concat(str11)
        .concat(", searchResult=")
        .concat(String.valueOf(search))
        .concat(", imprecisionCircleInMeters=")
        .concat(String.valueOf(imprecision))
        .concat(", imprecisionCircleNamedStyleId=")
        .concat(String.valueOf(imprecisionStyle))
        .concat(", annotationTarget=")
        .concat(str12)
        .concat("}");
  }

  @Override
  public final s_2 getPosition() {
    return this.position;
  }

  @Override
  public final PinType getPinType() {
    return this.pinType;
  }

  @Override
  public final long getFprint() {
    return this.fprint;
  }

  @Override
  public final at<String> getMid() {
    // Returns the at instance as stored, which is the builder's shared default when mid was never
    // changed.
    return this.mid;
  }

  @Override
  public final int getOrdinal() {
    return this.ordinal;
  }

  @Override
  public final boolean isAnchorAtBottom() {
    return this.anchorAtBottom;
  }

  @Override
  public final MapPinState.DrawOrder getDrawOrder() {
    return this.drawOrder;
  }

  @Override
  public final Bitmap getIcon() {
    // May return null.
    return this.icon;
  }

  @Override
  public final Integer getIconNamedStyleId() {
    return this.iconNamedStyleId;
  }

  @Override
  public final Integer getLayoutNamedStyleId() {
    return this.layoutNamedStyleId;
  }

  @Override
  public final dq<com.google.android.libraries.navigation.internal.sd.e> getIndoorLevelReferences() {
    return this.indoorLevelReferences;
  }

  @Override
  public final ai_2.a_2 getPrimaryVeType() {
    // May return null.
    return this.primaryVeType;
  }

  @Override
  public final boolean isSearchResult() {
    return this.searchResult;
  }

  @Override
  public final int getImprecisionCircleInMeters() {
    return this.imprecisionCircleInMeters;
  }

  @Override
  public final Integer getImprecisionCircleNamedStyleId() {
    return this.imprecisionCircleNamedStyleId;
  }

  @Override
  public final at<co_2> getAnnotationTarget() {
    return this.annotationTarget;
  }
}
