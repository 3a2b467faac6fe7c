/*
 * Mutable builder for MapPinState that collects each property through chained setters and turns
 * them into an immutable MapPinStateValue in build. Reference properties count as set once they
 * are non-null. The five primitive properties set a bit in initBits when their setter runs,
 * because a primitive has no unset value. A builder made from an existing state copies every value
 * and counts all primitives as set, so toBuilder followed by a few setters and build produces an
 * edited copy.
 */
package com.google.android.libraries.navigation.internal.qz;

import android.graphics.Bitmap;

import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.clientinfo.ai_2;
import com.google.android.libraries.navigation.internal.polyline.co_2;

import java.util.Objects;

final class MapPinStateBuilder extends MapPinState.Builder {
  private PinType pinType;
  private long fprint;
  /**
   * Optional property: it starts at the shared default held in a_2.a, cast through the raw at type
   * to fit at<String>, and build passes it on without a check.
   */
  private at<String> mid = (at<String>) (at) com.google.android.libraries.navigation.internal.aae.a_2.a;
  private int ordinal;
  private boolean anchorAtBottom;
  private MapPinState.DrawOrder drawOrder;
  private Bitmap icon;
  private Integer iconNamedStyleId;
  private Integer layoutNamedStyleId;
  private dq<com.google.android.libraries.navigation.internal.sd.e> indoorLevelReferences;
  private ai_2.a_2 primaryVeType;
  private boolean searchResult;
  private int imprecisionCircleInMeters;
  private Integer imprecisionCircleNamedStyleId;
  /**
   * Initialised from mid, so this field relies on mid being declared above it; if it were declared
   * higher, it would pick up null instead of the shared default.
   */
  private at<co_2> annotationTarget = (at<co_2>) (at) mid;
  // Bit set of the primitive properties that have been set.
  private byte initBits;
  private s_2 position;

  public MapPinStateBuilder() {}

  /**
   * Copies every property from the given state as the getters return it, so a state with a null
   * required reference still makes build fail.
   */
  public MapPinStateBuilder(MapPinState state) {
    position = state.getPosition();
    pinType = state.getPinType();
    fprint = state.getFprint();
    mid = state.getMid();
    ordinal = state.getOrdinal();
    anchorAtBottom = state.isAnchorAtBottom();
    drawOrder = state.getDrawOrder();
    icon = state.getIcon();
    iconNamedStyleId = state.getIconNamedStyleId();
    layoutNamedStyleId = state.getLayoutNamedStyleId();
    indoorLevelReferences = state.getIndoorLevelReferences();
    primaryVeType = state.getPrimaryVeType();
    searchResult = state.isSearchResult();
    imprecisionCircleInMeters = state.getImprecisionCircleInMeters();
    imprecisionCircleNamedStyleId = state.getImprecisionCircleNamedStyleId();
    annotationTarget = state.getAnnotationTarget();
    // 31 is bits 1, 2, 4, 8 and 16 together, marking all five primitive properties as set since
    // their values were just copied.
    initBits = (byte) 31;
  }

  @Override
  public final MapPinState.Builder setPosition(s_2 position) {
    // A null argument throws NullPointerException with the message "Null position" and leaves the
    // field unchanged; every reference setter here except setIcon and setPrimaryVeType follows the
    // same rule.
    Objects.requireNonNull(position, "Null position");
    this.position = position;
    return this;
  }

  @Override
  public final MapPinState.Builder setPinType(PinType pinType) {
    Objects.requireNonNull(pinType, "Null pinType");
    this.pinType = pinType;
    return this;
  }

  @Override
  public final MapPinState.Builder setFprint(long fprint) {
    this.fprint = fprint;
    // Bit 1 marks fprint as set; any value, zero included, counts, since build checks the bit and
    // not the value.
    this.initBits = (byte) (this.initBits | 1);
    return this;
  }

  @Override
  public final MapPinState.Builder setOrdinal(int ordinal) {
    this.ordinal = ordinal;
    // Bit 2 marks ordinal as set.
    this.initBits = (byte) (this.initBits | 2);
    return this;
  }

  @Override
  public final MapPinState.Builder setAnchorAtBottom(boolean anchorAtBottom) {
    this.anchorAtBottom = anchorAtBottom;
    // Bit 4 marks anchorAtBottom as set, whether the value is true or false.
    this.initBits = (byte) (this.initBits | 4);
    return this;
  }

  @Override
  public final MapPinState.Builder setDrawOrder(MapPinState.DrawOrder drawOrder) {
    Objects.requireNonNull(drawOrder, "Null drawOrder");
    this.drawOrder = drawOrder;
    return this;
  }

  // Stores the given icon, which may be null.
  @Override
  public final MapPinState.Builder setIcon(Bitmap icon) {
    this.icon = icon;
    return this;
  }

  @Override
  public final MapPinState.Builder setIconNamedStyleId(Integer iconNamedStyleId) {
    Objects.requireNonNull(iconNamedStyleId, "Null iconNamedStyleId");
    this.iconNamedStyleId = iconNamedStyleId;
    return this;
  }

