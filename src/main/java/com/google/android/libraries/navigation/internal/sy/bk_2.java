/*
 * Holds a set of rendering style values, almost all in public final fields, plus one mutable int S
 * that every access reads or writes while holding the lock U. Instances come from a bm_2 builder
 * or from the shorter constructor, which fixes most fields to defaults. c() copies every field
 * back into a fresh builder, so a caller can change a few fields and rebuild. a(bk_2) pads this
 * style's l strokes with zero-width copies of another style's strokes, placing them where colors
 * and dashes differ least, so both styles end up with the same stroke count. equals and hashCode
 * cover the same fields and both leave out D, T, E, F, w and x.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.aag.dq;

import java.util.Arrays;

public final class bk_2 {

  /**
   * Empty dash array given to the strokes inserted by a(bk_2), so those strokes count as solid and
   * get a dash period of 1.
   */
  private static final int[] R = new int[0];

  /**
   * Shared empty stroke array; b uses it for k, l and m, so d() and q() return false on b without
   * entering their loops.
   */
  public static final bl_2[] a = new bl_2[0];

  /**
   * Built through the short constructor, so apart from the six false flags, the empty strokes,
   * bv.e, bt.a and dq.h(), every field holds that constructor's fixed defaults, such as 0.375 for
   * D and T.
   */
  public static final bk_2 b =
      new bk_2(
          false,
          false,
          false,
          false,
          false,
          false,
          0,
          a,
          bv.e,
          bt.a,
          null,
          null,
          null,
          0,
          null,
          dq.h(),
          0.0F,
          0.0F,
          0.0F,
          null,
          0,
          null,
          null,
          0);

  /** Guards {@link #S}. */
  private final Object U = new Object();

  public final boolean c;

  public final boolean d_3;

  public final boolean e_3;

  public final boolean f;

  public final boolean g;

  public final boolean h;

  public final int i;

  public final int j;

  public final bl_2[] k;

  public final bl_2[] l;

  public final bl_2[] m;

  public final bv n;

  public final bt o;

  public final y_2 p;

  public final float y;

  public final float z;

  public final float A;

  /**
   * a(), hashCode(), c() and s() read this field and a(int) writes it, all while holding U;
   * because hashCode includes it, an instance's hash follows its current value.
   */
  private int S;

  public final float[] B;

  public final int C;

  public final float D;

  private final float T;

  public final int E;

  public final int F;

  public final ec.e G;

  public final int H;

  public final ec.e I;

  public final com.google.android.libraries.navigation.internal.aef.u_2.d J;

  public final com.google.android.libraries.navigation.internal.aef.u_2.b_2 K;

  public final com.google.android.libraries.navigation.internal.aef.u_2.c_2 L;

  public final int M;

  public final ec.e N;

  public final com.google.android.libraries.navigation.internal.aef.u_2.d O;

  public final com.google.android.libraries.navigation.internal.aef.u_2.b_2 P;

  public final com.google.android.libraries.navigation.internal.aef.u_2.c_2 Q;

  public final com.google.android.libraries.navigation.internal.aef.bj_2.c_2 q;

  public final com.google.android.libraries.navigation.internal.aef.p_2 r;

  public final int s;

  public final com.google.android.libraries.navigation.internal.aef.a_2.a_3 t;

  public final dq<af_2> u;

  public final com.google.android.libraries.navigation.internal.aef.bj_2.b_2 v;

  public final com.google.android.libraries.navigation.internal.aef.e w;

  public final int x;

  /**
   * Copies every builder field by reference, including the stroke and float arrays, so the style
   * shares those arrays with the builder.
   */
  public bk_2(bm_2 builder) {
    this.c = builder.a;
    this.d_3 = builder.b;
    this.e_3 = builder.c;
    this.f = builder.d_3;
    this.g = builder.e_3;
    this.h = builder.f;
    this.i = builder.g;
    this.j = builder.h;
    this.k = builder.i;
    this.l = builder.j;
    this.m = builder.k;
    this.n = builder.l;
    this.o = builder.m;
    this.p = builder.n;
    this.y = builder.o;
    this.z = builder.p;
    this.A = builder.q;
    this.S = builder.r;
    this.B = builder.s;
    this.C = builder.t;
    this.D = builder.u;
    this.T = builder.v;
    this.E = builder.w;
    this.F = builder.x;
    this.G = builder.y;
    this.H = builder.z;
    this.I = builder.A;
    this.J = builder.B;
    this.K = builder.C;
    this.L = builder.D;
    this.M = builder.E;
    this.N = builder.F;
    this.O = builder.G;
    this.P = builder.H;
    this.Q = builder.I;
    this.q = builder.J;
    this.r = builder.K;
    this.s = builder.L;
    this.t = builder.M;
    this.u = builder.N;
    this.v = builder.O;
    this.w = builder.P;
    this.x = builder.Q;
  }

  /**
   * Only the six flags, the strokes, {@code texture}, {@code pattern} and {@code features} are
   * used; every other field takes a fixed default.
   */
  public bk_2(
      boolean visible,
      boolean enabled,
      boolean flat,
      boolean dashed,
      boolean selected,
      boolean faded,
      int zIndex,
      bl_2[] strokes,
      bv texture,
      bt pattern,
      y_2 icon,
      com.google.android.libraries.navigation.internal.aef.bj_2.c_2 colorMode,
      com.google.android.libraries.navigation.internal.aef.p_2 paletteInfo,
      int sortKey,
      com.google.android.libraries.navigation.internal.aef.a_2.a_3 markerStyle,
      dq<af_2> features,
      float minWidth,
      float maxWidth,
      float scale,
      float[] dashSizes,
      int colorHash,
      com.google.android.libraries.navigation.internal.aef.bj_2.b_2 lightingMode,
      com.google.android.libraries.navigation.internal.aef.e source,
      int countA) {
    // The same strokes array becomes k, l and m, so a later a(bk_2) call yields a style that
    // differs only in l.
    this.c = visible;
    this.d_3 = enabled;
    this.e_3 = flat;
    this.f = dashed;
    this.g = selected;
    this.h = faded;
    this.i = 0;
    this.j = 0;
    this.k = strokes;
    this.l = strokes;
    this.m = strokes;
    this.n = texture;
    this.o = pattern;
    this.p = null;
    this.y = 0.0F;
    this.z = 0.0F;
    this.A = 0.0F;
    this.v = null;
    this.S = 0;
    this.B = null;
    this.C = 0;
    this.D = 0.375F;
    this.T = 0.375F;
    this.E = 0;
    this.F = 0;
    this.G = ec.e.a;
    // H and M default to -1 rather than 0.
    this.H = -1;
    this.I = this.G;
    this.J = com.google.android.libraries.navigation.internal.aef.u_2.d.TEXTURE_UNKNOWN;
    this.K = com.google.android.libraries.navigation.internal.aef.u_2.b_2.BLEND_NORMAL;
    this.L = com.google.android.libraries.navigation.internal.aef.u_2.c_2.OFFSET_NONE;
    this.M = -1;
    this.N = this.I;
    this.O = this.J;
    this.P = this.K;
    this.Q = this.L;
    this.t = null;
    this.u = features;
    this.q = null;
    this.r = null;
    this.s = 0;
    this.w = null;
    this.x = 0;
  }

  /** Creates a new empty builder. */
  public static bm_2 b() {
    return new bm_2();
  }

  /**
   * e(), f() and j() compare y, z and A with exactly 0.0F, so any non-zero value, even a negative
   * one, counts as set.
   */
  public boolean e() {
    return y != 0.0F;
  }

  public boolean f() {
    return z != 0.0F;
  }

  public boolean j() {
    return A != 0.0F;
  }

  /**
   * These checks only test for null; through the short constructor p, w, t and v are always null,
   * while o and n hold the pattern and texture passed in.
   */
  public boolean i() {
    return p != null;
  }

  public boolean k() {
    return w != null;
  }

  public boolean l() {
    return t != null;
  }

  public boolean m() {
    return v != null;
  }

  public boolean o() {
    return o != null;
  }

  public boolean p() {
    return n != null;
  }

  /**
   * Only j is tested; the short constructor sets it to 0, so r() is false there.
   */
  public boolean r() {
    return j != 0;
  }

  /** Whether any stroke of {@link #l} has a non-zero offset. */
  public final boolean d() {
    // Reads the offset h of each stroke; an empty l gives false.
    for (bl_2 stroke : l) {
      if (stroke.h != 0.0F) {
        return true;
      }
    }

    return false;
  }

  /** Whether any stroke of {@link #l} is visible. */
  public final boolean q() {
    // Zero-width strokes, such as those inserted by a(bk_2), fail bl_2.b(), so padding alone never
    // makes this true.
    for (bl_2 stroke : l) {
      if (stroke.b()) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    bk_2 that = (bk_2) o;
    // Compares S through a(), which takes each instance's lock in turn rather than both at once;
    // y, z and A use ==, so a NaN in any of them makes a style unequal to every other instance.
    return c == that.c
        && d_3 == that.d_3
        && e_3 == that.e_3
        && f == that.f
        && g == that.g
        && h == that.h
        && i == that.i
        && j == that.j
        && Arrays.equals(k, that.k)
        && Arrays.equals(l, that.l)
        && Arrays.equals(m, that.m)
        && (this.o == null ? that.o == null : this.o.equals(that.o))
        && (n == null ? that.n == null : n.equals(that.n))
        && C == that.C
        && (p == null ? that.p == null : p.equals(that.p))
        && y == that.y
        && z == that.z
        && A == that.A
        && this.a() == that.a()
        && Arrays.equals(B, that.B)
        && G.equals(that.G)
        && H == that.H
        && I.equals(that.I)
        && J.equals(that.J)
        && K.equals(that.K)
        && L.equals(that.L)
        && M == that.M
        && N.equals(that.N)
        && O.equals(that.O)
        && P.equals(that.P)
        && Q.equals(that.Q)
        && com.google.android.libraries.navigation.internal.aae.au.a(q, that.q)
        && com.google.android.libraries.navigation.internal.aae.au.a(r, that.r)
        && s == that.s
        && com.google.android.libraries.navigation.internal.aae.au.a(t, that.t)
        && u.equals(that.u)
        && com.google.android.libraries.navigation.internal.aae.au.a(v, that.v);
  }

  @Override
  public final int hashCode() {
    // Booleans hash to 1231 or 1237, and nullable references are wrapped in one-element arrays, so
    // a null field adds 31 instead of throwing.
    int result = 31 + (c ? 1231 : 1237);
    result = 31 * result + (d_3 ? 1231 : 1237);
    result = 31 * result + (e_3 ? 1231 : 1237);
    result = 31 * result + (f ? 1231 : 1237);
    result = 31 * result + (g ? 1231 : 1237);
    result = 31 * result + (h ? 1231 : 1237);
    result = 31 * result + i;
    result = 31 * result + j;
    result = 31 * result + Arrays.hashCode(k);
    result = 31 * result + Arrays.hashCode(l);
    result = 31 * result + Arrays.hashCode(m);
    result = 31 * result + Arrays.hashCode(new Object[] {n});
    result = 31 * result + Arrays.hashCode(new Object[] {o});
    result = 31 * result + Arrays.hashCode(new Object[] {p});
    result = 31 * result + Arrays.hashCode(new Object[] {y});
    result = 31 * result + Arrays.hashCode(new Object[] {z});
    result = 31 * result + Arrays.hashCode(new Object[] {A});
    result = 31 * result + Arrays.hashCode(new Object[] {q});
    result = 31 * result + Arrays.hashCode(new Object[] {r});
    result = 31 * result + Arrays.hashCode(new Object[] {s});
    result = 31 * result + Arrays.hashCode(new Object[] {t});
    result = 31 * result + u.hashCode();
    result = 31 * result + Arrays.hashCode(new Object[] {v});
    result = 31 * result + Arrays.hashCode(new Object[] {G});
    result = 31 * result + H;
    result = 31 * result + Arrays.hashCode(new Object[] {I});
    result = 31 * result + Arrays.hashCode(new Object[] {J});
    result = 31 * result + Arrays.hashCode(new Object[] {K});
    result = 31 * result + Arrays.hashCode(new Object[] {L});
    result = 31 * result + M;
    result = 31 * result + Arrays.hashCode(new Object[] {N});
    result = 31 * result + Arrays.hashCode(new Object[] {O});
    result = 31 * result + Arrays.hashCode(new Object[] {P});
    result = 31 * result + Arrays.hashCode(new Object[] {Q});
    // S is read under U like every other access to it.
    synchronized (U) {
      result = 31 * result + S;
    }
    result = 31 * result + Arrays.hashCode(B);
    result = 31 * result + C;
    return result;
  }

  /**
   * True when the feature list u holds at least one entry.
   */
  public final boolean n() {
    return !u.isEmpty();
  }

  /** Creates a builder holding the values of this style. */
  public final bm_2 c() {
    // Every field goes into the fresh builder by reference; w goes in through builder.a(w), and Q
    // and r are then set on the builder that call returns.
    bm_2 builder = new bm_2();
    builder.a = c;
    builder.b = d_3;
    builder.c = e_3;
    builder.d_3 = f;
    builder.e_3 = g;
    builder.f = h;
    builder.g = i;
    builder.h = j;
    builder.i = k;
    builder.j = l;
    builder.k = m;
    builder.l = n;
    builder.m = o;
    builder.n = p;
    builder.o = y;
    builder.p = z;
    builder.q = A;
    builder.s = B;
    builder.t = C;
    builder.u = D;
    builder.v = T;
    builder.w = E;
    builder.x = F;
    builder.y = G;
    builder.z = H;
    builder.A = I;
    builder.B = J;
    builder.C = K;
    builder.D = L;
    builder.E = M;
    builder.F = N;
    builder.G = O;
    builder.H = P;
    builder.I = Q;
    builder.J = q;
    builder.K = r;
    builder.L = s;
    builder.M = t;
    builder.N = u;
    builder.O = v;
    bm_2 result = builder.a(w);
    result.Q = x;
    // S is read last, under U, into the builder's r field.
    synchronized (U) {
      result.r = S;
      return result;
    }
  }

  /** Sums the absolute differences between the components of two colors. */
  private static int a(int color1, int color2) {
    // Adds the absolute differences of three components read through tu.a_2 and of the low byte;
    // two colors that differ only in the low byte, 0x10 against 0x40, give 48.
    int distance = 0;
    distance += Math.abs(com.google.android.libraries.navigation.internal.tu.a_2.a(color1) - com.google.android.libraries.navigation.internal.tu.a_2.a(color2));
    distance += Math.abs(com.google.android.libraries.navigation.internal.tu.a_2.c(color1) - com.google.android.libraries.navigation.internal.tu.a_2.c(color2));
    distance += Math.abs(com.google.android.libraries.navigation.internal.tu.a_2.b(color1) - com.google.android.libraries.navigation.internal.tu.a_2.b(color2));
    distance += Math.abs((color1 & 0xFF) - (color2 & 0xFF));
    return distance;
  }

  public final boolean g() {
    return !G.b().isEmpty();
  }

  public final boolean h() {
    return !I.b().isEmpty() || !N.b().isEmpty();
  }

  /**
   * Returns this style with zero-width copies of {@code other}'s strokes inserted into {@link #l},
   * so that it has as many strokes as {@code other}, placed where the strokes differ least.
   */
  public final bk_2 a(bk_2 other) {
    // Works on l alone; k and m keep this style's strokes.
    bl_2[] thisOutlineStrokes = this.l;
    bl_2[] otherOutlineStrokes = other.l;
    // A style that already has at least as many strokes is returned as the same instance.
    if (thisOutlineStrokes.length >= otherOutlineStrokes.length) {
      return this;
    }

    // Every non-decreasing choice of up to four insertion positions is scored, and the cheapest
    // one is kept.
    int numNewOutlineStrokes = otherOutlineStrokes.length - thisOutlineStrokes.length;
    int[] insertionIndices = new int[numNewOutlineStrokes];
    bn_2 bestPath = new bn_2(numNewOutlineStrokes);

    // Each nested loop starts at the previous loop's index, so positions never decrease and two
    // inserted strokes may share one position; with two current strokes and one missing, the
    // candidates are 0, 1 and 2. A deeper loop runs only when more strokes are missing.
    for (int startIndex = 0; startIndex <= thisOutlineStrokes.length; startIndex++) {
      insertionIndices[0] = startIndex;
      if (numNewOutlineStrokes > 1) {
        for (int startIndex1 = startIndex;
            startIndex1 <= thisOutlineStrokes.length;
            startIndex1++) {
          insertionIndices[1] = startIndex1;
          if (numNewOutlineStrokes > 2) {
            for (int startIndex2 = startIndex1;
                startIndex2 <= thisOutlineStrokes.length;
                startIndex2++) {
              insertionIndices[2] = startIndex2;
              if (numNewOutlineStrokes > 3) {
                for (int startIndex3 = startIndex2;
                    startIndex3 <= thisOutlineStrokes.length;
                    startIndex3++) {
                  insertionIndices[3] = startIndex3;
                  a(insertionIndices, thisOutlineStrokes, otherOutlineStrokes, bestPath);
                }
              } else {
                a(insertionIndices, thisOutlineStrokes, otherOutlineStrokes, bestPath);
              }
            }
          } else {
            a(insertionIndices, thisOutlineStrokes, otherOutlineStrokes, bestPath);
          }
        }
      } else {
        a(insertionIndices, thisOutlineStrokes, otherOutlineStrokes, bestPath);
      }
    }

    // Throws when bestPath's score b still equals Integer.MAX_VALUE after every candidate has been
    // offered.
    if (bestPath.b == Integer.MAX_VALUE) {
      throw new IllegalStateException("Couldn't find best insertion indices");
    }

    // Now add new strokes into the path (at found indices).
    bl_2[] newStrokes = new bl_2[otherOutlineStrokes.length];
    int bestIndex = 0;
    int myIndex = 0;
    // Walks the same positions as the scoring: at each index it first emits the inserted strokes
    // chosen for it, then this style's stroke there. With this.l = [A, B], other.l = [X, Y, Z] and
    // chosen positions [1], the result is [A, Y', B], where Y' copies Y's colors and offset with
    // zero width and no dashes.
    for (int startIndex = 0; startIndex <= thisOutlineStrokes.length; startIndex++) {
      while (bestIndex < bestPath.a.length && bestPath.a[bestIndex] == startIndex) {
        bl_2 otherStroke = otherOutlineStrokes[myIndex];
        // Taking the other style's stroke at the same output index lines each inserted stroke up
        // with the one it was matched against while scoring.
        newStrokes[myIndex] = new bl_2(otherStroke.b, otherStroke.c, 0.0F, R, otherStroke.h);
        myIndex++;
        bestIndex++;
      }

      // Copy a stroke from this style.
      if (startIndex < thisOutlineStrokes.length) {
        newStrokes[myIndex] = thisOutlineStrokes[startIndex];
        myIndex++;
      }
    }

    // Rebuilds through c() so every other field, S included, carries over; the builder's j field
    // becomes l.
    bm_2 params = this.c();
    params.j = newStrokes;
    return params.a();
  }

  /**
   * Scores inserting the missing strokes at {@code insertionIndices} and offers the score to
   * {@code bestPath}.
   */
  private static void a(
      int[] insertionIndices, bl_2[] lowerStrokes, bl_2[] upperStrokes, bn_2 bestPath) {
    // upperPos tracks the matching index in upperStrokes: inserted positions are skipped, and each
    // lower stroke is scored against the upper stroke at that index. For lower [A, B], three upper
    // strokes and indices [1], A meets upper 0 and B meets upper 2, leaving upper 1 as the
    // inserted one.
    int score = 0;
    int upperStrokeIndex = 0;
    int upperPos = 0;
    for (int i = 0; i <= lowerStrokes.length; i++) {
      while (upperStrokeIndex < insertionIndices.length && insertionIndices[upperStrokeIndex] == i) {
        upperStrokeIndex++;
        upperPos++;
      }

      if (i < lowerStrokes.length) {
        score += a(lowerStrokes[i], upperStrokes[upperPos]);
        upperPos++;
      }
    }
    // Every candidate is offered; bestPath decides which to keep.
    bestPath.a(insertionIndices, score);
  }

  /**
   * Averages the color differences of two strokes and adds a penalty when only one of them is
   * dashed.
   */
  private static int a(bl_2 stroke1, bl_2 stroke2) {
    // Averages the start-color and end-color distances with integer division, then adds 0x800 when
    // exactly one stroke is dashed; distances 100 and 61 give 80, or 2128 with a dash mismatch.
    int score = a(stroke1.b, stroke2.b);
    score += a(stroke1.c, stroke2.c);
    score /= 2;
    if (stroke1.a() != stroke2.a()) {
      score += 0x800;
    }
    return score;
  }

  /**
   * a(), a(int) and s() are the only accessors of S, and each holds U.
   */
  public final int a() {
    synchronized (U) {
      return S;
    }
  }

  public final void a(int state) {
    synchronized (U) {
      this.S = state;
    }
  }

  public final boolean s() {
    synchronized (U) {
      return S != 0;
    }
  }
}
