/*
 * Decodes a polyline proto and its tile context into a feature with geometry, split and line index
 * arrays, a color, icon and text styles, label metadata and a scale range, and on request splits
 * that geometry into point sequences. The two public factories differ in segment source, color
 * resolver and whether packed geometry may be used; both hand off to the private factory. That
 * factory reads the metadata, the optional proto extensions and the tile zoom, then calls the
 * private constructor, which sets every field once. g() later walks the stored geometry with the
 * two index arrays, so its output depends on whether the proto carried indices.
 */
package com.google.android.libraries.navigation.internal.sy;

import ac.PointSequence;
import ac.PointSequenceBuilder;
import ac.SegmentSource;

import com.google.android.libraries.navigation.internal.aag.dt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A polyline feature decoded from a tile: its geometry, split and line indices, color, icon and
 * text styles and label metadata.
 */
public final class j_2 extends bj_2 {
  /**
   * Render mode from the render-mode extension, DEFAULT when that extension is absent.
   */
  public final ar.a_2 a;
  /**
   * Color chosen by the factory; it stays bp_2.a unless the geometry is packed and a color
   * resolver was supplied.
   */
  public final bp_2 c;

  /**
   * Icon style from the icon extension, or null when absent; flag bit 8 in s tracks the same case.
   */
  public final com.google.android.libraries.navigation.internal.sd.a_2 g;

  /**
   * Text style from the text extension, or null when absent.
   */
  public final com.google.android.libraries.navigation.internal.sd.f_2 h;
  /**
   * Label metadata built by the factory; group, segment and text are filled only when the label
   * extension carries non-empty text.
   */
  public final com.google.android.libraries.navigation.internal.aek.i_2 d;

  /**
   * Always null for instances made by the factories here.
   */
  public final dt<String, String> f;
  /**
   * True when the built metadata has a non-empty text in e.
   */
  public final boolean i;
  /**
   * True only when packed decoding was allowed, the metadata has bit 0x8 set and its j is not
   * negative.
   */
  public final boolean e;

  private final float j;
  private final float m;
  private final int n;
  private final int o;
  /**
   * Split indices, or null when the proto's e flag was false; an empty array when the flag is set
   * but the list is empty.
   */
  private final int[] q;
  private final int[] r; // null exactly when q is null
  /**
   * Label origin; null unless the label extension has bit 0x10 set.
   */
  private final com.google.android.libraries.geo.mapcore.api.model.h_2 p;
  // Bit 4: the boolean extension is set, bit 8: an icon style is present.
  private final int s;
  public final com.google.android.libraries.geo.mapcore.api.model.a_2 b;

  /**
   * Stores every argument as given; the private factory is the only caller and has already applied
   * defaults and null fallbacks.
   */
  private j_2(
      float minScale,
      float maxScale,
      int width,
      int height,
      ar.a_2 renderMode,
      com.google.android.libraries.geo.mapcore.api.model.h_2 origin,
      com.google.android.libraries.geo.mapcore.api.model.a_2 tileGeometry,
      int[] splitIndices,
      int[] lineIndices,
      au tileKey,
      int zoom,
      bp_2 detail,
      int flags,
      com.google.android.libraries.navigation.internal.sd.a_2 iconStyle,
      com.google.android.libraries.navigation.internal.sd.f_2 textStyle,
      com.google.android.libraries.navigation.internal.aek.i_2 metadata,
      dt<String, String> attributes,
      boolean hasLabelText,
      boolean geometryPacked) {
    super(tileKey, zoom);
    this.j = minScale;
    this.m = maxScale;
    this.n = width;
    this.o = height;
    this.a = renderMode;
    this.p = origin;
    this.b = tileGeometry;
    this.q = splitIndices;
    this.r = lineIndices;
    this.c = detail;
    this.s = flags;
    this.g = iconStyle;
    this.h = textStyle;
    this.d = metadata;
    this.f = attributes;
    this.i = hasLabelText;
    this.e = geometryPacked;
  }

