package com.google.android.libraries.navigation.internal.sy;

import android.graphics.Color;

import com.google.android.libraries.navigation.internal.polyline.cv;

import java.util.Arrays;

/** Describes one stroke to render. */
public final class bl_2 {

  private static final int[] n = new int[0];

  /** A transparent stroke of width 1 without dashes. */
  public static final bl_2 a = new bl_2(0, 1.0F, new int[0], 0.0F);

  /** The starting color to use for the stroke. */
  public final int b;

  /** The ending color to use for the stroke. */
  public final int c;

  /** The width of the stroke. */
  public final float d_3;

  /** Dash lengths, or null or empty for a solid line. */
  public final int[] e_3;

  /** Offset of the stroke. */
  public final float h;

  public final float l;

  public final float m;

  /** The texture for rendering stamps along the stroke. */
  public ec.e i;

  /** The mask texture for the start cap. */
  public ec.e j;

  /** The mask texture for the end cap. */
  public ec.e k;

  /** Computed from the dash lengths by {@link #a(int[])}; 1 for a solid line. */
  public final int g;

  /** Sum of the dash lengths, or 0 for a solid line. */
  public final int f;

  /** Creates a single-colored stroke; {@code offset} is not used. */
  public bl_2(int color, float width, int[] dashes, float offset) {
    this(
        color,
        color,
        width,
        dashes,
        0.0F,
        ec.e.a,
        0.0F,
        0.0F,
        ec.e.a,
        ec.e.a);
  }

  /** Creates a stroke without stamp or cap textures. */
  public bl_2(
      int startColor,
      int endColor,
      float width,
      int[] dashes,
      float offset) {
    this(
        startColor,
        endColor,
        width,
        dashes,
        offset,
        ec.e.a,
        0.0F,
        0.0F,
        ec.e.a,
        ec.e.a);
  }

  public bl_2(
      int startColor,
      int endColor,
      float width,
      int[] dashes,
      float offset,
      ec.e stampTextureKey,
      float startCapWidth,
      float endCapWidth,
      ec.e startCapMaskTextureKey,
      ec.e endCapMaskTextureKey) {
    this.b = startColor;
    this.c = endColor;
    this.d_3 = width;
    this.e_3 = dashes;
    this.h = offset;
    this.l = startCapWidth;
    this.m = endCapWidth;
    this.i = stampTextureKey;
    this.j = startCapMaskTextureKey;
    this.k = endCapMaskTextureKey;
    this.g = a(dashes);
    int sum = 0;
    if (dashes != null) {
      for (int value : dashes) {
        sum += value;
      }
    }
    this.f = sum;
  }

  private static int a(int[] dashes) {
    if (dashes == null || dashes.length == 0) {
      return 1;
    }
    int dashPeriod = 0;
    for (int i = 0; i < dashes.length; i++) {
      int value = dashes[i];
      if (dashPeriod == 0) {
        dashPeriod = value;
      }
      if (value > 0) {
        dashPeriod = com.google.android.libraries.navigation.internal.lg.q_2.b(dashPeriod, value);
      }
    }
    return dashPeriod == 0 ? 1 : dashPeriod;
  }

  /** Whether any of the stamp or cap mask textures is set. */
  private boolean c() {

    return ((!i.b().isEmpty())
    || (!j.b().isEmpty())
    || (!k.b().isEmpty()));

  }