  @Override
  public final MapPinState.Builder setLayoutNamedStyleId(Integer layoutNamedStyleId) {
    Objects.requireNonNull(layoutNamedStyleId, "Null layoutNamedStyleId");
    this.layoutNamedStyleId = layoutNamedStyleId;
    return this;
  }

  @Override
  public final MapPinState.Builder setIndoorLevelReferences(
      dq<com.google.android.libraries.navigation.internal.sd.e> indoorLevelReferences) {
    Objects.requireNonNull(indoorLevelReferences, "Null indoorLevelReferences");
    this.indoorLevelReferences = indoorLevelReferences;
    return this;
  }

  // Stores the given VE type, which may be null.
  @Override
  public final MapPinState.Builder setPrimaryVeType(ai_2.a_2 primaryVeType) {
    this.primaryVeType = primaryVeType;
    return this;
  }

  // Stores the given flag.
  @Override
  public final MapPinState.Builder setSearchResult(boolean searchResult) {
    this.searchResult = searchResult;
    // Bit 8 marks searchResult as set.
    this.initBits = (byte) (this.initBits | 8);
    return this;
  }

  @Override
  public final MapPinState.Builder setImprecisionCircleInMeters(int imprecisionCircleInMeters) {
    this.imprecisionCircleInMeters = imprecisionCircleInMeters;
    // Bit 16 marks imprecisionCircleInMeters as set; zero and negative values are accepted
    // unchanged.
    this.initBits = (byte) (this.initBits | 16);
    return this;
  }

  @Override
  public final MapPinState.Builder setImprecisionCircleNamedStyleId(Integer imprecisionCircleNamedStyleId) {
    Objects.requireNonNull(imprecisionCircleNamedStyleId, "Null imprecisionCircleNamedStyleId");
    this.imprecisionCircleNamedStyleId = imprecisionCircleNamedStyleId;
    return this;
  }

  @Override
  public final MapPinState.Builder setAnnotationTarget(at<co_2> annotationTarget) {
    // annotationTarget is not required by build, yet null is still rejected here, so replacing it
    // means passing another at instance.
    Objects.requireNonNull(annotationTarget, "Null annotationTarget");
    this.annotationTarget = annotationTarget;
    return this;
  }

  @Override
  public final MapPinState build() {
    // Builds only when all five primitive bits are present and every required reference is
    // non-null; mid, icon, primaryVeType and annotationTarget are not checked and pass through as
    // they are.
    if (this.initBits == 31
        && this.position != null
        && this.pinType != null
        && this.drawOrder != null
        && this.iconNamedStyleId != null
        && this.layoutNamedStyleId != null
        && this.indoorLevelReferences != null
        && this.imprecisionCircleNamedStyleId != null) {
      // The trailing byte only selects the public constructor and is not stored.
      MapPinStateValue value = new MapPinStateValue(
          this.position,
          this.pinType,
          this.fprint,
          this.mid,
          this.ordinal,
          this.anchorAtBottom,
          this.drawOrder,
          this.icon,
          this.iconNamedStyleId,
          this.layoutNamedStyleId,
          this.indoorLevelReferences,
          this.primaryVeType,
          this.searchResult,
          this.imprecisionCircleInMeters,
          this.imprecisionCircleNamedStyleId,
          this.annotationTarget,
          (byte) 0);
      return value;
    }
    // Otherwise lists each missing property in declaration order with a leading space; for
    // example, a fresh builder given only position and fprint reports "Missing required
    // properties: pinType ordinal anchorAtBottom drawOrder" followed by the remaining unset names.
    StringBuilder sb = new StringBuilder();
    if (this.position == null) {
      sb.append(" position");
    }
    if (this.pinType == null) {
      sb.append(" pinType");
    }
    if ((this.initBits & 1) == 0) {
      sb.append(" fprint");
    }
    if ((this.initBits & 2) == 0) {
      sb.append(" ordinal");
    }
    if ((this.initBits & 4) == 0) {
      sb.append(" anchorAtBottom");
    }
    if (this.drawOrder == null) {
      sb.append(" drawOrder");
    }
    if (this.iconNamedStyleId == null) {
      sb.append(" iconNamedStyleId");
    }
    if (this.layoutNamedStyleId == null) {
      sb.append(" layoutNamedStyleId");
    }
    if (this.indoorLevelReferences == null) {
      sb.append(" indoorLevelReferences");
    }
    if ((this.initBits & 8) == 0) {
      sb.append(" searchResult");
    }
    if ((this.initBits & 16) == 0) {
      sb.append(" imprecisionCircleInMeters");
    }
    if (this.imprecisionCircleNamedStyleId == null) {
      sb.append(" imprecisionCircleNamedStyleId");
    }
    // Throws IllegalStateException instead of returning null; the builder keeps its fields, so the
    // caller can set the rest and call build again.
    throw new IllegalStateException("Missing required properties:".concat(String.valueOf(sb)));
  }
}