  /**
   * Maximum scale, computed in the factory by av.b from the tile zoom and the proto's h.
   */
  @Override
  public final float a() {
    return m;
  }

  /**
   * Splits the geometry into point sequences at the split indices; at each line end the sequence
   * is closed with its first point unless a split falls on the same point.
   */
  public final List<PointSequence> g() {
    com.google.android.libraries.geo.mapcore.api.model.a_2 geometry = this.b;
    int[] splitIndices = this.q;
    int[] lineIndices = this.r;
    // Throws NullPointerException when the geometry is missing, before any index is read.
    Objects.requireNonNull(geometry);
    ArrayList<PointSequence> segments = new ArrayList<>();
    // geometry.a holds interleaved x, y pairs, so e coordinates give e / 2 points; for example e =
    // 8 yields four points.
    int pointCount = geometry.e / 2;
    // Fewer than two points or a missing index array gives an empty list; the arrays are null
    // together, exactly when h() is false.
    if (pointCount >= 2 && lineIndices != null && splitIndices != null) {
      com.google.android.libraries.geo.mapcore.api.model.z_2 segmentStart =
          new com.google.android.libraries.geo.mapcore.api.model.z_2(geometry.a[0], geometry.a[1], 0);
      // A line index is the exclusive end of a line, so point index is the last of its line when
      // index + 1 equals it; -1 means no line ends remain.
      int nextLineEnd = lineIndices.length <= 0 ? -1 : lineIndices[0];
      PointSequenceBuilder builder = new PointSequenceBuilder(geometry.i, geometry.g, geometry.h);
      // A split at point k ends the current sequence at k and the next one starts at k + 1, so the
      // edge from k to k + 1 is not produced.
      int nextSplit = splitIndices.length <= 0 ? -1 : splitIndices[0];
      int splitPosition;
      // A split at 0 leaves point 0 out of the first sequence, skipping the first edge, while
      // segmentStart still holds point 0 for closing.
      if (nextSplit == 0) {
        nextSplit = 1 >= splitIndices.length ? -1 : splitIndices[1];
        splitPosition = 1;
      } else {
        builder.add(segmentStart);
        splitPosition = 0;
      }
      int linePosition = 0;
      int next;
      for (int index = 1; index < pointCount; index = next) {
        int offset = index * 2;
        com.google.android.libraries.geo.mapcore.api.model.z_2 point =
            new com.google.android.libraries.geo.mapcore.api.model.z_2(
                geometry.a[offset], geometry.a[offset + 1], 0);
        // segmentStart is null right after a line end, so the first point of each new line becomes
        // the point that line closes back to.
        if (segmentStart == null) {
          segmentStart = point;
        }
        next = index + 1;
        // Last point of a line: the sequence is closed back to segmentStart unless a split falls
        // on this same point, which leaves it open. Example: four points, lineIndices {4} and no
        // splits give P0, P1, P2, P3, P0.
        if (nextLineEnd == next) {
          linePosition++;
          nextLineEnd = linePosition >= lineIndices.length ? -1 : lineIndices[linePosition];
          builder.add(point);
          if (nextSplit == index) {
            splitPosition++;
            nextSplit = splitPosition >= splitIndices.length ? -1 : splitIndices[splitPosition];
          } else {
            builder.add(segmentStart);
          }
          // A sequence with a single point is dropped, here and at every other emit.
          if (builder.pointCount > 1) {
            segments.add(builder.build());
          }
          builder = new PointSequenceBuilder(geometry.i, geometry.g, geometry.h);
          segmentStart = null;
        } else if (nextSplit == index) {
          builder.add(point);
          splitPosition++;
          nextSplit = splitPosition >= splitIndices.length ? -1 : splitIndices[splitPosition];
          if (builder.pointCount > 1) {
            segments.add(builder.build());
          }
          builder = new PointSequenceBuilder(geometry.i, geometry.g, geometry.h);
        } else {
          builder.add(point);
        }
      }
      // Points after the last listed line end are closed back to segmentStart only when no split
      // index is still pending.
      if (nextSplit == -1 && segmentStart != null) {
        builder.add(segmentStart);
      }
      if (builder.pointCount > 1) {
        segments.add(builder.build());
      }
    }
    return segments;
  }

