/*
 * Turns a stroke style and decoded vertex data into type-8 line features, and answers two type-8
 * checks against a bk_2 context. Vertices are decoded from a SegmentSource and split at the
 * style's break indices into polylines of at least two points. These are emitted either as one
 * feature holding every piece under a shared color and style key, or as one feature per piece,
 * each with its own color or style. Label, place and icon data read from style extensions are
 * attached unchanged to every emitted feature. A second factory copies geometry and color from an
 * existing j_2 with default caps and no label data.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.aag.dt;

import geometry.Polyline;
import geometry.SegmentSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Feature of type 8: a stroked polyline together with its rendering parameters and optional
 * label, icon and place data.
 */
public final class ap_2 extends bj_2 {
  /**
   * Width returned by b(); the builder fills it from av.d(level, style.k), the copy factory from
   * tile.b().
   */
  private final float m;
  /**
   * Width returned by a(); filled from av.b(level, style.l) or from tile.a().
   */
  private final float n;
  /**
   * Count returned by d(); taken from style.o or tile.d().
   */
  private final int o;
  /**
   * Value returned by e(); the builder stores style.p with its top bit flipped, the copy factory
   * stores tile.e().
   */
  private final int p;
  /**
   * Polylines drawn by this feature; a per-piece feature holds exactly one, a shared-style feature
   * holds every piece.
   */
  public final Polyline[] a;
  /**
   * Flags tested by the static b() through av.e(q, 1); the builder passes style.j and the copy
   * factory passes 1.
   */
  private final int q;
  /**
   * Stroke color; the builder passes a resolved color or the shared bp_2.a instance.
   */
  public final bp_2 b;
  // Start cap type.
  public final int c;
  // End cap type.
  public final int d;
  // Join type.
  public final int e;
  /**
   * Label data; the builder always passes its built result, possibly with no fields set, and the
   * copy factory passes null.
   */
  public final com.google.android.libraries.navigation.internal.aek.i_2 f;
  /**
   * Icon data, non-null only when the style's ad_2.r extension has bit 1 of its b set.
   */
  public final com.google.android.libraries.navigation.internal.aek.l_2 g;
  /**
   * Place data; when present, f() derives its result from this instead of the stored origin.
   */
  public final com.google.android.libraries.navigation.internal.aek.n_2 h;
  /**
   * Copied from the source j_2 by the copy factory; the builder passes null.
   */
  public final com.google.android.libraries.navigation.internal.sd.f_2 i;
  /**
   * Fallback returned by f() when there is no place data; the builder passes null here.
   */
  private final com.google.android.libraries.geo.mapcore.api.model.h_2 r;
  /**
   * True when the style carries the ad_2.u extension or icon data was built; the copy factory
   * always passes false.
   */
  public final boolean j;

  /**
   * Stores each argument as given with no checks; tileKey and level go to the superclass.
   */
  private ap_2(
      float borderWidth,
      float lineWidth,
      int vertexCount,
      int endIndex,
      Polyline[] segments,
      bp_2 color,
      au tileKey,
      int startCap,
      int endCap,
      int joinType,
      int flags,
      com.google.android.libraries.navigation.internal.aek.i_2 labelInfo,
      com.google.android.libraries.navigation.internal.aek.l_2 iconInfo,
      com.google.android.libraries.navigation.internal.aek.n_2 placeInfo,
      com.google.android.libraries.navigation.internal.sd.f_2 decoration,
      com.google.android.libraries.geo.mapcore.api.model.h_2 origin,
      dt<String, String> attributes,
      boolean isEnabled,
      int level) {
    super(tileKey, level);
    this.m = borderWidth;
    this.n = lineWidth;
    this.o = vertexCount;
    this.p = endIndex;
    this.a = segments;
    this.q = flags;
    this.b = color;
    this.c = startCap;
    this.d = endCap;
    this.e = joinType;
    this.f = labelInfo;
    this.g = iconInfo;
    this.h = placeInfo;
    this.i = decoration;
    this.r = origin;
    this.j = isEnabled;
  }

  @Override
  public final float a() {
    return n;
  }

  @Override
  public final float b() {
    return m;
  }

