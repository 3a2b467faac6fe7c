/*
 * Collects stroke paths, turns their styles into per-segment texture entries and configures a
 * shared GL state wrapper (glState) for drawing them. Strokes enter through addStroke, which caps
 * the number of distinct segments at eight and checks that new segments are compatible with those
 * already added. getStrokeTextures creates the lookup texture on first use or on invalidation,
 * resolves styles for every path and, in line mode, picks the bounding box. updateShaderState then
 * builds either point-sprite or road shader state for a zoom level. prepareBuffers sums the buffer
 * space needed, and drawStroke produces the vertex buffer. drawStroke and buildBatches need the
 * lookup texture, so getStrokeTextures has to run before them.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import coords.PlainSource;
import coords.SegmentSource;

import android.opengl.GLES20;

import com.google.android.libraries.navigation.internal.polyline.bn_2;
import com.google.android.libraries.navigation.internal.polyline.br;
import com.google.android.libraries.navigation.internal.polyline.cw;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.shading.a_2;
import com.google.android.libraries.navigation.internal.lines.h_2;
import com.google.android.libraries.navigation.internal.style2.av;
import com.google.android.libraries.navigation.internal.style2.ay;
import com.google.android.libraries.navigation.internal.style2.bk_2;
import com.google.android.libraries.navigation.internal.style2.bl_2;
import com.google.android.libraries.navigation.internal.style2.bp_2;

import app.render.BoundingBox;
import app.render.RenderContext;
import app.render.ShaderProperty;
import app.render.ShaderState;
import app.render.TextureData;
import app.render.TextureImage;
import app.render.VertexBuffer;

import render.stroke.ScreenMetrics;
import render.stroke.StrokeSink;
import render.stroke.TextureSource;

import java.util.ArrayList;
import java.util.List;

public final class StrokeShaderBuilder {

  /**
   * True only when the mode is MODE_POINT_SPRITE; it picks which style flag usesPointSprites reads
   * and is passed on to the lookup texture and glState.
   */
  private final boolean isSimple;
  private final float lineWidth;
  private final StrokeHost strokeSource;
  /**
   * Holds one style array per entry of strokeEntries, in the same order; updateBounds pairs the
   * two lists by index.
   */
  private List<bp_2[]> strokeTextures = new ArrayList<>();
  private final int layerIndex;
  /**
   * Holds the smallest candidate found by updateBounds; it starts as the box glState already has.
   */
  private BoundingBox boundingBox;
  private a_2 lookupTexture;
  private final SegmentSource viewport;
  /**
   * Set by prepareBuffers to the summed buffer size of all segments; in point-sprite mode
   * drawStroke replaces it with the clamped stroke length before passing it to the sink.
   */
  private int bufferOffset = 0;
  public final com.google.android.libraries.navigation.internal.tf.a_2 glState;
  public ShaderState currentState;
  public ay styleTable;

  /**
   * Distinct segments accepted so far; canAddSegments keeps this list at eight entries or fewer.
   */
  private final List<com.google.android.libraries.navigation.internal.rz.e> addedSegments = new ArrayList<>();
  private final List<h_2.c_2> strokeEntries = new ArrayList<>();

  private StrokeShaderBuilder(
      ay styleTable,
      StrokeHost strokeSource,
      SegmentSource viewport,
      int mode,
      float lineWidth,
      int layerIndex,
      com.google.android.libraries.navigation.internal.tf.a_2 glState) {
    this.styleTable = styleTable;
    this.strokeSource = strokeSource;
    this.viewport = viewport;
    this.currentState = null;
    this.isSimple = mode == StrokeModes.MODE_POINT_SPRITE;
    this.lineWidth = lineWidth;
    this.layerIndex = layerIndex;
    this.boundingBox = glState.m_();
    this.glState = glState;

    // Sets the comparison function to GL_ALWAYS so that test always passes, and sets the blend to
    // GL_ONE and GL_ONE_MINUS_SRC_ALPHA. With that blend the source color is added unchanged and
    // the destination is scaled by one minus the source alpha.
    glState.b(false);
    glState.m = GLES20.GL_ALWAYS;
    glState.a(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    glState.c(1f);
  }

  /** Creates instance for the provided style table. */
  public StrokeShaderBuilder(
      ay styleTable,
      StrokeHost strokeSource,
      SegmentSource viewport,
      RenderContext renderContext,
      int mode,
      float lineWidth,
      int layerIndex) {
    // Starts glState with unbounded bounds for this layer; updateBounds later narrows them.
    this(
        styleTable,
        strokeSource,
        viewport,
        mode,
        lineWidth,
        layerIndex,
        new com.google.android.libraries.navigation.internal.tf.a_2(renderContext, createUnboundedBounds(layerIndex)));
  }

  private static ShaderProperty buildColorProperty(a_2 lookupTexture) {
    var colorProp = new ShaderProperty("stroke_color", null, 2, 1);
    var tex = new TextureData(lookupTexture.a(), 4, a_2.a, 64, false);
    colorProp.setData(tex);
    return colorProp;
  }

  /**
   * The dash data is taken from the lookup texture for the given zoom level, so it must be rebuilt
   * whenever the zoom changes.
   */
  private static ShaderProperty buildDashProperty(a_2 lookupTexture, int zoomLevel) {
    var dashProp = new ShaderProperty("stroke_dash", null, 2, 3);
    var tex = new TextureData(lookupTexture.a(zoomLevel), 1, 64, 32, true);
    dashProp.setData(tex);
    return dashProp;
  }

  /**
   * Adds up the length reported by every stroke path and clamps the total between the two bounds;
   * drawStroke passes the tilt as the lower bound and the sprite width plus start-cap width as the
   * upper one.
   */
  private final int computeLength(float minTilt, float maxTilt) {
    float length = 0.0f;

    for (h_2.c_2 path : strokeEntries) {
      length += path.a();
    }

    return ScreenMetrics.clamp(length, minTilt, maxTilt);
  }

  private final ShaderState buildRoadShaderState(a_2 lookupTexture, int zoomLevel) {

    try (var trace = com.google.android.libraries.navigation.internal.ld.d.a("updateRoadStrokeShaderState")) {
      // Color goes to property slot 4 and dash to slot 5; both are rebuilt for the current zoom on
      // every call.
      glState.a(lookupTexture.c, isSimple);
      glState.a((float) zoomLevel);

      glState.a(4, buildColorProperty(lookupTexture));
      glState.a(5, buildDashProperty(lookupTexture, zoomLevel));
      return new com.google.android.libraries.navigation.internal.sq.f_2((float) zoomLevel, glState);
    }
  }

  private final ShaderState buildPointSpriteShaderState(
      a_2 texture, TextureSource textureSource, int zoomLevel) {

    try (var trace = com.google.android.libraries.navigation.internal.ld.d.a("updatePointSpriteShaderState")) {
      var res = new com.google.android.libraries.navigation.internal.sq.k();
      // The flag is set for every viewport except a PlainSource.
      res.a = !(viewport instanceof PlainSource);

      bk_2 style = firstStyle(texture, zoomLevel);

      // Slot 3 is bound only when the first style has at least one stroke and the texture source
      // finds its image; otherwise slot 3 keeps whatever it held before.
      if (texture.a(style) > 0) {
        bl_2 stroke = texture.a(style, 0);
        TextureImage tex = textureSource.lookup(stroke.i);
        if (tex != null) {
          glState.a(3, tex);
        }
      }

      glState.a(texture.c, isSimple);
      glState.a((float) zoomLevel);
      return res;
    }
  }

  /**
   * Evaluates the first entry of the lookup texture's list at the given zoom; the list must not be
   * empty.
   */
  private static bk_2 firstStyle(a_2 lookupTexture, int zoomLevel) {
    return lookupTexture.c.get(0).a((float) zoomLevel);
  }

  /**
   * Starts from the unbounded box, so the first candidate compares smaller and is taken. After
   * that, each stroke's box, built from the first style of its array and the path's o and p
   * values, replaces the current one only when compareTo reports it smaller.
   */
  private final void updateBounds(List<bp_2[]> textures) {
    this.boundingBox = createUnboundedBounds(layerIndex);
    for (int i = 0; i < strokeEntries.size(); i++) {
      h_2.c_2 path = strokeEntries.get(i);
      bp_2 style = textures.get(i)[0];
      var strokeBounds =
          new BoundingBox(style.a().C, path.a.o, path.a.p, layerIndex);

      if (strokeBounds.compareTo(boundingBox) < 0) {
        boundingBox = strokeBounds;
      }
    }
    glState.a(boundingBox);
  }

  static private BoundingBox createUnboundedBounds(int layerIndex) {
    // set it to truly unbounded at max int allowing any bounding box candidate be picked as smaller
    return new BoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, layerIndex);
  }

  /**
   * For each path, styles come from one of two sources. If the proto has a non-empty split
   * extension or a non-empty f list, its styles are spread over the segment slots. Otherwise a
   * single style is chosen from the e extension, then from n when bit 0x200 of proto.b is set, and
   * finally from m.
   */
  private final void buildBatches() {
    com.google.android.libraries.navigation.internal.aae.az.a(lookupTexture);
    com.google.android.libraries.navigation.internal.aag.dq.b_2 texBuilder =
        new com.google.android.libraries.navigation.internal.aag.dq.b_2<>();
    for (h_2.c_2 path : strokeEntries) {
      final br proto = path.a;

      final bp_2[] styles;
      // Reads the repeated style extension of the proto.
      ap_2.h_2 splitsExtension = ap_2.a(com.google.android.libraries.navigation.internal.aef.bp_2.f);
      proto.a(splitsExtension);
      Object splitsValue = proto.v.a(splitsExtension.d);
      // When the proto holds no value for the extension, the extension's default (b) is used
      // instead, so splits is never null here.
      List splits = (List) (splitsValue == null ? splitsExtension.b : splitsExtension.a(splitsValue));

      if ((proto.f.size() != 0) || !splits.isEmpty()) {
        // Split styles are resolved through styleTable.b; otherwise each id in proto.f is resolved
        // through styleTable.a.
        if (!splits.isEmpty()) {
          styles = new bp_2[splits.size()];
          for (int j = 0; j < splits.size(); j++) {
            bn_2 split = (bn_2) splits.get(j);
            styles[j] = styleTable.b(split.c);
          }
        } else {
          int nstyle = proto.f.size();
          styles = new bp_2[nstyle];
          for (int j = 0; j < nstyle; j++) {
            styles[j] = styleTable.a((int) proto.f.b(j));
          }
        }

        h_2.b_2 segment;
        int idx = 0;
        int i = 0;
        // Fills slots segment by segment. For example, three styles on a path whose segments each
        // have two slots go to segment 0 slots 0 and 1, then segment 1 slot 0. The path therefore
        // needs at least as many slots in total as there are styles.
        for (var style : styles) {
          segment = path.b.get(idx);
          segment.f[i] = lookupTexture.a(style);
          segment.g[i] = style;
          if (++i == segment.f.length) {
            i = 0;
            idx++;
          }
        }
      } else {
        ap_2.h_2<br, bn_2> styleExtension = com.google.android.libraries.navigation.internal.aef.bp_2.e;
        ap_2.h_2 hasExtension = ap_2.a(styleExtension);
        proto.a(hasExtension);
        bp_2 style;
        if (proto.v.c(hasExtension.d)) {
          ap_2.h_2 getExtension = ap_2.a(styleExtension);
          proto.a(getExtension);
          Object styleValue = proto.v.a(getExtension.d);
          style = styleTable.b(((bn_2) (styleValue == null ? getExtension.b : getExtension.a(styleValue))).c);
        } else if ((proto.b & 0x200) != 0) {
          style = styleTable.b_(proto.n);
        } else {
          style = styleTable.a(proto.m);
        }

        styles = new bp_2[] {style};
        var segment = path.b.get(0);
        lookupTexture.a(segment.f[0], style);
        segment.g[0] = style;
      }

      // Added as one element rather than as varargs.
      texBuilder.a((Object) styles);
    }
    // The built list has one array per path, in the order of strokeEntries.
    strokeTextures = (com.google.android.libraries.navigation.internal.aag.dq) texBuilder.a();
  }
  /**
   * An empty list is always accepted. Otherwise the total may not exceed eight: with six segments
   * already added, a list of three is rejected because only two places remain. The first segment
   * already added must also accept the first new one under the current mode.
   */
  private boolean canAddSegments(List<com.google.android.libraries.navigation.internal.rz.e> segments) {
    int max = 8;

    if (segments.isEmpty()) {
      return true;
    }

    if (segments.size() > max - addedSegments.size()) {
      return false;
    }

    if (!segments.isEmpty()
        && !addedSegments.isEmpty()
        && !addedSegments.get(0).a(segments.get(0), this.isSimple)) {
      return false;
    }

    return true;
  }
  /**
   * In point-sprite mode the widths come from the first stroke of the first style at the zoom
   * stored by updateShaderState, and the sprite sink is used. Line mode uses zero widths and the
   * line sink.
   */
  public final void drawStroke(
      ScreenMetrics metrics, StrokeSink lineSink, StrokeSink spriteSink, float tilt, int callId) {
    com.google.android.libraries.navigation.internal.aae.az.a(lookupTexture);

    boolean pointSprites = usesPointSprites();
    float width;
    float startCapWidth;
    float endCapWidth;
    StrokeSink sink;
    if (pointSprites) {
      bk_2 style = firstStyle(lookupTexture, (int) lookupTexture.d);
      bl_2 stroke = lookupTexture.a(style, 0);
      width = stroke.d_3;
      startCapWidth = stroke.l;
      endCapWidth = stroke.m;
      this.bufferOffset = computeLength(tilt, width + startCapWidth);
      sink = spriteSink;
    } else {
      sink = lineSink;
      endCapWidth = 0.0f;
      width = 0.0f;
      startCapWidth = 0.0f;
    }
    sink.begin();
    float strokeWidth = strokeSource.getStrokeWidth();
    // The scale is 32767 divided by the host's stroke width, so a width of 4 gives 8191.75; a zero
    // width uses 32767 directly.
    if (strokeWidth != 0.0f) {
      sink.scale = 32767.0f / strokeWidth;
    } else {
      // Avoids dividing by zero.
      sink.scale = 32767.0f;
    }
    sink.setOffset(this.bufferOffset);
    VertexBuffer vertexBuffer =
        strokeSource.createDrawCall(
            strokeEntries,
            pointSprites,
            new float[] {width},
            new float[] {startCapWidth},
            new float[] {endCapWidth},
            tilt,
            metrics,
            lookupTexture,
            sink);
    // The new vertex buffer is handed to glState, which makes it the buffer that glState holds for
    // drawing.
    glState.a(vertexBuffer);
  }

  /**
   * Drops segments that are already recorded, comparing them with equals; duplicates within the
   * incoming list itself are all kept.
   */
  private List<com.google.android.libraries.navigation.internal.rz.e> filterNewSegments(
      List<com.google.android.libraries.navigation.internal.rz.e> segments) {
    var res = new ArrayList<com.google.android.libraries.navigation.internal.rz.e>();
    for (com.google.android.libraries.navigation.internal.rz.e segment : segments) {
      if (!addedSegments.contains(segment)) {
        res.add(segment);
      }
    }
    return res;
  }

  public final boolean usesPointSprites() {
    bk_2 style;
    // Returns false before getStrokeTextures has created the lookup texture, and also when the
    // lookup texture's list is empty.
    if (lookupTexture == null || lookupTexture.c.isEmpty()) {
      return false;
    } else {
      style = lookupTexture.c.get(0).a();
      // Point-sprite mode reads flag F of the first style and line mode reads flag E, testing each
      // for the point-sprite rendering bit.
      return av.e(isSimple ? style.F : style.E, cw.STROKE_RENDERING_WITH_POINT_SPRITES.b);
    }
  }

  public final boolean addStroke(br proto, List<com.google.android.libraries.navigation.internal.rz.e> segments) {
    h_2.c_2 newPath;
    // Segments already accepted are removed first, so sending the same segments again does not use
    // up the limit of eight. When the check fails, nothing is recorded and no path is created.
    segments = filterNewSegments(segments);
    if (!canAddSegments(segments)) {
      return false;
    } else {
      addedSegments.addAll(segments);
    }
    // The path is built against this builder's viewport, appended in order and then announced to
    // the host.
    newPath = new h_2.c_2(proto, viewport);
    strokeEntries.add(newPath);
    strokeSource.onStrokeAdded(newPath);

    return true;
  }

  /**
   * The lookup texture is recreated only on invalidation or first use, but styles are resolved
   * again on every call; bounds are updated only in line mode.
   */
  public final List<bp_2[]> getStrokeTextures(boolean invalidate, TextureSource textureSource, int zoomLevel) {
    if (invalidate || (lookupTexture == null)) {
      initShaderState(textureSource, zoomLevel);
    }
    com.google.android.libraries.navigation.internal.aae.az.a(lookupTexture);

    buildBatches();
    if (!isSimple) {
      updateBounds(strokeTextures);
    }

    return strokeTextures;
  }

  /**
   * Takes glState's bounds from the host and resets the offset. It then adds a count for each
   * segment, using as the vertex count the larger of half the lengths of b and c. For example,
   * arrays of 10 and 6 values give 5 vertices.
   */
  public final void prepareBuffers() {
    glState.a(strokeSource.getBounds());
    bufferOffset = 0;
    for (h_2.c_2 path : strokeEntries) {
      for (h_2.b_2 segment : path.b) {
        int vertices = Math.max(segment.b.length / 2, segment.c.length / 2);
        bufferOffset += ScreenMetrics.countFor(vertices, path.e, segment.a.length);
      }
    }
  }

  /**
   * Replaces any earlier lookup texture, and stores the texture source on glState for later
   * texture lookups.
   */
  private final void initShaderState(TextureSource textureSource, int zoomLevel) {
    lookupTexture = new a_2(lineWidth, zoomLevel, isSimple);
    glState.a = textureSource;
  }

  /**
   * Does nothing until a lookup texture exists. It stores the zoom on the lookup texture, where
   * drawStroke reads it later, and then installs whichever shader state the current mode needs.
   */
  public final void updateShaderState(int zoomLevel, TextureSource textureSource) {

    try (var trace = com.google.android.libraries.navigation.internal.ld.d.a("updateShaderState")) {
      if (lookupTexture != null) {
        lookupTexture.d = zoomLevel;

        if (usesPointSprites()) {
          currentState = buildPointSpriteShaderState(lookupTexture, textureSource, zoomLevel);
        } else {
          currentState = buildRoadShaderState(lookupTexture, zoomLevel);
        }
        glState.a(currentState);
      }
    }
  }
}
