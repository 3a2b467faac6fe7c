/*
 * Collects the settings for a PolylineStyle in public mutable fields that callers assign directly,
 * then build hands the builder itself to the PolylineStyle constructor, which reads the fields as
 * they stand at that moment. The constructor fills in the non-zero defaults. withSource is the
 * only method that filters its input, and it returns this so it can be chained before build. Each
 * build call creates a separate PolylineStyle from the current field values.
 */
package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.aag.dq;

/** Builder for {@link PolylineStyle}. */
public final class StyleParamsBuilder {

  /**
   * All three stroke arrays start as the static PolylineStyle.EMPTY_STROKES instance, which every
   * builder shares, so replace the array rather than writing into it.
   */
  public Stroke[] upperRefs = PolylineStyle.EMPTY_STROKES;
  public Stroke[] lowerRefs = PolylineStyle.EMPTY_STROKES;
  public Stroke[] baseRefs = PolylineStyle.EMPTY_STROKES;
  public int countA;
  public int countB;
  public dq<Anchor> features;
  public StyleColors.ColorSource colorA;
  /**
   * Defaults to -1 in the constructor rather than Java's 0, like pickId.
   */
  public int indexA;
  public StyleColors.ColorSource colorB;
  public com.google.android.libraries.navigation.internal.aef.a_2.a_3 markerStyle;
  public com.google.android.libraries.navigation.internal.aef.bj_2.c_2 lightingMode;
  public com.google.android.libraries.navigation.internal.aef.bj_2.b_2 colorMode;
  public com.google.android.libraries.navigation.internal.aef.u_2.d textureType;
  public com.google.android.libraries.navigation.internal.aef.u_2.b_2 blendMode;
  public com.google.android.libraries.navigation.internal.aef.u_2.c_2 offsetMode;
  public com.google.android.libraries.navigation.internal.aef.p_2 paletteInfo;
  public int pickId;
  public StyleIcon labelSpec;
  /**
   * flagsA and flagsB start at zero, as do the other int fields the constructor leaves alone, such
   * as countA, sortKey, minZoom and maxZoom.
   */
  public int flagsA = 0;
  public int sortKey;
  public int flagsB = 0;
  public float strokeWidth;
  public float outlineWidth;
  public float glowRadius;
  public int dashCount;
  public float[] dashPattern;
  public TileStyle styleRef;
  public StyleTexture textureInfo;
  public float fadeStart;
  public float fadeEnd;
  public int minZoom;
  public int maxZoom;
  public StyleColors.ColorSource colorC;
  public com.google.android.libraries.navigation.internal.aef.u_2.d textureTypeB;
  public com.google.android.libraries.navigation.internal.aef.u_2.b_2 blendModeB;
  public com.google.android.libraries.navigation.internal.aef.u_2.c_2 offsetModeB;
  public com.google.android.libraries.navigation.internal.aef.e source;
  public boolean optionA;
  public boolean optionB;
  public boolean optionC;
  public boolean optionD;
  public boolean optionE;
  public boolean optionF;

  /**
   * Reference fields not assigned here, such as source, styleRef, dashPattern, labelSpec and
   * markerStyle, stay null until a caller sets them.
   */
  public StyleParamsBuilder() {
    fadeStart = 0.375F;
    fadeEnd = 0.375F;
    features = dq.h();
    colorA = StyleColors.ColorSource.DEFAULT;
    indexA = -1;
    colorB = StyleColors.ColorSource.DEFAULT;
    // The primary texture, blend and offset settings and their B counterparts get the same
    // starting values: unknown texture, normal blend, no offset.
    textureType = com.google.android.libraries.navigation.internal.aef.u_2.d.TEXTURE_UNKNOWN;
    blendMode = com.google.android.libraries.navigation.internal.aef.u_2.b_2.BLEND_NORMAL;
    offsetMode = com.google.android.libraries.navigation.internal.aef.u_2.c_2.OFFSET_NONE;
    pickId = -1;
    colorC = StyleColors.ColorSource.DEFAULT;
    textureTypeB = com.google.android.libraries.navigation.internal.aef.u_2.d.TEXTURE_UNKNOWN;
    blendModeB = com.google.android.libraries.navigation.internal.aef.u_2.b_2.BLEND_NORMAL;
    offsetModeB = com.google.android.libraries.navigation.internal.aef.u_2.c_2.OFFSET_NONE;
  }

  /**
   * Sets the source request. A request whose {@code e_3} value is above 2 is not kept and the
   * source is cleared instead.
   */
  public final StyleParamsBuilder withSource(
      com.google.android.libraries.navigation.internal.aef.e renderRequest) {
    // A null request skips the e_3 check and is stored as null. A request with e_3 = 3 clears the
    // source; one with e_3 = 2 is kept.
    boolean tooNewToTest = false | (renderRequest != null && renderRequest.e_3 > 2);
    if (tooNewToTest) {
      this.source = null;
    } else {
      this.source = renderRequest;
    }
    return this;
  }

  /**
   * Nothing is validated here; any checks on the collected fields happen in the PolylineStyle
   * constructor.
   */
  public final PolylineStyle build() {
    return new PolylineStyle(this);
  }
}
