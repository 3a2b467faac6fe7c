/*
 * Builds textured stroke geometry for polylines that share stroke styles. A GroupBuilder collects
 * PathGroups, either from a feature cursor or as deferred groups whose style is resolved later.
 * Its flush step sorts them into solid groups, which have period 1, and batches of patterned
 * groups that share a GroupKey, and creates one StyledLineLayer per batch. Each layer's
 * constructor sizes a pattern texture from the groups' periods and widths and writes a five-vertex
 * quad strip per polyline segment into StrokeSinks. attachLayers then draws the stroke bitmap and
 * adds one LayerPass per vertex buffer to the command list, and updateUniforms later rescales
 * texture coordinates for fractional zoom.
 */
package com.google.android.libraries.navigation.internal.lines;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLES20;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.renderer.IndoorLayer;
import com.google.android.libraries.geo.mapcore.renderer.RendererFlags;
import com.google.android.libraries.geo.mapcore.renderer.TransitLayer;
import com.google.android.libraries.navigation.internal.collect.FilterSets;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet2;
import com.google.android.libraries.navigation.internal.effects.EffectHandler;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.util.NumericUtils;
import com.google.android.libraries.navigation.internal.passes.LayerPass;
import com.google.android.libraries.navigation.internal.shader.UniformWriter;
import com.google.android.libraries.navigation.internal.style.StyleResolver;
import com.google.android.libraries.navigation.internal.style2.DataSource;
import com.google.android.libraries.navigation.internal.style2.Feature;
import com.google.android.libraries.navigation.internal.style2.LayerSpec;
import com.google.android.libraries.navigation.internal.style2.PolylineStyle;
import com.google.android.libraries.navigation.internal.style2.StyleParamsBuilder;
import com.google.android.libraries.navigation.internal.style2.TileContext;
import com.google.android.libraries.navigation.internal.style2.TileRequest;

import geom.MutablePointF;
import geom.PathPoints;

import render.LayerKind;
import render.RenderCommand;
import render.RenderOptions;
import render.RenderParams;
import render.RenderState;
import render.SegmentSource;
import render.TextureSource;
import app.render.VertexBuffer;

import render.stroke.ScreenMetrics;
import render.stroke.StrokeRenderer;
import render.stroke.StrokeSink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Renders grouped polylines with a shared stroke pattern texture.
 */
public class StyledLineLayer implements Content {

  public static final Logger2 logger =
      Logger2.create("com/google/android/libraries/navigation/internal/st/f");

  // Screen density applied to stroke widths.
  public static float density = 1.0F;

  /**
   * A set of polylines plus the stroke segments drawn along them; each style added contributes one
   * segment per outline stroke, so features with equal paths stack their strokes into one group.
   */
  public static class PathGroup {

    /**
     * collectGroups compares this array with Arrays.equals to decide whether the next feature's
     * strokes join this group instead of starting a new one.
     */
    public final PathPoints[] lines;

    public final ArrayList<StrokeSegment> segments = new ArrayList<>(2);

    private final RenderState key;

    /**
     * Leaves segments empty; DeferredGroup relies on this and fills them in GroupBuilder.flush
     * once its style is resolved.
     */
    public PathGroup(LayerSpec pathsGroup) {
      this.lines = pathsGroup.paths;
      this.key = new RenderState(0, pathsGroup.getMinZoom(), pathsGroup.getMaxZoom());
    }

    public PathGroup(LayerSpec pathsGroup, PolylineStyle style, RenderState key) {
      this.lines = pathsGroup.paths;
      this.key = key;
      addSegments(style);
    }

    /**
     * A segment reaches half its weight plus the absolute offset away from the center line; the
     * widest reach is doubled. Example: weight 4, offset -3 gives 2 + 3 = 5, so 10. With no
     * segments it returns 0.
     */
    public final float getMaxWidth() {
      float maxWidth = 0.0F;
      for (StrokeSegment segment : segments) {
        float halfWidth = segment.weight / 2.0F + Math.abs(segment.offset);
        if (halfWidth > maxWidth) {
          maxWidth = halfWidth;
        }
      }
      return maxWidth * 2.0F;
    }