  /** Whether stroke has a visible width and color. */
  public final boolean b() {
    return d_3 > 0.0F
        && (Color.alpha(b) > 0 || Color.alpha(c) > 0 || c());
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof bl_2)) {
      return false;
    }
    bl_2 other = (bl_2) obj;
    return this.b == other.b
        && this.c == other.c
        && Arrays.equals(this.e_3, other.e_3)
        && Float.floatToIntBits(this.h) == Float.floatToIntBits(other.h)
        && this.j.equals(other.j)
        && this.k.equals(other.k)
        && this.i.equals(other.i)
        && Float.floatToIntBits(this.d_3) == Float.floatToIntBits(other.d_3);
  }

  @Override
  public final int hashCode() {
    int result = this.b + 31;
    result = 31 * result + this.c;
    result = 31 * result + Arrays.hashCode(this.e_3);
    result = androidx.compose.animation.i_2.a(h, 31 * result, 31);
    return result + Float.floatToIntBits(d_3);
  }

  @Override
  public final String toString() {
    StringBuilder buf = android.support.v4.media.c_2.f("Stroke{color=");
    buf.append(Integer.toHexString(b));
    if (b != c) {
      buf.append(", endColor=").append(Integer.toHexString(c));
    }
    buf.append(", width=").append(d_3);
    buf.append(", offset=").append(h);
    buf.append(", dashes=").append(Arrays.toString(e_3));
    if (!i.b().isEmpty()) {
      buf.append(", stampTextureKey=").append(i);
    }
    if (!j.b().isEmpty()) {
      buf.append(", startCapMaskTextureKey=").append(j);
    }
    if (!k.b().isEmpty()) {
      buf.append(", endCapMaskTextureKey=").append(k);
    }
    return buf.append("}").toString();
  }

  /** Converts the given {@code segment} to a stroke, taking all textures from it. */
  public static bl_2 a(
      cv segment, com.google.android.libraries.navigation.internal.aeg.a_2 canvas) {
    return a(
        /* segment= */ segment,
        /* canvas= */ canvas,
        /* stampTextureKey= */ ec.e.a,
        /* startCapTextureKey= */ ec.e.a,
        /* endCapTextureKey= */ ec.e.a);
  }

  /**
   * Converts the given {@code segment} to a stroke. Null texture keys count as unset; unset keys
   * are taken from the segment where it has them.
   */
  public static bl_2 a(
      cv segment,
      com.google.android.libraries.navigation.internal.aeg.a_2 canvas,
      ec.e stampTextureKey,
      ec.e startCapTextureKey,
      ec.e endCapTextureKey) {
    com.google.android.libraries.geo.mapcore.internal.vector.gl.d wrapS =
        com.google.android.libraries.geo.mapcore.internal.vector.gl.d.NO_WRAP;

    stampTextureKey = stampTextureKey == null ? ec.e.a : stampTextureKey;
    startCapTextureKey = startCapTextureKey == null ? ec.e.a : startCapTextureKey;
    endCapTextureKey = endCapTextureKey == null ? ec.e.a : endCapTextureKey;
    int startColor = segment.c;
    if ((segment.b & 0x40) != 0) {
      // Stamped strokes start white.
      startColor = -1;
    }
    float width = segment.e / 8.0F;
    int[] dashes = n;
    if (segment.f.size() > 0) {
      dashes = new int[segment.f.size()];
      for (int i = 0; i < segment.f.size(); i++) {
        dashes[i] = segment.f.b(i);
      }
    }
    float offset = segment.g / 8.0F;
    float startCapWidth = segment.i / 8.0F;
    float endCapWidth = segment.j / 8.0F;

    if ((stampTextureKey == ec.e.a) && ((segment.b & 0x40) != 0)) {
      stampTextureKey =
          new ec.b_2(
              segment.h,
              com.google.android.libraries.geo.mapcore.internal.vector.gl.d.WRAP_T);
    }
    if ((startCapTextureKey == ec.e.a) && ((segment.b & 0x400) != 0)) {
      com.google.android.libraries.navigation.internal.aef.ai_2 startCap = segment.k;
      if (startCap == null) {
        startCap = com.google.android.libraries.navigation.internal.aef.ai_2.a;
      }
      String textureId = ce.a(startCap.c, (startCap.b & 2) != 0, startCap.d, canvas);
      startCapTextureKey = new ec.b_2(textureId, wrapS);
    }
    if ((endCapTextureKey == ec.e.a) && ((segment.b & 0x800) != 0)) {
      com.google.android.libraries.navigation.internal.aef.ai_2 endCap = segment.l;
      if (endCap == null) {
        endCap = com.google.android.libraries.navigation.internal.aef.ai_2.a;
      }
      String textureId = ce.a(endCap.c, (endCap.b & 2) != 0, endCap.d, canvas);
      endCapTextureKey = new ec.b_2(textureId, wrapS);
    }
    int endColor = ((segment.b & 0x4) != 0) ? segment.d : startColor;
    return new bl_2(
        startColor,
        endColor,
        width,
        dashes,
        offset,
        stampTextureKey,
        startCapWidth,
        endCapWidth,
        startCapTextureKey,
        endCapTextureKey);
  }

  /** Whether the stroke has dashes. */
  public final boolean a() {
    return e_3 != null && e_3.length > 0;
  }
}