  /**
   * Prefers place data, rebuilding an h_2 through h_2.b from the string held in h.c; otherwise
   * returns the stored origin, which is null for features made by the builder.
   */
  @Override
  public final com.google.android.libraries.geo.mapcore.api.model.h_2 f() {
    com.google.android.libraries.navigation.internal.aek.n_2 placeInfo = h;
    if (placeInfo != null) {
      return com.google.android.libraries.geo.mapcore.api.model.h_2.b(placeInfo.c);
    }
    return r;
  }

  /**
   * seg.toArray with a sized array yields a Polyline[] in list order. Both caps are CAP_NONE, the
   * join is BEVEL, flags are 1, there is no label, icon or place data, and the feature is not
   * enabled.
   */
  public static ap_2 a(
      j_2 tile, com.google.android.libraries.geo.mapcore.api.model.h_2 origin, int level) {
    List seg = tile.g();
    float borderWidth = tile.b();
    float lineWidth = tile.a();
    int vertexCount = tile.d();
    int endIndex = tile.e();
    Polyline[] segments = (Polyline[]) seg.toArray(new Polyline[seg.size()]);
    bp_2 color = tile.c;
    au tileKey = tile.k;
    int noCap = com.google.android.libraries.navigation.internal.aef.br.c_2.CAP_NONE.d;

    return new ap_2(
        borderWidth,
        lineWidth,
        vertexCount,
        endIndex,
        segments,
        color,
        tileKey,
        noCap,
        noCap,
        com.google.android.libraries.navigation.internal.aef.au.BEVEL.d,
        1,
        null,
        null,
        null,
        tile.h,
        origin,
        tile.f,
        false,
        level);
  }

  /**
   * Any other type is false. Label text, place data or icon data make a type-8 feature pass
   * outright; otherwise av.e(q, 1) forces false, and the result falls to the inverse of ctx.d().
   */
  public static boolean b(x_2 feature, bk_2 ctx) {
    if (feature.c() != 8) {
      return false;
    }
    ap_2 polylineSpec = (ap_2) feature;
    com.google.android.libraries.navigation.internal.aek.i_2 labelInfo = polylineSpec.f;
    // labelInfo is null for features from the copy factory, so the null test must come before the
    // text test.
    boolean enabled = labelInfo != null && !labelInfo.e.isEmpty();
    enabled = enabled || polylineSpec.h != null;
    enabled = enabled || polylineSpec.g != null;
    if (enabled) {
      return true;
    }
    if (av.e(polylineSpec.q, 1)) {
      return false;
    }
    return !ctx.d();
  }

  /** Builds features from a stroke style whose segment data comes from the tile context. */
  public static void a(
      com.google.android.libraries.navigation.internal.aef.br strokeStyle,
      bz context,
      List<x_2> tempList)
      throws IOException {
    // Uses the context's own segment source and no resolver, so resolveColors is false, per-piece
    // values become au style keys rather than colors, and level comes from context.a.a.
    a(strokeStyle, context.d, null, context, false, tempList);
  }

  /** Builds features from a stroke style, resolving colors through the given resolver. */
  public static void a(
      com.google.android.libraries.navigation.internal.aef.br style,
      SegmentSource source,
      ay colorResolver,
      List<x_2> tempList)
      throws IOException {
    // No context, so level is 0 for both width lookups; resolveColors is true, but every color
    // lookup still needs a non-null resolver.
    a(style, source, colorResolver, null, true, tempList);
  }