    /**
     * Number of dash units after which all segments repeat together, the LCM of the per-segment
     * periods. Example: dashes {4, 2} give 6 and dashes {5} give 10 (odd length, doubled), so 30;
     * undashed segments count as 1, and an empty list also returns 1, i.e. solid.
     */
    public final int getPeriod() {
      int segmentCount = segments.size();
      if (segmentCount == 0) {
        return 1;
      }
      int[] segmentPeriods = new int[segmentCount];

      for (int i = 0; i < segmentCount; i++) {
        StrokeSegment segment = segments.get(i);
        int period = 1;
        if (segment.dashes != null) {
          // An odd-length dash pattern only repeats after two passes.
          period = 0;
          for (int dash : segment.dashes) {
            period += dash;
          }
          if (segment.dashes.length % 2 == 1) {
            period *= 2;
          }
        }
        segmentPeriods[i] = period;
      }

      // The LCM is folded starting from the first segment's period.
      int rowCount = segmentPeriods[0];
      for (int i = 1; i < segmentCount; i++) {
        rowCount = NumericUtils.lcm(rowCount, segmentPeriods[i]);
      }
      return rowCount;
    }

    /**
     * Memory estimate: 208 bytes fixed, plus 160 bytes and 4 per coordinate for each path, plus 24
     * per segment. Example: one path with 10 coordinates and 2 segments gives 208 + 200 + 48 =
     * 456.
     */
    public final int getByteSize() {
      int size = 8 * 26;
      for (PathPoints path : lines) {
        size += 8 * 20 + 4 * path.coords.length;
      }
      size += segments.size() * 24;
      return size;
    }

    /**
     * Appends one segment per outline stroke, using that stroke's offset; repeated calls for later
     * features keep appending in order, which GroupKey equality then depends on.
     */
    public final void addSegments(PolylineStyle style) {
      int lineCount = style.outlineStrokes.length;
      for (int i = 0; i < lineCount; i++) {
        float offset = style.outlineStrokes[i].offset;
        segments.add(new StrokeSegment(offset, style, i));
      }
    }

    public RenderState getKey() {
      return key;
    }
  }

  /**
   * Group whose style is resolved only in flush; it starts with no segments, and getKey returns
   * the mutable state field, which is DEFAULT until flush assigns it.
   */
  public static final class DeferredGroup extends PathGroup {
    public final LayerSpec source;
    public final ImmutableSet2<Integer> dashList;
    public final int index;
    public RenderState state;

    public DeferredGroup(LayerSpec pathsGroup, int index, ImmutableSet2<Integer> dashList) {
      super(pathsGroup);
      this.source = pathsGroup;
      this.state = RenderState.DEFAULT;
      this.index = index;
      this.dashList = dashList;
    }

    /**
     * Uses the stored dashList as the filter; flush calls this before the group's period or
     * segments are read.
     */
    public final PolylineStyle resolveStyle(StyleResolver styleResolver) {
      return styleResolver.resolveStyleFiltered(source, dashList);
    }

    @Override
    public final RenderState getKey() {
      return state;
    }
  }

  /**
   * True when the size scaled by density is above one unit, e.g. 0.6 at density 2 gives 1.2.
   */
  public static boolean exceedsDensity(float screenSize) {
    return screenSize * density > 1.0F;
  }

  /**
   * True when the first group's period exceeds 1; the texture then holds one patterned group whose
   * V coordinate follows distance along the line, instead of one row per group.
   */
  private final boolean stacked;
  /**
   * Base-2 exponent of the pattern bitmap height.
   */
  private final int textureLevel;
  private final int textureWidth;
  /**
   * Maps stroke width units to texture pixels, so the drawn strokes fill the chosen texture width.
   */
  private final float widthRatio;
  private final List<PathGroup> groups;
  private TextureSource texture;
  public final ArrayList<VertexBuffer> renderables = new ArrayList<>(2);