  /**
   * Builds a geometry covering the whole tile square, used when the proto's d flag is set. The
   * side is 256 shifted by at least 4, so tileContext.a() = 6 gives 16384 and any value up to 4
   * gives 4096; the shift lowers the base level by how far a() exceeds 4, so a() = 6 gives
   * baseLevel - 2.
   */
  private static com.google.android.libraries.geo.mapcore.api.model.a_2 a(bz tileContext) {
    int tileSize = 256 << Math.max(4, tileContext.a());
    // Four corners as x, y pairs, which is why the coordinate count passed below is 8.
    int[] tileVertices = {0, 0, 0, tileSize, tileSize, tileSize, tileSize, 0};

    int baseLevel = tileContext.a.g;
    int shift = Math.min(0, 4 - tileContext.a()) + baseLevel;
    bw tileRequest = tileContext.a;

    int tileCenterX = tileRequest.e;
    int tileCenterY = tileRequest.f;

    int[] axisParallelStripIndices = com.google.android.libraries.geo.mapcore.api.model.a_2.d(0, 4);
    return new com.google.android.libraries.geo.mapcore.api.model.a_2(tileVertices, com.google.android.libraries.geo.mapcore.api.model.a_2.k, null, axisParallelStripIndices, 8,
        tileCenterX, tileCenterY, shift);
  }

  /** Creates an instance from a polyline proto using the tile context's segment source. */
  public static j_2 a(com.google.android.libraries.navigation.internal.aef.s_2 polyline, bz tileContext)
      throws IOException {
    // Uses the tile context's own segment source, no color resolver and packed decoding off, so
    // the color stays bp_2.a.
    return a(polyline, tileContext.d, null, tileContext, false);
  }

  /**
   * Creates an instance from a polyline proto; the geometry may be decoded as packed and the color
   * is resolved with the given resolver.
   */
  public static j_2 a(com.google.android.libraries.navigation.internal.aef.s_2 polyline,
                      SegmentSource segmentSource,
                      ay colorResolver,
                      bz tileContext)
      throws IOException {
    // Packed decoding is allowed here, but it takes effect only if the metadata qualifies.
    return a(polyline, segmentSource, colorResolver, tileContext, true);
  }