  private static void a(
      com.google.android.libraries.navigation.internal.aef.br style,
      SegmentSource source,
      ay colorResolver,
      bz context,
      boolean resolveColors,
      List<x_2> list)
      throws IOException {
    com.google.android.libraries.navigation.internal.afo.q_2 pattern = style.c;
    int encoding = style.d;
    List breaks = style.e;
    // Two ints per point, so numSegments counts points, not edges; break values are point indices
    // into this array.
    int[] vertices = source.decodeVertices(pattern, encoding);
    int numSegments = vertices.length / 2;

    Polyline[] segmentLeaves;

    int originX = source.getOriginX();
    int originY = source.getOriginY();
    int zoom = source.getZoom();
    // With no breaks, the whole run becomes one polyline if it has at least two points; one point
    // or none yields the shared empty array.
    if (breaks.isEmpty()) {
      if (numSegments >= 2) {
        segmentLeaves = new Polyline[] {new Polyline(vertices, originX, originY, zoom)};
      } else {
        segmentLeaves = SegmentSource.EMPTY_POLYLINES;
      }
    } else {
      List<Polyline> pieces = new ArrayList<>();
      // There is one more piece than breaks, and the last piece runs from the final break to the
      // last point.
      int numBreaks = breaks.size() + 1;
      int start = 0;
      for (int index = 0; index < numBreaks; index++) {
        int end = index < breaks.size() ? (Integer) breaks.get(index) : numSegments;
        // A break past the point count aborts the whole build with an IOException before anything
        // is added to list.
        if (end > numSegments) {
          throw new IOException("Invalid break");
        }
        // Pieces with fewer than two points are dropped. Example: 5 points with breaks [2, 2] give
        // [0,2) kept with 2 points, [2,2) dropped, and [2,5) kept with 3 points.
        if (end - start >= 2) {
          int[] breakValues = Arrays.copyOfRange(vertices, start * 2, end * 2);
          pieces.add(new Polyline(breakValues, originX, originY, zoom));
        }
        start = end;
      }
      segmentLeaves = new Polyline[pieces.size()];
      pieces.toArray(segmentLeaves);
    }

    // No piece survived, so no feature is added.
    if (segmentLeaves.length == 0) {
      return;
    }

    bp_2 strokeColor;
    List<bp_2> segmentColors = new ArrayList<>();
    List<au> segmentStyles = new ArrayList<>();
    // Without a context the level is 0 for both width lookups.
    int level = context != null ? context.a.a : 0;
    float dash1 = av.d(level, style.k);
    float dash2 = av.b(level, style.l);
    // A stroke color is resolved only when colors are requested and a resolver exists. The bp_2.e
    // extension wins; otherwise bit 0x100 of style.b selects style.m, and then bit 0x200 selects
    // style.n.
    if (resolveColors && colorResolver != null) {
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2<
              com.google.android.libraries.navigation.internal.aef.br,
              com.google.android.libraries.navigation.internal.aef.bn_2>
          colorExtension = com.google.android.libraries.navigation.internal.aef.bp_2.e;
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2 colorCheck =
          com.google.android.libraries.navigation.internal.afo.ap_2.a(colorExtension);
      style.a(colorCheck);
      if (style.v.c(colorCheck.d)) {
        com.google.android.libraries.navigation.internal.afo.ap_2.h_2 colorRead =
            com.google.android.libraries.navigation.internal.afo.ap_2.a(colorExtension);
        style.a(colorRead);
        Object colorValue = style.v.a(colorRead.d);
        strokeColor =
            colorResolver.b(
                ((com.google.android.libraries.navigation.internal.aef.bn_2)
                        (colorValue == null ? colorRead.b : colorRead.a(colorValue)))
                    .c);
      } else if ((style.b & 0x00000100) != 0) {
        strokeColor = colorResolver.a(style.m);
      } else if ((style.b & 0x00000200) != 0) {
        strokeColor = colorResolver.b_(style.n);
      } else {
        strokeColor = null;
      }
    } else {
      strokeColor = null;
    }
    // Either color bit selects the shared style even when no color was resolved, so a caller
    // without a resolver still gets one feature drawn with bp_2.a.
    boolean useStyle = ((style.b & 0x00000200) != 0);
    useStyle = useStyle || ((style.b & 0x00000100) != 0);
    useStyle = useStyle || strokeColor != null;
    // Built from the whole style, and used only by the shared-style branch.
    au key = au.a().a(style).a();
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2 rangesExtension =
        com.google.android.libraries.navigation.internal.afo.ap_2.a(
            com.google.android.libraries.navigation.internal.aef.bp_2.f);
    style.a(rangesExtension);
    Object rangesValue = style.v.a(rangesExtension.d);
    List<com.google.android.libraries.navigation.internal.aef.bn_2> ranges =
        (List<com.google.android.libraries.navigation.internal.aef.bn_2>)
            (rangesValue == null ? rangesExtension.b : rangesExtension.a(rangesValue));
    // When the bp_2.f range list is empty, per-piece values come from style.f: colors when
    // resolving with a resolver, style keys otherwise. With resolveColors set but no resolver,
    // style keys are filled, yet numColors counts colors, which stay at zero.
    if (ranges.isEmpty()) {
      int num = style.f.size();
      if (num > 0) {
        if (resolveColors && colorResolver != null) {
          for (int index = 0; index < num; index++) {
            segmentColors.add(colorResolver.a((int) style.f.b(index)));
          }
        } else {
          for (int index = 0; index < num; index++) {
            ax tileBuilder = au.a();
            tileBuilder.a = style.f.b(index);
            segmentStyles.add(tileBuilder.a());
          }
        }
      }
    } else {
      // Ranges yield colors only, and only with a resolver; without one, no per-piece values
      // exist.
      if (colorResolver != null) {
        for (com.google.android.libraries.navigation.internal.aef.bn_2 range : ranges) {
          segmentColors.add(colorResolver.b(range.c));
        }
      }
    }
    // Collects label fields; it is built into labelInfo whether or not the ad_2.u extension is
    // present.
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2 builder =
        (com.google.android.libraries.navigation.internal.aek.i_2.a_2)
            com.google.android.libraries.navigation.internal.aek.i_2.a.q();
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2<
            com.google.android.libraries.navigation.internal.aef.br,
            com.google.android.libraries.navigation.internal.aef.as>
        distanceExtension = com.google.android.libraries.navigation.internal.aef.ad_2.u;
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2 distanceCheck =
        com.google.android.libraries.navigation.internal.afo.ap_2.a(distanceExtension);
    style.a(distanceCheck);
    com.google.android.libraries.navigation.internal.aek.n_2 placeInfo;
    if (style.v.c(distanceCheck.d)) {
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2 distanceRead =
          com.google.android.libraries.navigation.internal.afo.ap_2.a(distanceExtension);
      style.a(distanceRead);
      Object distanceValue = style.v.a(distanceRead.d);
      com.google.android.libraries.navigation.internal.aef.as labelOptions =
          (com.google.android.libraries.navigation.internal.aef.as)
              (distanceValue == null ? distanceRead.b : distanceRead.a(distanceValue));
      // Fields are set only when the label text f is non-empty. Each write first checks
      // builder.b.B() and calls r(), then sets presence bit 1, 2 or 4; requireNonNull throws if
      // any string is null.
      if (!labelOptions.f.isEmpty()) {
        String id = labelOptions.c;
        if (!builder.b.B()) {
          builder.r();
        }
        com.google.android.libraries.navigation.internal.aek.i_2 labelInfo =
            (com.google.android.libraries.navigation.internal.aek.i_2) builder.b;
        Objects.requireNonNull(id);
        labelInfo.b |= 1;
        labelInfo.c = id;
        String format = labelOptions.d;
        if (!builder.b.B()) {
          builder.r();
        }
        com.google.android.libraries.navigation.internal.aek.i_2 labelInfo2 =
            (com.google.android.libraries.navigation.internal.aek.i_2) builder.b;
        Objects.requireNonNull(format);
        labelInfo2.b |= 2;
        labelInfo2.d = format;
        String text = labelOptions.f;
        if (!builder.b.B()) {
          builder.r();
        }
        com.google.android.libraries.navigation.internal.aek.i_2 labelInfo3 =
            (com.google.android.libraries.navigation.internal.aek.i_2) builder.b;
        Objects.requireNonNull(text);
        labelInfo3.b |= 4;
        labelInfo3.e = text;
      }
      // Place data holds the string form of an h_2 made from g and h, which f() later turns back
      // into an h_2.
      if (labelOptions.o) {
        com.google.android.libraries.navigation.internal.afo.ap_2.b_2 placeBuilder =
            (com.google.android.libraries.navigation.internal.aek.n_2.a_2)
                com.google.android.libraries.navigation.internal.aek.n_2.a.q();
        String labelKey =
            new com.google.android.libraries.geo.mapcore.api.model.h_2(
                    labelOptions.g, labelOptions.h)
                .b();
        if (!placeBuilder.b.B()) {
          placeBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aek.n_2 embed =
            (com.google.android.libraries.navigation.internal.aek.n_2) placeBuilder.b;
        Objects.requireNonNull(labelKey);
        embed.b |= 1;
        embed.c = labelKey;
        placeInfo = (com.google.android.libraries.navigation.internal.aek.n_2) placeBuilder.p();
      } else {
        placeInfo = null;
      }
    } else {
      placeInfo = null;
    }

    com.google.android.libraries.navigation.internal.aek.i_2 labelInfo =
        (com.google.android.libraries.navigation.internal.aek.i_2) builder.p();

    com.google.android.libraries.navigation.internal.afo.ap_2.h_2<
            com.google.android.libraries.navigation.internal.aef.br,
            com.google.android.libraries.navigation.internal.abr.b_2>
        zoneExtension = com.google.android.libraries.navigation.internal.aef.ad_2.r;
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2 zoneCheck =
        com.google.android.libraries.navigation.internal.afo.ap_2.a(zoneExtension);
    style.a(zoneCheck);
    com.google.android.libraries.navigation.internal.aek.l_2 iconInfo;
    if (style.v.c(zoneCheck.d)) {
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2 zoneRead =
          com.google.android.libraries.navigation.internal.afo.ap_2.a(zoneExtension);
      style.a(zoneRead);
      Object zoneValue = style.v.a(zoneRead.d);
      com.google.android.libraries.navigation.internal.abr.b_2 zoneInfo =
          (com.google.android.libraries.navigation.internal.abr.b_2)
              (zoneValue == null ? zoneRead.b : zoneRead.a(zoneValue));
      // Icon data is built only when bit 1 of the zone data's b is set, copying c and d under
      // presence bits 1 and 2.
      if ((zoneInfo.b & 1) != 0) {
        com.google.android.libraries.navigation.internal.afo.ap_2.b_2 builder2 =
            (com.google.android.libraries.navigation.internal.aek.l_2.a_2)
                com.google.android.libraries.navigation.internal.aek.l_2.a.q();
        String fullZoneId = zoneInfo.c;
        if (!builder2.b.B()) {
          builder2.r();
        }
        com.google.android.libraries.navigation.internal.aek.l_2 zoneInfo2 =
            (com.google.android.libraries.navigation.internal.aek.l_2) builder2.b;
        Objects.requireNonNull(fullZoneId);
        zoneInfo2.b |= 1;
        zoneInfo2.c = fullZoneId;
        int flags = zoneInfo.d;
        if (!builder2.b.B()) {
          builder2.r();
        }
        com.google.android.libraries.navigation.internal.aek.l_2 zoneInfo3 =
            (com.google.android.libraries.navigation.internal.aek.l_2) builder2.b;
        zoneInfo3.b |= 2;
        zoneInfo3.d = flags;
        iconInfo = (com.google.android.libraries.navigation.internal.aek.l_2) builder2.p();
      } else {
        iconInfo = null;
      }
    } else {
      iconInfo = null;
    }

    // Rechecks the same ad_2.u extension as the label step, so enabled is true whenever label
    // options exist, even with empty text, or icon data was built.
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2 enabledCheck =
        com.google.android.libraries.navigation.internal.afo.ap_2.a(distanceExtension);
    style.a(enabledCheck);
    boolean enabled = style.v.c(enabledCheck.d) || iconInfo != null;

    // Flips only the top bit of style.p; for example 5 becomes 0x80000005, and 0x80000000 becomes
    // 0.
    int dashPhase = style.p ^ 0x80000000;
    // Counts the list filled for the current mode: colors when resolving, style keys otherwise.
    int numColors = resolveColors ? segmentColors.size() : segmentStyles.size();

    // Without a shared style, every segment needs its own color or style.
    if (!useStyle) {
      // Each piece needs exactly one value. Example: 3 pieces with 3 colors give 3 features; 3
      // pieces with 2 colors give none.
      if (numColors != segmentLeaves.length || segmentLeaves.length == 0) {
        return;
      }
    }
    int outNum;
    if (useStyle) {
      outNum = 1;
    } else {
      outNum = numColors;
    }

    if (!useStyle) {
      int lastIndex = outNum - 1;
      for (int index = 0; index < outNum; index++) {
        bp_2 nextColor;
        au nextStyle;
        // Each piece takes either its own color with the default au.a key, or the default color
        // bp_2.a with its own style key.
        if (resolveColors) {
          nextColor = segmentColors.get(index);
          nextStyle = au.a;
        } else {
          nextColor = bp_2.a;
          nextStyle = segmentStyles.get(index);
        }

        int vertexCount = style.o;
        Polyline[] segmentArray = new Polyline[] {segmentLeaves[index]};

        int startCap;
        // Only the first piece gets the style's start cap and only the last piece its end cap, so
        // inner joints stay uncapped, while a single piece gets both. Unknown cap codes fall back
        // to CAP_ROUNDED_OUT.
        if (index == 0) {
          com.google.android.libraries.navigation.internal.aef.br.c_2 capType =
              com.google.android.libraries.navigation.internal.aef.br.c_2.a(style.g);
          if (capType == null) {
            capType = com.google.android.libraries.navigation.internal.aef.br.c_2.CAP_ROUNDED_OUT;
          }
          startCap = capType.d;
        } else {
          startCap = com.google.android.libraries.navigation.internal.aef.br.c_2.CAP_NONE.d;
        }
        int endCap;
        if (index == lastIndex) {
          com.google.android.libraries.navigation.internal.aef.br.c_2 capType2 =
              com.google.android.libraries.navigation.internal.aef.br.c_2.a(style.h);
          if (capType2 == null) {
            capType2 = com.google.android.libraries.navigation.internal.aef.br.c_2.CAP_ROUNDED_OUT;
          }
          endCap = capType2.d;
        } else {
          endCap = com.google.android.libraries.navigation.internal.aef.br.c_2.CAP_NONE.d;
        }
        // Unknown join codes fall back to BEVEL, the same join the copy factory uses.
        com.google.android.libraries.navigation.internal.aef.au attr =
            com.google.android.libraries.navigation.internal.aef.au.a(style.i);
        if (attr == null) {
          attr = com.google.android.libraries.navigation.internal.aef.au.BEVEL;
        }
        int joinType = attr.d;

        ap_2 polyLine =
            new ap_2(
                dash1,
                dash2,
                vertexCount,
                dashPhase,
                segmentArray,
                nextColor,
                nextStyle,
                startCap,
                endCap,
                joinType,
                style.j,
                labelInfo,
                iconInfo,
                placeInfo,
                null,
                null,
                null,
                enabled,
                level);
        // a(true) is called on this feature's color, which in the style-key case is the shared
        // bp_2.a instance.
        polyLine.b.a(true);
        list.add(polyLine);
      }
    } else {
      bp_2 nextColor;
      // In the shared branch, a(true) is called only on a resolved color, never on bp_2.a.
      if (strokeColor == null) {
        nextColor = bp_2.a;
      } else {
        nextColor = strokeColor;
        nextColor.a(true);
      }
      com.google.android.libraries.navigation.internal.aef.br.c_2 capType3 =
          com.google.android.libraries.navigation.internal.aef.br.c_2.a(style.g);
      if (capType3 == null) {
        capType3 = com.google.android.libraries.navigation.internal.aef.br.c_2.CAP_ROUNDED_OUT;
      }
      int startCap = capType3.d;
      com.google.android.libraries.navigation.internal.aef.br.c_2 capType4 =
          com.google.android.libraries.navigation.internal.aef.br.c_2.a(style.h);
      if (capType4 == null) {
        capType4 = com.google.android.libraries.navigation.internal.aef.br.c_2.CAP_ROUNDED_OUT;
      }
      int endCap = capType4.d;
      com.google.android.libraries.navigation.internal.aef.au attr =
          com.google.android.libraries.navigation.internal.aef.au.a(style.i);
      if (attr == null) {
        attr = com.google.android.libraries.navigation.internal.aef.au.BEVEL;
      }
      int joinType = attr.d;

      // One feature covers all pieces under the style key built from the whole style, with the
      // style's caps on both ends.
      ap_2 polyLine =
          new ap_2(
              dash1,
              dash2,
              style.o,
              dashPhase,
              segmentLeaves,
              nextColor,
              key,
              startCap,
              endCap,
              joinType,
              style.j,
              labelInfo,
              iconInfo,
              placeInfo,
              null,
              null,
              null,
              enabled,
              level);
      list.add(polyLine);
    }
  }

  /**
   * True for a type-8 feature only when the context's l array is non-empty; the feature's own
   * fields play no part.
   */
  public static boolean a(x_2 feature, bk_2 ctx) {
    if (feature.c() != 8) {
      return false;
    }
    return ctx.l.length != 0;
  }

  /**
   * Type code that both static checks compare against before casting or accepting a feature.
   */
  @Override
  public final int c() {
    return 8;
  }

  @Override
  public final int d() {
    return o;
  }

  @Override
  public final int e() {
    return p;
  }
}