  /**
   * groups must not be empty, since the first group decides stacking. The steps run in a fixed
   * order: size the texture, build quads into sinks, attach passes while the sinks are still open,
   * then finish the sinks.
   */
  private StyledLineLayer(
      ScreenMetrics systemSizes,
      TileContext tileContext,
      LayerContext styleSpec,
      List<PathGroup> groups,
      LayerKind layerType,
      EffectHandler effectHandler,
      RenderOptions renderOptions,
      RenderState state,
      List<RenderCommand> commands) {
    TileRequest request = tileContext.request;
    this.groups = groups;
    // flush batches patterned groups only with equal GroupKeys, so in those layers every group
    // shares the first group's segments and period.
    int period = groups.get(0).getPeriod();
    this.stacked = period > 1;
    float maxWidth = 1.0F;
    int totalHeight = 0;

    if (stacked) {
      maxWidth = Math.max(1.0F, groups.get(0).getMaxWidth());
      // Stacked height is the period in sixteenths, doubled, using integer division: a period of
      // 48 gives 3 * 2 = 6 rows.
      totalHeight += (period / 16) * 2;
    } else {
      // Unstacked layers give each group its own rows, one for a solid group; buildStrip picks a
      // row by group index.
      for (PathGroup group : this.groups) {
        totalHeight += group.getPeriod();
        maxWidth = Math.max(maxWidth, group.getMaxWidth());
      }
    }

    // Smallest level whose power of two covers the height: 6 rows give level 3, i.e. 8 rows; 0 or
    // 1 row gives level 0.
    int level = 0;
    while ((1 << level) < totalHeight) {
      level++;
    }
    this.textureLevel = level;
    // Width is rounded up in pixels after density, then padded by a third: width 10 at density 1.5
    // gives 15, then 20.
    maxWidth = (float) Math.ceil(maxWidth * density);
    float padding = maxWidth * 1.3333334f;

    int width = (int) padding;
    int minWidth = 8;
    // Texture width comes from the padded width with 8 passed as the minimum, and widthRatio
    // records how much it was stretched relative to the padding.
    this.textureWidth = NumericUtils.growToAtLeast(width, minWidth);
    this.widthRatio = ((float) textureWidth) / padding;

    // Zoom is clamped to at least 4; scale is the quad half-width in coordinate units, e.g. width
    // 20 at zoom 10 gives 20 * 1024 * 0.5 = 10240.
    int zoom = Math.max(tileContext.getZoom(), 4);
    float scale = maxWidth * (1 << zoom) * 0.5f;

    int totalVertexSize = 0;
    for (PathGroup group : this.groups) {
      for (PathPoints path : group.lines) {
        float unusedScale = ScreenMetrics.scale;
        // Capacity estimate of 8 per point plus 6 per path: a 5-point path reserves 46.
        totalVertexSize += path.coords.length / 2 * 8 + 6;
      }
    }

    ArrayList<StrokeSink> bufferRanges = new ArrayList<>(2);
    // Flag 1 is chosen above zoom 6 and flag 2 otherwise, each combined with 0x40 and 0x10; the
    // same flags are used for every sink of this layer.
    int flags = (tileContext.getZoom() > 6 ? 1 : 2) | 0x40 | 0x10;
    Objects.requireNonNull(systemSizes);
    StrokeSink range = StrokeSink.create("line_group", totalVertexSize, flags, true, false);
    bufferRanges.add(range);

    int vertexRangeOffset = 0;
    for (int i = 0; i < groups.size(); i++) {
      PathPoints[] lines = groups.get(i).lines;
      for (int j = 0; j < lines.length; j++) {
        // buildStrip emits five vertices per segment, so a 4-point line uses 15.
        int vertexCount = (lines[j].coords.length / 2 - 1) * 5;
        // Starts a new range before the vertex count reaches 65536.
        if (vertexCount + vertexRangeOffset >= 65536) {
          range = StrokeSink.create("line_group", totalVertexSize, flags, true, false);
          bufferRanges.add(range);
          vertexRangeOffset = 0;
        }
        vertexRangeOffset = vertexCount + vertexRangeOffset;
        // The group index is passed so unstacked strips sample that group's texture row.
        buildStrip(range, tileContext, lines[j], i, scale, systemSizes);
      }
    }

    // Must run before finish, because it reads each sink's baseIndex and builds vertex buffers
    // from them.
    attachLayers(bufferRanges, layerType, request, styleSpec, effectHandler,
        renderOptions, state, commands);
    for (StrokeSink sink : bufferRanges) {
      sink.finish();
    }
  }

  /**
   * The trailing byte is ignored; this only exposes the private constructor.
   */
  public StyledLineLayer(
      ScreenMetrics systemSizes,
      TileContext tileContext,
      LayerContext styleSpec,
      List groups,
      LayerKind layerType,
      EffectHandler effectHandler,
      RenderOptions renderOptions,
      RenderState state,
      List commands,
      byte unused) {
    this(systemSizes, tileContext, styleSpec, groups, layerType, effectHandler, renderOptions,
        state, commands);
  }

  @Override
  public final int getVertexCount() {
    int vertexCount = 0;
    for (VertexBuffer group : renderables) {
      vertexCount += group.byteSize;
    }
    return vertexCount;
  }

  /**
   * 608 bytes fixed plus each group's estimate.
   */
  @Override
  public final int getMemorySize() {
    int size = 608;
    for (PathGroup group : groups) {
      size += group.getByteSize();
    }
    return size;
  }

  /**
   * Height is 2^textureLevel; the bitmap is cleared to transparent so undrawn areas blend away.
   */
  private static Bitmap renderBitmap(
      List<PathGroup> groups, int width, int textureLevel, float widthRatio, boolean asRects) {
    int height = 1 << textureLevel;
    Bitmap patterns = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    patterns.eraseColor(0);
    drawGroups(groups, patterns, widthRatio, asRects);
    return patterns;
  }

