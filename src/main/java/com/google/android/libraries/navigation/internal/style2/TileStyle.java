/*
 * Holds the visual settings of a tile: padding, margin, corner radius, stroke, fill color, size
 * limits, offsets and alignments. Concrete instances come from a TileStyleBuilder whose build
 * clamps the numeric values before autoBuild runs. fromProto starts from defaultBuilder, overrides
 * every property from a db_2 message and then builds. DEFAULT is built once from the untouched
 * defaults. The final helper methods combine the corner radius with the padding to give inner and
 * outer radii.
 */
package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.polyline.db_2;
import com.google.android.libraries.navigation.internal.afo.az;

/** Defines the tile's style. */
public abstract class TileStyle {

  /** A default style that is applied when no style is provided. */
  public static final TileStyle DEFAULT = defaultBuilder().build();

  public abstract float haloWidth();

  public abstract float cornerRadius();

  public abstract float offsetX();

  public abstract float offsetY();

  public abstract int minWidth();

  public abstract int maxHeight();

  public abstract int maxWidth();

  /** Background color, in ARGB format. */
  public abstract int fillColor();

  public abstract int horizontalPadding();

  public abstract int verticalPadding();

  public abstract int margin();

  public abstract Stroke stroke();

  public abstract dq<com.google.android.libraries.navigation.internal.aef.a_2.a_3> alignments();

  public abstract db_2.a_2 shape();

  public abstract boolean flipped();

  public abstract boolean textOnOutline();

  public static TileStyle fromProto(db_2 styleProto) {
    // Widths and the radius are stored in eighths.
    float strokeWidth = styleProto.e / 8.0f;
    // For example, n = 20 gives a corner radius of 2.5 and o = 12 gives a halo width of 1.5.
    float cornerRadius = styleProto.n / 8.0f;
    float haloWidth = styleProto.o / 8.0f;
    // l is used only when bit 0x80 of c is set and l is non-zero; otherwise the vertical padding
    // falls back to k, the horizontal padding. With c = 0x80 and l = 0, k is used.
    boolean useVerticalPadding = (styleProto.c & 0x80) != 0 && styleProto.l != 0;
    int verticalPadding = useVerticalPadding ? styleProto.l : styleProto.k;
    // The tile counts as text-on-outline when either the r list or the s list has at least one
    // element.
    boolean textOnOutline = styleProto.r.size() > 0 || styleProto.s.size() > 0;
    dq<com.google.android.libraries.navigation.internal.aef.a_2.a_3> positions =
        dq.a(new az<>(styleProto.j, db_2.a));
    // A zero m is replaced by the same fill color that defaultBuilder sets.
    int fillColor = styleProto.m != 0 ? styleProto.m : 2130706432;
    // When the lookup for p yields null, RECT is used instead, so shape() never returns null from
    // this path.
    db_2.a_2 shape = db_2.a_2.a(styleProto.p);

    // The stroke takes its color argument from d, has no dash intervals and uses 0 for its last
    // value. build then raises any negative padding, offset or size from the message to zero.
    return defaultBuilder()
        .margin(styleProto.f)
        .stroke(new Stroke(styleProto.d, strokeWidth, new int[0], 0.0f))
        .horizontalPadding(styleProto.k)
        .verticalPadding(verticalPadding)
        .fillColor(fillColor)
        .cornerRadius(cornerRadius)
        .shape(shape == null ? db_2.a_2.RECT : shape)
        .flipped(styleProto.q)
        .offsetX(styleProto.t)
        .offsetY(styleProto.u)
        .alignments(positions)
        .maxHeight(styleProto.g)
        .maxWidth(styleProto.i)
        .minWidth(styleProto.h)
        .haloWidth(haloWidth)
        .textOnOutline(textOnOutline)
        .build();
  }

  private static TileStyleBuilder defaultBuilder() {
    // Each call returns a separate builder, so the overrides in fromProto never affect DEFAULT.
    return new LocalTimeMapper()
        .margin(0)
        .stroke(Stroke.TRANSPARENT)
        .horizontalPadding(0)
        .verticalPadding(0)
        .fillColor(2130706432)
        .cornerRadius(0.0f)
        .offsetX(0.0f)
        .offsetY(0.0f)
        .maxHeight(0)
        .maxWidth(0)
        .minWidth(0)
        .haloWidth(0.0f)
        .alignments(dq.h())
        .shape(db_2.a_2.RECT)
        .flipped(false)
        .textOnOutline(false);
  }

  /** Corner radius reduced by the vertical padding, never below zero. */
  public final float innerVerticalCornerRadius() {
    // For example, radius 3 and padding 5 give 0 rather than -2.
    return Math.max(cornerRadius() - verticalPadding(), 0.0f);
  }

  public final float outerVerticalCornerRadius() {
    // The int padding is added to the float radius, so radius 3 and padding 5 give 8.0.
    return cornerRadius() + verticalPadding();
  }

  /** Corner radius reduced by the horizontal padding, never below zero. */
  public final float innerHorizontalCornerRadius() {
    // Works like the vertical form but uses horizontalPadding: radius 4 and padding 1 give 3.
    return Math.max(cornerRadius() - horizontalPadding(), 0.0f);
  }

  public final float outerHorizontalCornerRadius() {
    return cornerRadius() + horizontalPadding();
  }
}