  private static j_2 a(com.google.android.libraries.navigation.internal.aef.s_2 polyline,
                       SegmentSource segmentSource,
                       ay colorResolver,
                       bz tileContext,
                       boolean packed) throws IOException {
    // A missing metadata message falls back to the default instance cb_2.a, so later reads need no
    // null checks.
    com.google.android.libraries.navigation.internal.aef.cb_2 polylineMetadata = polyline.c;
    if (polylineMetadata == null) {
      polylineMetadata = com.google.android.libraries.navigation.internal.aef.cb_2.a;
    }

    boolean geometryPacked = packed
            && (polylineMetadata.b & 0x8) != 0
            && polylineMetadata.j >= 0;

    // Parse geometry points from polyline
    com.google.android.libraries.geo.mapcore.api.model.a_2 tileGeometry;
    if (polyline.d) {
      tileGeometry = a(tileContext);
    } else {
      // Packed geometry is decoded with center 0, 0 and grid level 0; otherwise the tile center
      // and the same level formula as the full-tile geometry are used.
      boolean speedLegacyEnabled = !geometryPacked;
      int gridLevel = geometryPacked
              ? 0
              : tileContext.a.g + Math.min(0, 4 - tileContext.a());
      int centerX = geometryPacked ? 0 : tileContext.a.e;
      int centerY = geometryPacked ? 0 : tileContext.a.f;
      tileGeometry =
              com.google.android.libraries.geo.mapcore.api.model.a_2.b(
                      polylineMetadata, segmentSource, speedLegacyEnabled, centerX, centerY, gridLevel);
    }

    // Parse point indices from polyline
    int[] splitIndices;
    int[] lineIndices;
    if (polyline.e) {
      // Non-empty lists become int arrays; an empty list still gives an empty, non-null array, so
      // h() reports true.
      splitIndices = polylineMetadata.i.size() > 0 ? com.google.android.libraries.navigation.internal.abe.h_2.a(polylineMetadata.i) : new int[0];
      lineIndices = polylineMetadata.d.size() > 0 ? com.google.android.libraries.navigation.internal.abe.h_2.a(polylineMetadata.d) : new int[0];
    } else {
      splitIndices = null;
      lineIndices = null;
    }

    // Flag 4 when the boolean extension is present and true
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2<com.google.android.libraries.navigation.internal.aef.s_2, Boolean> flagExtension =
        com.google.android.libraries.navigation.internal.aef.ad_2.e_3;
    // Each extension is read in two steps: a presence check, then a lookup whose stored value
    // falls back to the lookup's b when null and otherwise goes through a(value).
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2 flagCheck =
        com.google.android.libraries.navigation.internal.afo.ap_2.a(flagExtension);
    polyline.a(flagCheck);
    int flags;
    if (polyline.v.c(flagCheck.d)) {
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2 flagLookup =
          com.google.android.libraries.navigation.internal.afo.ap_2.a(flagExtension);
      polyline.a(flagLookup);
      Object value = polyline.v.a(flagLookup.d);
      if ((Boolean) (value == null ? flagLookup.b : flagLookup.a(value))) {
        flags = 4;
      } else {
        flags = 0;
      }
    } else {
      flags = 0;
    }

    // Color priority: the segment extension's c, then polyline.j when bit 256 of polyline.b is
    // set, then polyline.i; each goes through the resolver.
    bp_2 iconStrokeColor = bp_2.a;
    if (geometryPacked && colorResolver != null) {
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2<com.google.android.libraries.navigation.internal.aef.s_2, com.google.android.libraries.navigation.internal.aef.bn_2> segmentExtension =
          com.google.android.libraries.navigation.internal.aef.bp_2.a;
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2 segmentCheck =
          com.google.android.libraries.navigation.internal.afo.ap_2.a(segmentExtension);
      polyline.a(segmentCheck);
      if (polyline.v.c(segmentCheck.d)) {
        com.google.android.libraries.navigation.internal.afo.ap_2.h_2 segmentLookup =
            com.google.android.libraries.navigation.internal.afo.ap_2.a(segmentExtension);
        polyline.a(segmentLookup);
        Object value = polyline.v.a(segmentLookup.d);
        iconStrokeColor = colorResolver.b(
            ((com.google.android.libraries.navigation.internal.aef.bn_2) (value == null ? segmentLookup.b : segmentLookup.a(value))).c);
      } else if ((polyline.b & 256) != 0) {
        iconStrokeColor = colorResolver.b_(polyline.j);
      } else {
        iconStrokeColor = colorResolver.a(polyline.i);
      }
    }

    // Parse icon style from polyline
    com.google.android.libraries.navigation.internal.sd.a_2 iconStyle = null;
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2<com.google.android.libraries.navigation.internal.aef.s_2, com.google.android.libraries.navigation.internal.adx.a_2> iconExtension =
        com.google.android.libraries.navigation.internal.aef.ad_2.b;
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2 iconCheck =
        com.google.android.libraries.navigation.internal.afo.ap_2.a(iconExtension);
    polyline.a(iconCheck);
    if (polyline.v.c(iconCheck.d)) {
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2 iconLookup =
          com.google.android.libraries.navigation.internal.afo.ap_2.a(iconExtension);
      polyline.a(iconLookup);
      Object value = polyline.v.a(iconLookup.d);
      iconStyle = com.google.android.libraries.navigation.internal.sd.a_2.a(
          (com.google.android.libraries.navigation.internal.adx.a_2) (value == null ? iconLookup.b : iconLookup.a(value)));
      // Bit 8 records that an icon style was parsed; i() reads it back.
      flags |= 8;
    }

    // Parse text style from polyline
    com.google.android.libraries.navigation.internal.sd.f_2 textStyle = null;
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2<com.google.android.libraries.navigation.internal.aef.s_2, com.google.android.libraries.navigation.internal.adx.e> textExtension =
        com.google.android.libraries.navigation.internal.aef.ad_2.c;
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2 textCheck =
        com.google.android.libraries.navigation.internal.afo.ap_2.a(textExtension);
    polyline.a(textCheck);
    if (polyline.v.c(textCheck.d)) {
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2 textLookup =
          com.google.android.libraries.navigation.internal.afo.ap_2.a(textExtension);
      polyline.a(textLookup);
      Object value = polyline.v.a(textLookup.d);
      textStyle =
              com.google.android.libraries.navigation.internal.sd.f_2.a(
                  (com.google.android.libraries.navigation.internal.adx.e) (value == null ? textLookup.b : textLookup.a(value)));
    }

    // Parse label data from polyline
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2 metadataBuilder =
        (com.google.android.libraries.navigation.internal.aek.i_2.a_2) com.google.android.libraries.navigation.internal.aek.i_2.a.q();
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2<com.google.android.libraries.navigation.internal.aef.s_2, com.google.android.libraries.navigation.internal.aef.as> labelExtension =
        com.google.android.libraries.navigation.internal.aef.ad_2.a;
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2 labelCheck =
        com.google.android.libraries.navigation.internal.afo.ap_2.a(labelExtension);
    polyline.a(labelCheck);
    com.google.android.libraries.geo.mapcore.api.model.h_2 origin = null;
    if (polyline.v.c(labelCheck.d)) {
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2 labelLookup =
          com.google.android.libraries.navigation.internal.afo.ap_2.a(labelExtension);
      polyline.a(labelLookup);
      Object value = polyline.v.a(labelLookup.d);
      com.google.android.libraries.navigation.internal.aef.as labelData =
          (com.google.android.libraries.navigation.internal.aef.as) (value == null ? labelLookup.b : labelLookup.a(value));
      // Label fields are copied only when the label text is non-empty; group and segment ids are
      // then written too, setting bits 1, 2 and 4 of the metadata's b, and a null id throws
      // NullPointerException.
      if (!labelData.f.isEmpty()) {
        String groupId = labelData.c;
        if (!metadataBuilder.b.B()) {
          metadataBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aek.i_2 groupTarget =
            (com.google.android.libraries.navigation.internal.aek.i_2) metadataBuilder.b;
        Objects.requireNonNull(groupId);
        groupTarget.b |= 1;
        groupTarget.c = groupId;
        String segmentId = labelData.d;
        if (!metadataBuilder.b.B()) {
          metadataBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aek.i_2 segmentTarget =
            (com.google.android.libraries.navigation.internal.aek.i_2) metadataBuilder.b;
        Objects.requireNonNull(segmentId);
        segmentTarget.b |= 2;
        segmentTarget.d = segmentId;
        String labelText = labelData.f;
        if (!metadataBuilder.b.B()) {
          metadataBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aek.i_2 textTarget =
            (com.google.android.libraries.navigation.internal.aek.i_2) metadataBuilder.b;
        Objects.requireNonNull(labelText);
        textTarget.b |= 4;
        textTarget.e = labelText;
      }
      // Bit 0x10 marks an origin: with bit 0x20 it is (g, h), otherwise (0, g), so g moves to the
      // second coordinate.
      if ((labelData.b & 0x10) != 0) {
        boolean isAnchored = (labelData.b & 0x20) != 0;
        origin = isAnchored
                ? new com.google.android.libraries.geo.mapcore.api.model.h_2(labelData.g, labelData.h)
                : new com.google.android.libraries.geo.mapcore.api.model.h_2(0L, labelData.g);
      }
    }
    // Built whether or not a label was read, so a(metadata) below always gets a built message.
    com.google.android.libraries.navigation.internal.aek.i_2 metadata =
        (com.google.android.libraries.navigation.internal.aek.i_2) metadataBuilder.p();

    ar.a_2 renderMode = ar.a_2.DEFAULT;
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2<com.google.android.libraries.navigation.internal.aef.s_2, ar.a_2> renderModeExtension = ar.b;
    com.google.android.libraries.navigation.internal.afo.ap_2.h_2 renderModeCheck =
        com.google.android.libraries.navigation.internal.afo.ap_2.a(renderModeExtension);
    polyline.a(renderModeCheck);
    if (polyline.v.c(renderModeCheck.d)) {
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2 renderModeLookup =
          com.google.android.libraries.navigation.internal.afo.ap_2.a(renderModeExtension);
      polyline.a(renderModeLookup);
      Object value = polyline.v.a(renderModeLookup.d);
      renderMode = (ar.a_2) (value == null ? renderModeLookup.b : renderModeLookup.a(value));
    }

    int zoom = tileContext.a.a;
    int width = polyline.k;
    // XOR with 0x80000000 flips only the sign bit: a stored 0x80000005 becomes 5 and a stored 0
    // becomes Integer.MIN_VALUE.
    int height = polyline.l ^ 0x80000000;

    // Scale bounds come from the tile zoom and the proto's g and h; b() returns the first and a()
    // the second.
    float minScale = av.d(zoom, polyline.g);
    float maxScale = av.b(zoom, polyline.h);
    // The tile key is built from the proto through au, attributes are always null and hasLabelText
    // comes from the built metadata.
    return new j_2(
            minScale,
            maxScale,
            width,
            height,
            renderMode,
            origin,
            tileGeometry,
            splitIndices,
            lineIndices,
            au.a().a(polyline).a(),
            zoom,
            iconStrokeColor,
            flags,
            iconStyle,
            textStyle,
            metadata,
            /* attributes= */ null,
            a(metadata),
            geometryPacked);
  }

  /**
   * True when the metadata text e is non-empty; the result is unboxed into the constructor's
   * boolean.
   */
  private static Boolean a(com.google.android.libraries.navigation.internal.aek.i_2 metadata) {
    return !metadata.e.isEmpty();
  }

  /**
   * Minimum scale, computed in the factory by av.d from the tile zoom and the proto's g.
   */
  @Override
  public final float b() {
    return j;
  }

  /**
   * The same constant 3 for every instance.
   */
  @Override
  public final int c() {
    return 3;
  }

  /**
   * Width copied from the proto's k.
   */
  @Override
  public final int d() {
    return n;
  }

  /**
   * Height after the sign-bit flip done in the factory.
   */
  @Override
  public final int e() {
    return o;
  }

  /**
   * Null unless the label extension set bit 0x10.
   */
  @Override
  public final com.google.android.libraries.geo.mapcore.api.model.h_2 f() {
    return p;
  }

  // *************** Methods to query flags ***************

  public final boolean h() {
    // True when the proto's e flag was set, even if both index lists were empty; g() returns
    // nothing while this is false.
    return r != null;
  }

  public final boolean i() {
    // Asks av.e about bit 8 of s, which the factory sets only when an icon style was parsed.
    return av.e(s, 8);
  }

  public final boolean j() {
    // Asks av.e about bit 4 of s, which the factory sets only when the boolean extension is
    // present and true.
    return av.e(s, 4);
  }
}