  /**
   * For each segment it writes five vertices: the start plus and minus edges, the end minus and
   * plus edges, and the end center point. It adds two triangles per quad, one join triangle at
   * each interior point, and a closing join when the line returns to its start. Indices are
   * counted from the sink's baseIndex.
   */
  private void buildStrip(
      StrokeSink range,
      TileContext tileContext,
      PathPoints pathPoints,
      int index,
      float scale,
      ScreenMetrics systemSizes) {
    if (pathPoints.coords.length / 2 < 2) {
      return; // If the polyline has less than 2 points, no need to generate quads.
    }

    LatLng2 origin = new LatLng2(0, 0);
    float v0 = 0;
    float scaleV = 0.0f;
    // Stacked: V advances with distance at 2048 / period per texture repeat, divided by 256 <<
    // zoom; period 32 at zoom 10 gives 64 / 262144 per unit. Unstacked: V is fixed at the row
    // center, e.g. group 2 of 8 rows gives 2.5 / 8 = 0.3125.
    if (stacked && groups != null) {
      PathGroup group = groups.get(0);
      scaleV = 2048.0f / group.getPeriod();
      int level = Math.max(tileContext.getZoom(), 4);
      float zoomFactor = 256 << level;
      scaleV = scaleV / zoomFactor;
    } else {
      float lineLocation = index + 0.5f;
      int rowCount = 1 << textureLevel;
      v0 = lineLocation / rowCount;
    }

    boolean stacked2 = stacked;
    Objects.requireNonNull(systemSizes);

    int[] coords = pathPoints.coords;
    if (coords.length / 2 - 1 > 0) {
      int n = coords.length / 2;
      int originX = origin.x;
      int originY = origin.y;
      int[] outputOrder = StrokeRenderer.QUAD_ORDER_FORWARD;
      if (n > 1) {
        int vertexIndex = range.baseIndex;
        LatLng2 prevCoords = new LatLng2(originX, originY);
        LatLng2 currCoords = new LatLng2(coords[0], coords[1]);
        LatLng2 nextCoords = new LatLng2();
        LatLng2 afterCoords = new LatLng2();
        LatLng2 delta = new LatLng2();
        LatLng2 delta2 = new LatLng2();
        LatLng2 norm = new LatLng2();
        LatLng2 startMinus = new LatLng2();
        LatLng2 startPlus = new LatLng2();
        LatLng2 endMinus = new LatLng2();
        LatLng2 endPlus = new LatLng2();
        LatLng2.subtract(currCoords, prevCoords, currCoords);

        float distance = 0.0f;
        for (int i = 1; i < n; i++) {
          int p = i * 2;
          nextCoords.set(coords[p], coords[p + 1]);
          LatLng2.subtract(nextCoords, prevCoords, nextCoords);
          LatLng2.subtract(nextCoords, currCoords, delta);
          // The normal is the perpendicular (-dy, dx) scaled to length scale; a zero-length
          // segment uses (scale, 0) so there is no division by zero.
          float length = (float) Math.hypot(delta.x, delta.y);
          if (length == 0.0f) {
            norm.set((int) scale, 0);
          } else {
            float factor = scale / length;
            int deltaX = delta.x;
            int normX = norm.x = -delta.y;
            norm.y = deltaX;
            norm.set((int) (normX * factor), (int) (deltaX * factor));
          }
          // Stacked V runs on continuously across segments so dashes stay in phase along the whole
          // polyline.
          float startV = stacked2 ? distance : v0;
          distance = length * scaleV + distance;
          float endV = stacked2 ? distance : v0;
          LatLng2.subtract(currCoords, norm, startMinus);
          LatLng2.add(currCoords, norm, startPlus);
          LatLng2.subtract(nextCoords, norm, endMinus);
          LatLng2.add(nextCoords, norm, endPlus);
          // Order matters: offsets 0 to 4 within each quad are plus-start, minus-start, minus-end,
          // plus-end and end center, and the triangle and join indices below depend on it.
          range.addVertex(startPlus, 0.0f, startV);
          range.addVertex(startMinus, 1.0f, startV);
          range.addVertex(endMinus, 1.0f, endV);
          range.addVertex(endPlus, 0.0f, endV);
          range.addVertex(nextCoords, 0.5f, endV);
          currCoords.copyFrom(nextCoords);
        }

        // Two triangles per segment quad.
        int segmentCount = n - 1;
        for (int i = 0; i < segmentCount; i++) {
          // The triangles are (0, 1, 2) and (0, 2, 3) within the quad, covering the rectangle
          // between the offset edges.
          int a = i * 5 + vertexIndex;
          int b = a + 2;
          range.addTriangle(a, a + 1, b);
          range.addTriangle(a, b, a + 3);
        }

        // One join triangle between consecutive quads, on the outer side of the turn.
        int joinCount = segmentCount - 1;
        for (int i = 0; i < joinCount; i++) {
          int p0 = i * 2;
          currCoords.set(coords[p0], coords[p0 + 1]);
          int p1 = p0 + 2;
          nextCoords.set(coords[p1], coords[p1 + 1]);
          int p2 = p0 + 4;
          afterCoords.set(coords[p2], coords[p2 + 1]);
          LatLng2.subtract(nextCoords, currCoords, delta);
          LatLng2.subtract(afterCoords, nextCoords, delta2);
          float ax = delta.x;
          float ay = delta.y;
          float bx = delta2.x;
          float by = delta2.y;
          MutablePointF reference = MutablePointF.REFERENCE;
          float refX = reference.x;
          float refY = reference.y;

          int quad = i * 5 + vertexIndex;
          int nextQuad = quad + 5;
          // The sign of the cross product of the two directions, taken relative to
          // MutablePointF.REFERENCE, picks the side. Positive links this quad's minus-end (+2) to
          // the next quad's minus-start (+1) around the shared center (+4); otherwise it links
          // plus-end (+3) to the next plus-start.
          if ((by - refY) * (ax - refX) - (ay - refY) * (bx - refX) > 0.0f) {
            range.addTriangle(quad + 2, nextQuad + 1, quad + 4);
          } else {
            range.addTriangle(quad + 3, quad + 4, nextQuad);
          }
        }

        // Closed polylines also join the last quad to the first one.
        int last = n * 2 - 2;
        // The closing join uses the last quad, at index joinCount, with the first quad's vertices
        // at vertexIndex, whose center is the first and last point.
        if (coords[0] == coords[last] && coords[1] == coords[last + 1]) {
          currCoords.set(coords[last], coords[last + 1]);
          nextCoords.set(coords[0], coords[1]);
          afterCoords.set(coords[2], coords[3]);
          LatLng2.subtract(nextCoords, currCoords, delta);
          LatLng2.subtract(afterCoords, nextCoords, delta2);
          float ax = delta.x;
          float ay = delta.y;
          float bx = delta2.x;
          float by = delta2.y;
          MutablePointF reference = MutablePointF.REFERENCE;
          float refX = reference.x;
          float refY = reference.y;

          int quad = joinCount * 5 + vertexIndex;
          if ((by - refY) * (ax - refX) - (ay - refY) * (bx - refX) > 0.0f) {
            range.addTriangle(quad + 2, vertexIndex + 1, quad + 4);
          } else {
            range.addTriangle(quad + 3, quad + 4, vertexIndex);
          }
        }
        range.flush();
      }
    }
  }

  /**
   * Only sinks that received vertices become buffers. If none did, it returns before creating the
   * texture, which leaves texture null so updateUniforms writes nothing after begin.
   */
  private void attachLayers(
      ArrayList<StrokeSink> ranges,
      LayerKind type,
      TileRequest request,
      LayerContext styleSpec,
      EffectHandler effectHandler,
      RenderOptions renderOptions,
      RenderState layerState,
      List<RenderCommand> commands) {
    int quadCount = 0;
    for (StrokeSink range : ranges) {
      int baseIndex = range.baseIndex;
      if (baseIndex > 0) {
        quadCount += baseIndex;
        VertexBuffer buffer = range.buildVertexBuffer(4);
        buffer.setStoreData(true);
        renderables.add(buffer);
      }
    }
    if (quadCount == 0) {
      return;
    }

    Bitmap bitmap = renderBitmap(groups, textureWidth, textureLevel, widthRatio, stacked);
    // Transit and indoor line layers are marked not dynamic; every other kind is.
    boolean dynamic = type != TransitLayer.TRANSIT && type != IndoorLayer.INDOOR_LINES;
    SegmentSource textureSource = new SegmentSource(bitmap, true);
    // Kept in a field so updateUniforms can later apply its uniforms.
    TextureSource texture =
        this.texture = new TextureSource("line_group", textureSource, 3, 4);

    for (VertexBuffer b : renderables) {
      LayerPass layer = new LayerPass(type, request, styleSpec.styles, layerState, dynamic);
      String.valueOf(request);
      int vertexCount = b.vertexCount;
      layer.setVertexBuffer(b);
      layer.setTexture(0, texture);
      layer.setDepthTest(false);

      // Without an effect handler the source color is added unscaled; with one it is scaled by its
      // alpha, and the handler's uniforms and parameters are applied to the pass.
      if (effectHandler == null) {
        layer.setBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
      } else {
        layer.setBlendFunc(
            GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        effectHandler.apply(layer);
        layer.setUniforms(effectHandler.uniforms);
        effectHandler.apply((RenderParams) renderOptions);
      }
      layer.setOptions(renderOptions);
      commands.add(layer);
    }
  }

  /**
   * Strokes are centered at half the bitmap width. In stacked mode only the first group is drawn,
   * filling the full height; otherwise group i draws at row i.
   */
  private static void drawGroups(
      List<PathGroup> groups,
      Bitmap pattern,
      float widthRatio,
      boolean asRects) {
    Canvas canvas = new Canvas(pattern);
    Paint paint = new Paint();
    paint.setStrokeWidth(1.0f);
    paint.setAntiAlias(true);

    float start = pattern.getWidth() * 0.5f;
    int size = asRects ? 1 : groups.size();
    for (int i = 0; i < size; i++) {
      PathGroup group = groups.get(i);
      int period = group.getPeriod();
      drawSegments(group.segments, canvas, paint, start, i, widthRatio, period);
    }
  }

  private static void drawSegments(
      ArrayList<StrokeSegment> segments,
      Canvas canvas,
      Paint paint,
      float start,
      float y,
      float widthRatio,
      int period) {
    // Scales dash units so one full period spans the bitmap height: height 4, period 32 gives
    // ratio 2, so a dash of 4 covers 4 / 16 * 2 = 0.5 px.
    float ratio = (float) canvas.getHeight() / period * 16.0f;
    for (int i = 0; i < segments.size(); i++) {
      StrokeSegment segment = segments.get(i);
      drawSegment(canvas, paint, start, y, widthRatio, period, ratio, segment.offset,
          segment.weight, segment.color, segment.dashes);
    }
  }

  private static void drawSegment(
      Canvas canvas,
      Paint paint,
      float x,
      float y,
      float widthRatio,
      int period,
      float ratio,
      float offset,
      float weight,
      int color,
      int[] dashes) {
    // A positive offset moves the stroke toward smaller x.
    x -= offset * widthRatio; // Shift the stroke by its offset from the texture center.
    float halfWidth = weight * widthRatio * 0.5f;
    paint.setColor(color);
    if (dashes == null) { // Single stroke
      // A solid stroke in a one-row layout is a horizontal line through row y's center; in a
      // multi-row layout it is a rectangle over the full height.
      if (period == 1) {
        canvas.drawLine(x - halfWidth, y + 0.5f, x + halfWidth, y + 0.5f, paint);
      } else {
        canvas.drawRect(x - halfWidth, 0.0f, x + halfWidth, canvas.getHeight(), paint);
      }
    } else { // Stroke with dashes
      // Rectangles are drawn while skip is true, starting with the first dash, and skip flips
      // after every dash. Odd-length patterns run twice per outer pass, so marks and gaps swap
      // roles on the second pass. The loop stops once the summed dashes reach the period.
      boolean skip = true;
      int length = 0;
      while (length < period) {
        for (int i = 0; i <= dashes.length % 2; i++) {
          for (int j = 0; j < dashes.length; j++) {
            int dash = dashes[j];
            float firstY = dash / 16.0f * ratio + y;
            if (skip) {
              canvas.drawRect(x - halfWidth, y, x + halfWidth, firstY, paint);
            }
            skip = !skip;
            length += dash;
            y = firstY;
          }
        }
      }
    }
  }

  /**
   * dt is how far the fractional zoom is above the integer level, clamped to 0. scaleH is 2^(dt /
   * 1.3333334), and each zero value keeps the center 0.5 fixed. Example dt 0.5: zoomDelta 1,
   * scaleV 1.75, zeroV -0.375, scaleH about 1.297, zeroH about -0.148. Unstacked layers keep V
   * unscaled.
   */
  public final void updateUniforms(UniformWriter writer, int zoomLevel, float zoomLevel2) {
    float dt = Math.max(0.0f, zoomLevel2 - zoomLevel);

    float zoomFactor = 0.5f;
    int zoomDelta = Math.round(dt / zoomFactor);

    writer.begin();
    float narrowingRatio = 1.3333334f;

    float scaleV = zoomDelta / narrowingRatio + 1.0f; // For stacked strokes
    float zeroV = (1.0f - scaleV) * 0.5f; // For stacked strokes

    float scaleH = (float) Math.pow(2.0, dt / narrowingRatio);
    float zeroH = (1.0f - scaleH) * 0.5f;

    TextureSource texture = this.texture;
    if (texture != null) {
      writer.setUniform(0, 0, scaleH);
      writer.setUniform(2, 0, zeroH);
      if (stacked) {
        writer.setUniform(1, 1, scaleV);
        writer.setUniform(2, 1, zeroV);
      } else {
        writer.setUniform(1, 1, 1.0f);
        writer.setUniform(2, 1, 0.0f);
      }
      if (texture.layerCount > 0) {
        RendererFlags update = RendererFlags.UPDATE;
        RendererFlags invalid = RendererFlags.INVALID;
      }
      texture.uniforms.applyTo(writer);
    }
  }

  /**
   * Batch key for patterned groups. Equality uses the phase and the ordered segment list; the list
   * is copied and the hash computed at construction, so segments added to the group later do not
   * change the key.
   */
  public static final class GroupKey {

    private final float phase;

    private final List<StrokeSegment> segments = new ArrayList<>();
    private final int flags;
    private final int hash;

    public GroupKey(PathGroup group) {
      this.phase = 0.0F;
      this.flags = 0;
      this.segments.addAll(group.segments);
      this.hash = computeHash();
    }

    private int computeHash() {
      int result = segments.hashCode();
      result = 31 * result + flags;
      result = 31 * result + Float.floatToIntBits(phase);
      return result;
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof GroupKey)) return false;
      GroupKey that = (GroupKey) o;
      if (Float.compare(that.phase, phase) != 0) {
        return false;
      }
      if (!segments.equals(that.segments)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return hash;
    }
  }

  /**
   * A refIndex past the outline strokes gives a zero-width, zero-color, undashed segment. An empty
   * dash array is stored as null, so getPeriod treats the segment as solid. The hash is computed
   * once from the final fields.
   */
  public static class StrokeSegment {
    public final float weight;
    public final float offset;
    public final int color;
    public final int[] dashes;

    private final int hash;

    public StrokeSegment(float actualOffset, PolylineStyle style, int refIndex) {
      this.offset = actualOffset;
      if (style.outlineStrokes.length > refIndex) {
        this.weight = style.outlineStrokes[refIndex].width;
        this.color = style.outlineStrokes[refIndex].startColor;
        this.dashes =
            style.outlineStrokes[refIndex].dashes.length != 0
                ? style.outlineStrokes[refIndex].dashes
                : null;
      } else {
        this.weight = 0.0f;
        this.color = 0;
        this.dashes = null;
      }
      this.hash = computeHash();
    }

    private int computeHash() {
      int result = Float.floatToIntBits(offset) * 31;
      result = (androidx.compose.animation.i_2.a(weight, result, 31) + color) * 31;
      return result + (dashes != null ? Arrays.hashCode(dashes) : 0);
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof StrokeSegment)) return false;
      StrokeSegment that = (StrokeSegment) o;
      if (color != that.color) {
        return false;
      }
      if (Float.compare(that.offset, offset) != 0) {
        return false;
      }
      // Two segments are equal only when color, offset, weight and dash contents all match; null
      // dashes equal only null.
      return Float.compare(that.weight, weight) == 0 && Arrays.equals(dashes, that.dashes);
    }

    @Override
    public String toString() {
      return "c:" + Integer.toHexString(color) + " w:" + weight + " s:" + offset + " d:"
          + Arrays.toString(dashes);
    }

    @Override
    public int hashCode() {
      return hash;
    }
  }

  /**
   * Accumulates groups across collectGroups and addDeferred calls until flush turns them into
   * layers and clears the list.
   */
  public static final class GroupBuilder {
    private final TileContext styleSpec;
    private final LayerContext zoomSpec;
    private final ScreenMetrics resources;
    private ArrayList<PathGroup> groups =
        new ArrayList<>();

    public GroupBuilder(
        TileContext styleSpec,
        LayerContext zoomSpec,
        ScreenMetrics resources) {
      this.styleSpec = styleSpec;
      this.zoomSpec = zoomSpec;
      this.resources = resources;
    }

    /**
     * Consumes consecutive type-8 features and stops at the first other type or terminator without
     * advancing past it. Non-layer features are skipped. A feature whose paths equal those of the
     * group just added merges its strokes into it. Each style is resolved with an empty filter.
     */
    public final void collectGroups(DataSource.FeatureCursor cursor, StyleResolver styleResolver) {
      PathGroup currentGroup = null;
      while (cursor.hasNext()) {
        Feature feature = cursor.peek();
        FilterSets filter = FilterSets.EMPTY;
        PolylineStyle style = styleResolver.resolveStyleFiltered(feature, filter);
        if (feature.getType() != 8
            || LayerSpec.isTerminator(feature, style)) {
          break;
        }
        if (!LayerSpec.isLayer(feature, style)) {
          cursor.next();
          continue;
        }
        LayerSpec pathsGroup = (LayerSpec) feature;
        // Only the most recent group is compared, so equal paths separated by a different group
        // start a new group.
        if (currentGroup != null && Arrays.equals(currentGroup.lines, pathsGroup.paths)) {
          currentGroup.addSegments(style);
        } else {
          currentGroup =
              new PathGroup(
                  pathsGroup,
                  style,
                  LayerPass.resolveState(
                      pathsGroup, styleResolver.resolveStyleFiltered(pathsGroup, filter)));
          groups.add(currentGroup);
        }
        cursor.next();
      }
    }

    public final void addDeferred(
        LayerSpec pathsGroup,
        int index,
        ImmutableSet2<Integer> dashList) {
      PathGroup group = new DeferredGroup(pathsGroup, index, dashList);
      groups.add(group);
    }

    /**
     * Resolves deferred groups, dropping those the mode filter rejects. It then sends solid groups
     * to one layer and patterned groups to consecutive batches that share a GroupKey. Layers are
     * appended in order: each finished pattern batch, then the solid layer, then the last pattern
     * batch. Layer construction appends the render commands.
     */
    public final void flush(
        LayerKind type,
        EffectHandler effectHandler,
        RenderOptions renderOptions,
        StyleResolver styleResolver,
        List<RenderCommand> commands,
        List<StyledLineLayer> layers) {
      if (groups.isEmpty()) {
        return;
      }

      List<PathGroup> dashedGroups = groups;
      List<PathGroup> solidGroups = new ArrayList<>();
      List<PathGroup> patternGroups = new ArrayList<>();
      GroupKey currentKey = null;

      // Solid lines and patterned lines go into separate layers; patterned ones are batched
      // while their stroke key stays the same.

      int size = dashedGroups.size();
      for (int i = 0; i < size; i++) {
        PathGroup group = dashedGroups.get(i);

        if (group instanceof DeferredGroup) {
          DeferredGroup deferred = (DeferredGroup) group;
          PolylineStyle style = deferred.resolveStyle(styleResolver);
          int lineMode = deferred.index;
          if (!LineModeFilter.accepts(style, lineMode)) {
            continue;
          }
          if (!LineModeFilter.supports(style, lineMode)) {
            continue;
          }
          // Modes FIRST and SECOND rebuild the style with lowerRefs taken from its strokes or
          // inner strokes; any other index leaves the style unchanged.
          boolean firstMode = lineMode == LineMode.FIRST;
          boolean secondMode = lineMode == LineMode.SECOND;
          if (firstMode) {
            StyleParamsBuilder builder = style.toBuilder();
            builder.lowerRefs = style.strokes;
            style = builder.build();
          } else if (secondMode) {
            StyleParamsBuilder builder = style.toBuilder();
            builder.lowerRefs = style.innerStrokes;
            style = builder.build();
          }
          deferred.addSegments(style);
          deferred.state =
              LayerPass.resolveState(
                  deferred.source,
                  styleResolver.resolveStyleFiltered(
                      deferred.source, deferred.dashList));
        }

        if (group.getPeriod() > 1) {
          GroupKey key = new GroupKey(group);
          // The first patterned group only starts a batch; a batch is closed when a group with a
          // different key arrives.
          boolean hasNewKey = currentKey != null && !key.equals(currentKey);
          if (hasNewKey) {
            // The finished batch is created with the state of its own first group.
            layers.add(
                new StyledLineLayer(
                    resources,
                    styleSpec,
                    zoomSpec,
                    patternGroups,
                    type,
                    effectHandler,
                    renderOptions,
                    patternGroups.get(0).getKey(),
                    commands,
                    (byte) 0));
            patternGroups = new ArrayList<>();
          }
          patternGroups.add(group); // Collect until key changes.
          currentKey = key;
        } else {
          solidGroups.add(group);
        }
      }

      if (!solidGroups.isEmpty()) {
        layers.add(
            new StyledLineLayer(
                resources,
                styleSpec,
                zoomSpec,
                solidGroups,
                type,
                effectHandler,
                renderOptions,
                solidGroups.get(0).getKey(),
                commands,
                (byte) 0));
      }

      if (!patternGroups.isEmpty()) {
        layers.add(
            new StyledLineLayer(
                resources,
                styleSpec,
                zoomSpec,
                patternGroups,
                type,
                effectHandler,
                renderOptions,
                patternGroups.get(0).getKey(),
                commands,
                (byte) 0));
      }

      // The layers hold the separate solid and pattern lists, so clearing the builder's list does
      // not affect them.
      groups.clear();
    }

    public final boolean hasGroups() {
      return !groups.isEmpty();
    }
  }

  /**
   * Mode constants 1 and 2, compared with DeferredGroup.index in flush.
   */
  public static final class LineMode {
    public static final int FIRST;
    public static final int SECOND;

    private static final int[] VALUES;

    static {
      FIRST = 1;
      SECOND = 2;
      VALUES = buildValues();
    }

    private static int[] buildValues() {
      return new int[] {FIRST, SECOND};
    }
  }
}
