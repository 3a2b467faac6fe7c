/*
 * Turns road polylines into vertex buffers. RoadPolyline reads int or float coordinates for one
 * proto and splits them at break indices, merging runs whose break point repeats the previous
 * point when stitching is enabled, and RoadSegment holds each run after subdividing long spans.
 * The build methods walk polylines or map entries, resolve caps, offsets and widths from styles,
 * and pass geometry to ec.a_2 or ec.c_2, which write into a sink the caller supplies. Each build
 * ends by turning the sink into a buffer only when it holds data. renderRoads uses the same pieces
 * to build one road mesh per tile and add a renderable.
 */
package com.google.android.libraries.navigation.internal.lines;

import ac.q0_2;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aag.de_2;
import com.google.android.libraries.navigation.internal.aag.fc_2;
import com.google.android.libraries.navigation.internal.aag.iq;
import com.google.android.libraries.navigation.internal.polyline.au;
import com.google.android.libraries.navigation.internal.polyline.br;
import com.google.android.libraries.navigation.internal.util.m_2;
import com.google.android.libraries.navigation.internal.util.o_2;
import com.google.android.libraries.navigation.internal.events2.k;
import com.google.android.libraries.navigation.internal.shading.p_2;
import com.google.android.libraries.navigation.internal.style2.ap_2;
import com.google.android.libraries.navigation.internal.style2.ar;
import com.google.android.libraries.navigation.internal.style2.bj_2;
import com.google.android.libraries.navigation.internal.style2.bk_2;
import com.google.android.libraries.navigation.internal.style2.bl_2;
import com.google.android.libraries.navigation.internal.style2.bp_2;
import com.google.android.libraries.navigation.internal.style2.bz;

import app.render.a2_2;
import app.render.i2_2;
import app.render.j2_2;
import app.render.k1_2;
import app.render.k2_2;
import app.render.u1_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Converts road polylines into vertex buffers.
 */
public final class RoadPolylineFactory {
  private static final com.google.android.libraries.navigation.internal.aai.d logger =
      com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/st/h");

  /**
   * One run of a road polyline, with coordinates in either int or float form, plus the stitch data
   * and per-run styles that the build methods read.
   */
  public static final class RoadSegment {
    /**
     * stitchSegment fills this with the output index of the vertex shared at each merged break,
     * and leaves it empty for a run without merged breaks.
     */
    public final int[] joinIndices;
    /**
     * stitchSegment passes a zeroed array with one slot per stitched piece (merged breaks plus
     * one). Its length also sizes styles.
     */
    public final int[] stitchCounts;
    /**
     * All entries are null after construction. The build methods read styles[0] of the first
     * segment and call a method on it, so it must be assigned before they run.
     */
    public final bp_2[] styles;
    /**
     * Interleaved x,y int coordinates after subdivision. The array is empty when the polyline came
     * from a float source.
     */
    public final int[] vertexIndices;
    /**
     * Interleaved x,y float coordinates for float sources, and empty for int sources. getLength
     * and addPolylineMesh treat it as coordinates.
     */
    public final float[] widths;
    /**
     * Set by RoadPolyline on the first segment only. It stays null when the proto lacks the
     * extension or the source is float.
     */
    public int[] startIndices;
    /**
     * Set by RoadPolyline on the returned last segment only, with the same null cases as
     * startIndices.
     */
    public int[] endIndices;
    /**
     * Zero means not yet computed, so a zero-length segment is measured again on each call.
     */
    private float cachedLength;

    /**
     * Subdivision runs only for non-empty int coordinates, and it rewrites the caller's
     * joinIndices array in place.
     */
    public RoadSegment(int[] joinIndices, int[] stitchCounts, int[] vertexIndices, float[] widths) {
      // Indices of vertices that are stitch points.
      this.joinIndices = joinIndices;
      this.stitchCounts = stitchCounts;
      this.styles = new bp_2[stitchCounts.length];
      // Long spans are subdivided; joinIndices is shifted to match.
      this.vertexIndices = vertexIndices.length > 0 ? interpolateVertices(vertexIndices, joinIndices) : vertexIndices;
      this.widths = widths;
    }

    /**
     * Measures the int coordinates when present, otherwise the float ones. Both arrays empty gives
     * 0.
     */
    public final float getLength() {
      if (cachedLength > 0) {
        return cachedLength;
      }
      if (vertexIndices.length != 0) {
        // measurePath takes floats, so each int coordinate is widened one by one.
        float[] coords = new float[vertexIndices.length];
        for (int i = 0; i < vertexIndices.length; i++) {
          coords[i] = vertexIndices[i];
        }
        cachedLength = measurePath(coords);
      } else if (widths.length != 0) {
        cachedLength = measurePath(widths);
      }
      return cachedLength;
    }

    /**
     * Sums straight-line distances between consecutive x,y pairs. For example, [0,0, 3,4, 3,10]
     * gives 5 + 6 = 11. An array with fewer than two points gives 0.
     */
    private static float measurePath(float[] points) {
      float sum = 0.0f;
      for (int i = 0; i < points.length - 2; i += 2) {
        float x0 = points[i];
        float y0 = points[i + 1];
        sum += (float) Math.hypot(points[i + 2] - x0, points[i + 3] - y0);
      }
      return sum;
    }
  }

  /**
   * One decoded road: its proto, the segments split from the proto's coordinates, and the cap and
   * join types read from proto fields.
   */
  public static final class RoadPolyline {
    public final int startCapType;
    public final int endCapType;
    public final int joinType;
    public final br proto;
    /**
     * Built once in the constructor by splitSegments. Index 0 carries startIndices.
     */
    public final List<RoadSegment> segments;
    private float cachedLength = 0.0f;

    /**
     * Reads coordinates from segmentSource by proto.c. A source that is an ac.q_2 is read as
     * floats and any other as ints, and the array that is not read is set to the matching EMPTY
     * sentinel.
     */
    public RoadPolyline(br proto, q0_2 segmentSource) {
      this.proto = proto;
      // Chooses which reader call is used and which sentinel marks the unused coordinate array.
      boolean isFloatSource = segmentSource instanceof ac.q_2;
      int[] startIndices = null;
      int[] endIndices = null;
      int[] coordInts;
      float[] coordFloats;
      try {
        if (isFloatSource) {
          coordInts = EMPTY_INTS;
          coordFloats = segmentSource.k(proto.c, 0);
          com.google.android.libraries.navigation.internal.afo.ap_2.h_2 primary =
              com.google.android.libraries.navigation.internal.afo.ap_2.a(ar.c);
          proto.a(primary);
          // The extension is read only when the proto holds its field. A null stored value falls
          // back to the extension's default.
          if (proto.v.c(primary.d)) {
            Object value = proto.v.a(primary.d);
            segmentSource.k((com.google.android.libraries.navigation.internal.afo.q_2) (value == null ? primary.b : primary.a(value)), 1);
          }
          com.google.android.libraries.navigation.internal.afo.ap_2.h_2 secondary =
              com.google.android.libraries.navigation.internal.afo.ap_2.a(ar.d);
          proto.a(secondary);
          if (proto.v.c(secondary.d)) {
            Object value = proto.v.a(secondary.d);
            segmentSource.k((com.google.android.libraries.navigation.internal.afo.q_2) (value == null ? secondary.b : secondary.a(value)), 1);
          }
        } else {
          // For int sources the two optional extensions give start and end index arrays, which are
          // later attached to the first and the returned last segment.
          coordInts = segmentSource.n(proto.c, 0);
          coordFloats = EMPTY_FLOATS;
          com.google.android.libraries.navigation.internal.afo.ap_2.h_2 primary =
              com.google.android.libraries.navigation.internal.afo.ap_2.a(ar.c);
          proto.a(primary);
          if (proto.v.c(primary.d)) {
            Object value = proto.v.a(primary.d);
            startIndices = segmentSource.n((com.google.android.libraries.navigation.internal.afo.q_2) (value == null ? primary.b : primary.a(value)), 1);
          }
          com.google.android.libraries.navigation.internal.afo.ap_2.h_2 secondary =
              com.google.android.libraries.navigation.internal.afo.ap_2.a(ar.d);
          proto.a(secondary);
          if (proto.v.c(secondary.d)) {
            Object value = proto.v.a(secondary.d);
            endIndices = segmentSource.n((com.google.android.libraries.navigation.internal.afo.q_2) (value == null ? secondary.b : secondary.a(value)), 1);
          }
        }
      } catch (IOException e) {
        // A read failure leaves both arrays empty, so numberOfCoords becomes 0 and the polyline
        // still gets its segments.
        coordInts = EMPTY_INTS;
        coordFloats = EMPTY_FLOATS;
        e.printStackTrace();
      }
      // Counts x,y pairs in whichever array holds data. For example, 10 floats give 5 coordinates,
      // and a read failure gives 0.
      int numberOfCoords = isFloatSource && coordFloats != EMPTY_FLOATS ? coordFloats.length / 2 : coordInts != EMPTY_INTS ? coordInts.length / 2 : 0;

      this.segments = splitSegments(proto, numberOfCoords, coordInts, coordFloats);

      // Needs at least one segment from splitSegments, or get(0) throws.
      RoadPolylineFactory.RoadSegment roadSegment = this.segments.get(0);
      RoadPolylineFactory.RoadSegment roadSegment2 = fc_2.a(this.segments);
      roadSegment.startIndices = startIndices;
      roadSegment2.endIndices = endIndices;
      // Cap codes the lookup does not recognize fall back to CAP_ROUNDED_OUT, and unknown join
      // codes fall back to BEVEL.
      br.c_2 cap2From = br.c_2.a(proto.g);
      this.startCapType = (cap2From == null ? br.c_2.CAP_ROUNDED_OUT : cap2From).d;
      br.c_2 cap2From2 = br.c_2.a(proto.h);
      this.endCapType = (cap2From2 == null ? br.c_2.CAP_ROUNDED_OUT : cap2From2).d;
      au jointAttributes = au.a(proto.i);
      this.joinType = (jointAttributes == null ? au.BEVEL : jointAttributes).d;
    }

    /**
     * Sums segment lengths once and caches the total. A total of zero is recomputed on the next
     * call.
     */
    public final float getLength() {
      if (cachedLength > 0) {
        return cachedLength;
      }
      for (RoadSegment segment : segments) {
        this.cachedLength += segment.getLength();
      }
      return cachedLength;
    }

    /**
     * Copies coordinates [startIndex, endIndex) into one RoadSegment and drops the repeated point
     * at each merged break. For example, start 0, end 10 and breakPoints [4] give 9 points: points
     * 0 to 3, then points 5 to 9. The stitch index is 4 - 0 - 0 - 1 = 3, the output slot of point
     * 3, which equals the dropped point 4.
     */
    private static RoadSegment stitchSegment(int startIndex, int endIndex, List<Integer> breakPoints, int[] coordInts, float[] coordFloats) {
      int[] ints = EMPTY_INTS;
      float[] floats = EMPTY_FLOATS;
      // Identity with the EMPTY_INTS sentinel decides the coordinate type, so an int source must
      // pass exactly that instance when unused.
      boolean isInts = coordInts != ints;
      // Without merged breaks the run is a plain copy, and its stitch array has a single zero
      // slot.
      if (breakPoints.isEmpty()) {
        if (isInts) {
          ints = Arrays.copyOfRange(coordInts, startIndex * 2, endIndex * 2);
        } else {
          floats = Arrays.copyOfRange(coordFloats, startIndex * 2, endIndex * 2);
        }
        return new RoadSegment(new int[0], new int[1], ints, floats);
      }
      if (isInts) {
        // Two ints or floats fewer for each dropped duplicate point.
        ints = new int[((endIndex - startIndex) * 2) - (breakPoints.size() * 2)];
      } else {
        floats = new float[((endIndex - startIndex) * 2) - (breakPoints.size() * 2)];
      }
      // Copies the points before the first merged break.
      System.arraycopy(isInts ? coordInts : coordFloats, startIndex * 2, isInts ? ints : floats, 0, (breakPoints.get(0) - startIndex) * 2);
      for (int i = 0; i < breakPoints.size(); i++) {
        int intValue = breakPoints.get(i);
        // For break i, the copy starts one point after the break and is written i points earlier
        // than its input position, to close the gaps left by earlier drops. It runs up to the next
        // break or endIndex.
        System.arraycopy(isInts ? coordInts : coordFloats, (intValue * 2) + 2, isInts ? ints : floats, ((intValue - startIndex) * 2) - (i * 2), (((i == breakPoints.size() - 1 ? endIndex : breakPoints.get(i + 1)) - intValue) - 1) * 2);
      }
      int[] stitchCounts = new int[breakPoints.size()];
      for (int j = 0; j < breakPoints.size(); j++) {
        // Output index of the last point before break j, after subtracting the j points already
        // dropped.
        stitchCounts[j] = (breakPoints.get(j) - startIndex) - j - 1;
      }
      return new RoadSegment(stitchCounts, new int[breakPoints.size() + 1], ints, floats);
    }

    /**
     * Cuts the coordinates at the proto's break indices into RoadSegments. A break only closes the
     * current run when it cannot be stitched. For example, with stitching on and point 4 equal to
     * point 3, breaks [4, 10] for 10 points yield a single segment with one merged break.
     */
    private static List<RoadSegment> splitSegments(br strokeStyle, int numOfCoords, int[] coordInts, float[] coordFloats) {
      List<RoadSegment> result = new ArrayList<>();
      // Copying the proto's list lets numOfCoords be appended without touching the proto.
      List<Integer> breakIndices = new ArrayList<>(strokeStyle.e);
      // Makes the coordinate count the final break, so the trailing coordinates form a run.
      if (breakIndices.isEmpty() || fc_2.a(breakIndices) != numOfCoords) {
        breakIndices.add(numOfCoords);
      }

      // Stitching needs proto bit 0x20 set in b and the stitch-segments attribute set in j.
      boolean stitchSegments = (strokeStyle.b & 0x20) != 0 && (strokeStyle.j & br.b_2.ATTRIBUTES_STITCH_SEGMENTS.b) != 0;
      List<Integer> stitchedBreaks = new ArrayList<>();
      int start = 0;

      for (int i = 0; i < breakIndices.size(); i++) {
        int breakIndex = breakIndices.get(i);
        boolean match;
        // A break at or past the end can never be stitched, so the last break always closes a run.
        if (breakIndex >= numOfCoords) {
          match = false;
        } else {
          // A break matches when its point equals the point just before it. This reads index
          // breakIndex - 1, so a break at 0 would fall outside the array.
          if (coordInts != EMPTY_INTS) {
            match = coordInts[breakIndex * 2] == coordInts[(breakIndex * 2) - 2] && coordInts[(breakIndex * 2) + 1] == coordInts[(breakIndex * 2) - 1];
          } else {
            match = coordFloats[breakIndex * 2] == coordFloats[(breakIndex * 2) - 2] && coordFloats[(breakIndex * 2) + 1] == coordFloats[(breakIndex * 2) - 1];
          }
        }
        boolean shouldAddBreak = stitchSegments && match;
        if (shouldAddBreak) {
          stitchedBreaks.add(breakIndex);
        } else {
          // Closes the run [start, breakIndex) with the matches seen since the last close, then
          // starts the next run at this break.
          result.add(stitchSegment(start, breakIndex, stitchedBreaks, coordInts, coordFloats));
          stitchedBreaks.clear();
          start = breakIndex;
        }
      }
      return result;
    }
  }

  /**
   * Start and end cap types, which getCapStyle may lower to 0.
   */
  public static final class EndCaps {
    public int startCap;
    public int endCap;

    public EndCaps(int startCap, int endCap) {
      this.startCap = startCap;
      this.endCap = endCap;
    }
  }

  /**
   * Returns the given cap types unchanged unless the style at this level has at least one stroke.
   * In that case the first stroke's texture keys decide whether type 4 can stay.
   */
  private static EndCaps getCapStyle(p_2 updater, bp_2 strokeColor, float level, int startCapType, int endCapType) {
    bk_2 styleAtLevel = strokeColor.a(level);
    EndCaps endCaps = new EndCaps(startCapType, endCapType);
    // Zero or fewer strokes reported by the sampler leaves nothing to check against.
    if (updater.a(styleAtLevel) <= 0) {
      return endCaps;
    }
    bl_2 styleStroke = updater.a(styleAtLevel, 0);
    // Cap type 4 needs a non-empty texture key; otherwise fall back to 0.
    if (endCaps.startCap == 4 && styleStroke.j.b().isEmpty()) {
      endCaps.startCap = 0;
    }
    if (endCaps.endCap == 4 && styleStroke.k.b().isEmpty()) {
      endCaps.endCap = 0;
    }
    return endCaps;
  }

  /**
   * Identity sentinels: code compares against these instances with != and ==, so another empty
   * array counts as real data.
   */
  public static final float[] EMPTY_FLOATS = new float[0];
  public static final int[] EMPTY_INTS = new int[0];

  /**
   * Returns one offset per element of styleIndices, taken from the first stroke of each style. An
   * entry stays 0 when the chosen stroke array is empty. styleColors must be at least as long as
   * styleIndices.
   */
  private static float[] computeOffsets(int[] styleIndices, bp_2[] styleColors, float zoomLevel, boolean joined) {
    float[] offsets = new float[styleIndices.length];
    for (int i = 0; i < styleIndices.length; i++) {
      // The zoom is truncated to a whole number before the style lookup, so 12.7 reads level 12.
      bk_2 style = styleColors[i].a((float) (int) zoomLevel);
      // joined picks the k stroke array, otherwise l.
      bl_2[] strokes = joined ? style.k : style.l;
      if (strokes.length > 0) {
        offsets[i] = strokes[0].h;
      }
    }
    return offsets;
  }

  /**
   * Fills at most four widths from consecutive levels starting at startLevel, taking stroke
   * strokeIndex at each. Slots for skipped levels, or for levels without that stroke, keep
   * whatever the caller's array held before.
   */
  private static void fillStyleWidths(bp_2 styleColor, int startLevel, int strokeIndex, float[] widths) {
    int count = Math.min(4, styleColor.a(startLevel));
    for (int i = 0; i < count; i++) {
      bl_2[] strokes = styleColor.a((float) (i + startLevel)).l;
      if (strokes.length > strokeIndex) {
        widths[i] = strokes[strokeIndex].d_3;
      }
    }
  }

  /**
   * Walks vertices [startVertex, startVertex + vertices) in the sink and writes strokeIndex into
   * every stride of each vertex. When screenMetrics.e() is false it also writes the packed widths.
   */
  private static void writeVertexAttributes(int strokeIndex, p_2 styleSampler, ec.a_2 screenMetrics, float[] widths, ec.j_2 sink, int startVertex, int vertices, bp_2 styleColor) {
    // widths is the shared four-slot buffer, so it is refreshed for this stroke before packing.
    if (!screenMetrics.e()) {
      fillStyleWidths(styleColor, styleSampler.d, strokeIndex, widths);
    }

    if (screenMetrics.e()) {
      for (int i = 0; i < vertices; i++) {
        int[] quadOrder = ec.c_2.a;
        byte[] vertexData = sink.o(startVertex + i);
        // The stroke byte sits two bytes past sink.o and repeats every sink.l bytes until the end
        // of the vertex data.
        int offset = sink.o + 2;
        while (offset < vertexData.length) {
          vertexData[offset] = (byte) strokeIndex;
          offset += sink.l;
        }
        sink.g(vertexData);
      }
    } else {
      for (int i = 0; i < vertices; i++) {
        // Packs the four widths into two ints. The widths do not change inside the loop, so every
        // vertex gets the same pair.
        ec.c_2.g_2 packedColor = ec.c_2.n(widths);
        int high = packedColor.a;
        int low = packedColor.b;
        byte[] vertexData = sink.o(startVertex + i);
        int offset = sink.o + 2;
        while (offset < vertexData.length) {
          vertexData[offset] = (byte) strokeIndex;
          offset += sink.l;
        }
        // The two ints go into the sink.n scratch bytes, low byte first. For example, high
        // 0x11223344 becomes 44 33 22 11.
        byte[] bytes = sink.n;
        bytes[0] = (byte) high;
        bytes[1] = (byte) (high >>> 8);
        bytes[2] = (byte) (high >>> 16);
        bytes[3] = (byte) (high >>> 24);
        bytes[4] = (byte) low;
        bytes[5] = (byte) (low >>> 8);
        bytes[6] = (byte) (low >>> 16);
        bytes[7] = (byte) (low >>> 24);
        // The eight packed bytes are copied at sink.p in each stride.
        for (offset = sink.p; offset < vertexData.length; offset += sink.l) {
          vertexData[offset] = sink.n[0];
          vertexData[offset + 1] = sink.n[1];
          vertexData[offset + 2] = sink.n[2];
          vertexData[offset + 3] = sink.n[3];
          vertexData[offset + 4] = sink.n[4];
          vertexData[offset + 5] = sink.n[5];
          vertexData[offset + 6] = sink.n[6];
          vertexData[offset + 7] = sink.n[7];
        }
        sink.g(vertexData);
      }
    }
  }

  /**
   * Returns null when the sink received no data. Otherwise it builds the buffer with argument 4
   * when z is set, or 5, and calls d(false) on it.
   */
  private static j2_2 finishBuffer(ec.j_2 bufferSink, boolean z) {
    j2_2 buffer = null;
    if (bufferSink.q > 0) {
      buffer = bufferSink.b(z ? 4 : 5);
      buffer.d(false);
    }
    return buffer;
  }

  /**
   * Collects every polyline with at least two points from all map entries, chains those whose
   * endpoints meet exactly, and emits one stroke per chain through screenMetrics.a. The caps come
   * from the first key's style, and the join type comes from the last segment of each chain.
   */
  private static void addJoinedSegments(Map<ap_2, List<ac.e>> map, int defaultStart, int defaultEnd, z_2 referenceLatLng, float zoomLevel, float displayScale, p_2 styleSampler, ec.j_2 sink, ec.a_2 screenMetrics, boolean triangulate) {
    int i;
    List<ac.e> segments = new ArrayList<>();
    if (map.isEmpty()) {
      return;
    }
    List<bp_2> styleEntries = new ArrayList<>();
    List<Integer> joinTypes = new ArrayList<>();
    // The first key in map iteration order supplies the style used for caps. A null style there
    // means nothing is emitted.
    ap_2 firstLayerSpec = map.keySet().iterator().next();
    bp_2 firstStyleEntry = firstLayerSpec.b;
    if (firstStyleEntry == null) {
      return;
    }

    // segments, styleEntries and joinTypes grow together, so one index addresses all three.
    Iterator<Map.Entry<ap_2, List<ac.e>>> entries = map.entrySet().iterator();
    while (true) {
      if (!entries.hasNext()) {
        break;
      }
      Map.Entry<ap_2, List<ac.e>> entry = entries.next();
      List<ac.e> polylines = entry.getValue();
      ap_2 layerSpec = entry.getKey();
      if (layerSpec.b == null) {
        o_2.b("null style entry for a segment.");
      }
      bp_2 styleEntry = layerSpec.b;
      bk_2 style = styleEntry.a(zoomLevel);
      if (style != null) {
        int size = polylines.size();
        for (int i2 = 0; i2 < size; i2++) {
          ac.e polyline = polylines.get(i2);
          // A polyline with fewer than two points cannot form a stroke and is dropped.
          if (polyline.a.length / 2 >= 2) {
            if (styleEntry.e()) {
              segments.add(polyline);
              styleEntries.add(styleEntry);
              joinTypes.add(layerSpec.e);
            }
          }
        }
      }
    }

    // An empty list here means no entry had a style at this zoom or a qualifying polyline.
    if (segments.isEmpty()) {
      return;
    }

    List<List<Integer>> stitchResults = new ArrayList<>();
    Set<ac.i_2> resultSet = new HashSet<>();
    // Open chains keyed by their start point and by their end point.
    iq startPointLookup = new de_2<>();
    iq endPointLookup = new de_2<>();

    // Greedy endpoint merge. For example, segments 0 A→B, 1 C→D and 2 B→C give chains [0] and [1],
    // and then at segment 2 both are absorbed into one chain [0, 2, 1] from A to D.
    for (i = 0; i < segments.size(); i++) {
      ac.e segment = segments.get(i);
      z_2 startPoint = segment.m(0);
      z_2 endPoint = segment.j();

      // The chain found before is removed from both lookups before the second lookup, so a single
      // chain cannot be taken as both neighbours.
      ac.i_2 stitchedBefore = null;
      Iterator beforeIterator = endPointLookup.a(startPoint).iterator();
      if (beforeIterator.hasNext()) {
        stitchedBefore = (ac.i_2) beforeIterator.next();
        startPointLookup.c(stitchedBefore.b(), stitchedBefore);
        endPointLookup.c(stitchedBefore.a(), stitchedBefore);
        resultSet.remove(stitchedBefore);
      }

      ac.i_2 stitchedAfter = null;
      Iterator afterIterator = startPointLookup.a(endPoint).iterator();
      if (afterIterator.hasNext()) {
        stitchedAfter = (ac.i_2) afterIterator.next();
        startPointLookup.c(stitchedAfter.b(), stitchedAfter);
        endPointLookup.c(stitchedAfter.a(), stitchedAfter);
        resultSet.remove(stitchedAfter);
      }

      // Indices run in drawing order: the earlier chain, then this segment, then the later chain.
      List<Integer> indices = new ArrayList<>();
      if (stitchedBefore != null) {
        startPoint = stitchedBefore.b();
        indices.addAll(stitchedBefore.c());
      }
      indices.add(i);
      if (stitchedAfter != null) {
        endPoint = stitchedAfter.a();
        indices.addAll(stitchedAfter.c());
      }

      // The merged chain is registered under its new endpoints, so later segments can attach to
      // either end.
      ac.a_2 result = new ac.a_2(startPoint, endPoint, indices);
      resultSet.add(result);
      startPointLookup.a(startPoint, result);
      endPointLookup.a(endPoint, result);
    }

    // resultSet is a HashSet, so chain order is unspecified. resultPolylines and stitchResults are
    // filled in the same loop, which keeps their indices aligned.
    List<ac.e> resultPolylines = new ArrayList<>();
    for (ac.i_2 stitchResult : resultSet) {
      List<Integer> resultIndices = stitchResult.c();
      if (segments.isEmpty()) {
        resultPolylines.add(ac.e.i);
      } else {
        // Each segment after the first loses its first point, which repeats the previous end. For
        // example, segments of 3, 4 and 2 points give (3 + 3 + 1) * 2 = 14 ints.
        int vertexCount = 0;
        for (i = 0; i < resultIndices.size(); i++) {
          ac.e segment = segments.get(resultIndices.get(i));
          int segVertices = segment.a.length / 2;
          vertexCount += (i == 0 ? segVertices : segVertices - 1) * 2;
        }
        int[] vertices = new int[vertexCount];

        // Scale and offsets come from the first collected segment overall, and a chain member that
        // differs is only reported through o_2.b.
        ac.e firstSegment = segments.get(0);
        int scale = firstSegment.g;
        int xOffset = firstSegment.e;
        int yOffset = firstSegment.f;
        int vi = 0;
        for (int j = 0; j < resultIndices.size(); j++) {
          int segIndex = resultIndices.get(j);
          ac.e segment = segments.get(segIndex);
          if (segment.g != scale || segment.e != xOffset || segment.f != yOffset) {
            o_2.b("PolylineStitcher given polylines with different scales (%s, %s)  or xOffset (%s, %s) or yOffset(%s, %s)", segment.g, scale, segment.e, xOffset, segment.f, yOffset);
          }
          // Later segments skip their first point, which repeats the previous end.
          int segStart = j > 0 ? 2 : 0;
          int k = segStart;
          while (k < segment.a.length) {
            vertices[vi] = segment.a[k];
            vertices[vi + 1] = segment.a[k + 1];
            vi += 2;
            k += 2;
          }
        }

        // The chain takes its h value from its first segment.
        float streetCap = !resultIndices.isEmpty()
            ? segments.get(resultIndices.get(0)).h
            : 0.0f;

        resultPolylines.add(new ac.e(vertices, scale, xOffset, yOffset, streetCap));
      }
      stitchResults.add(resultIndices);
    }

    List<int[]> styleIndicesList = new ArrayList<>();
    List<float[]> offsetsList = new ArrayList<>();
    List<int[]> accumulatedStitchCounts = new ArrayList<>();
    List<float[]> widthsList = new ArrayList<>();
    List<float[]> startCapWidthsList = new ArrayList<>();
    List<float[]> endCapWidthsList = new ArrayList<>();
    List<Integer> lastJoinTypes = new ArrayList<>();

    // Builds the per-chain style index, offset, width, cap width and cumulative stitch arrays that
    // screenMetrics.a expects.
    for (List<Integer> indices2 : stitchResults) {
      int[] styleIndices = new int[indices2.size()];
      float[] offsets = new float[indices2.size()];
      int[] stitchCounts = new int[indices2.size()];
      float[] widths = new float[indices2.size()];
      float[] startCapWidths = new float[indices2.size()];
      float[] endCapWidths = new float[indices2.size()];
      // lastIndex is boxed, and the comparison below unboxes it and compares numerically.
      Integer lastIndex = indices2.size() - 1;
      int totalStitches = 0;
      int joinType = 0;

      for (int i2 = 0; i2 < indices2.size(); i2++) {
        int segIndex = indices2.get(i2);
        bp_2 styleColor = styleEntries.get(segIndex);

        // Every style uses its first stroke, and widths and cap widths are filled only when
        // triangulate is set.
        styleIndices[i2] = styleSampler.a(styleColor);
        bk_2 style = styleColor.a(zoomLevel);

        offsets[i2] = 0.0f;
        widths[i2] = 0.0f;

        if (styleSampler.a(style) > 0) {
          bl_2 stroke = styleSampler.a(style, 0);
          if (triangulate) {
            widths[i2] = stroke.d_3;
            startCapWidths[i2] = stroke.l;
            endCapWidths[i2] = stroke.m;
          }
          offsets[i2] = stroke.h;
        }

        ac.e segment = segments.get(segIndex);
        // Running point count in the merged polyline, not counting each shared joint twice. For
        // segments of 3, 4 and 2 points this gives 2, 5 and 7, so earlier entries are the index of
        // each joint vertex and the last equals the total.
        totalStitches += segment.a.length / 2 - (i2 == lastIndex ? 0 : 1);
        stitchCounts[i2] = totalStitches;
        // Overwritten on each pass, so the last segment's join type wins.
        joinType = joinTypes.get(segIndex);
      }

      styleIndicesList.add(styleIndices);
      offsetsList.add(offsets);
      accumulatedStitchCounts.add(stitchCounts);
      widthsList.add(widths);
      startCapWidthsList.add(startCapWidths);
      endCapWidthsList.add(endCapWidths);
      lastJoinTypes.add(joinType);
    }

    // Cap types are resolved once and shared by every chain.
    EndCaps capStyle = getCapStyle(styleSampler, firstStyleEntry, zoomLevel, defaultStart, defaultEnd);
    for (i = 0; i < stitchResults.size(); i++) {
      screenMetrics.a(resultPolylines.get(i).a, accumulatedStitchCounts.get(i), referenceLatLng, offsetsList.get(i), sink, capStyle.startCap, capStyle.endCap, lastJoinTypes.get(i), styleIndicesList.get(i), triangulate, widthsList.get(i), startCapWidthsList.get(i), endCapWidthsList.get(i), false, displayScale, resultPolylines.get(i).h, null, null);
    }
  }

  /**
   * Emits one int-coordinate segment through screenMetrics.a around a reference point built from
   * n1 and n2. It skips segments with no coordinates and segments whose first style is unset.
   */
  private static void addSegmentMesh(int[] indices, int[] segmentIndices, int[] stitchCounts, bp_2[] styleColors, int startCap, int endCap, int joinType, int n1, int n2, float scale, boolean useTriangulation, boolean normalize, float[] widths, float[] startCapWidths, float[] endCapWidths, float displayScale, ec.j_2 sink, ec.a_2 screenMetrics, float streetCap, int[] startIndices, int[] endIndices) {
    if (indices.length == 0) {
      return;
    }
    if (styleColors[0] == null) {
      return;
    }
    z_2 referenceLatLng = new z_2(n1, n2);
    // Offsets are computed per element of stitchCounts, which has one slot per styles entry.
    float[] offsets = computeOffsets(stitchCounts, styleColors, scale, useTriangulation);
    screenMetrics.a(indices, segmentIndices, referenceLatLng, offsets, sink, startCap, endCap, joinType, stitchCounts, normalize, widths, startCapWidths, endCapWidths, true, displayScale, streetCap, startIndices, endIndices);
  }

  /**
   * Emits one float-coordinate segment. The normalize flag picks between two ec.c_2 writers, and
   * the computed offsets reach only the non-normalized one.
   */
  private static void addPolylineMesh(float[] widths, int[] segmentIndices, int[] stitchCounts, bp_2[] styleColors, int startCap, int endCap, int joinType, float n1, float n2, float scale, boolean useTriangulation, boolean normalize, float[] startCapWidths, float[] endCapWidths, float[] strokeOffsets, float displayScale, ec.j_2 sink, ec.a_2 screenMetrics, float streetCap) {
    // The float coordinate array is empty for int sources, so those segments emit nothing here.
    if (widths.length == 0) {
      return;
    }
    if (styleColors[0] == null) {
      return;
    }
    float[] offsets = computeOffsets(stitchCounts, styleColors, scale, useTriangulation);
    Objects.requireNonNull(screenMetrics);
    if (normalize) {
      ec.c_2.k(widths, n1, n2, segmentIndices, startCapWidths, endCapWidths, strokeOffsets, displayScale, streetCap, sink);
    } else {
      int[] quadOrder = ec.c_2.a;
      ec.c_2.f(new ec.c_2.a_2(widths, widths.length, n1, n2), offsets, startCap, endCap, joinType, (int) 0.0f, stitchCounts, null, segmentIndices, false, streetCap, sink);
      // Only this branch calls sink.h() after writing.
      sink.h();
    }
  }

  /**
   * Float-coordinate counterpart of buildPolylines. Every segment of every polyline is written
   * into sink, and one buffer is returned for all of them, or null if nothing was written.
   */
  public static j2_2 buildPolylinesWithWidths(List<RoadPolyline> polylines, float n1, float n2, float scale, boolean useTriangulation, boolean normalize, float[] startCapWidths, float[] endCapWidths, float[] offsets, float displayScale, ec.j_2 sink, ec.a_2 screenMetrics, p_2 patternBase) {
    for (RoadPolyline polyline : polylines) {
      // Caps are resolved once per polyline from the first segment's first style and used for all
      // its segments.
      EndCaps capStyle = getCapStyle(patternBase, polyline.segments.get(0).styles[0], scale, polyline.startCapType, polyline.endCapType);
      com.google.android.libraries.navigation.internal.afo.ap_2.c_2 message = polyline.proto;
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2 widthExtension =
          com.google.android.libraries.navigation.internal.afo.ap_2.a(com.google.android.libraries.navigation.internal.aek.d.g);
      message.a(widthExtension);
      Object value = message.v.a(widthExtension.d);
      // The proto extension gives the streetCap value, or the extension's default when the field
      // is unset.
      float streetCap = (Float) (value == null ? widthExtension.b : widthExtension.a(value));
      for (RoadSegment segment : polyline.segments) {
        addPolylineMesh(segment.widths, segment.joinIndices, segment.stitchCounts, segment.styles, capStyle.startCap, capStyle.endCap, polyline.joinType, n1, n2, scale, useTriangulation, normalize, startCapWidths, endCapWidths, offsets, displayScale, sink, screenMetrics, streetCap);
      }
    }
    return finishBuffer(sink, normalize);
  }

  /**
   * Int-coordinate build. It also passes each segment's optional start and end index arrays along
   * to the mesh writer.
   */
  public static j2_2 buildPolylines(List<RoadPolyline> polylines, int n1, int n2, float scale, boolean useTriangulation, boolean normalize, float[] startCapWidths, float[] endCapWidths, float[] offsets, float displayScale, ec.j_2 sink, ec.a_2 screenMetrics, p_2 patternBase) {
    for (RoadPolyline polyline : polylines) {
      EndCaps capStyle = getCapStyle(patternBase, polyline.segments.get(0).styles[0], scale, polyline.startCapType, polyline.endCapType);
      com.google.android.libraries.navigation.internal.afo.ap_2.c_2 message = polyline.proto;
      com.google.android.libraries.navigation.internal.afo.ap_2.h_2 widthExtension =
          com.google.android.libraries.navigation.internal.afo.ap_2.a(com.google.android.libraries.navigation.internal.aek.d.g);
      message.a(widthExtension);
      Object value = message.v.a(widthExtension.d);
      float streetCap = (Float) (value == null ? widthExtension.b : widthExtension.a(value));
      for (RoadSegment segment : polyline.segments) {
        addSegmentMesh(segment.vertexIndices, segment.joinIndices, segment.stitchCounts, segment.styles, capStyle.startCap, capStyle.endCap, polyline.joinType, n1, n2, scale, useTriangulation, normalize, startCapWidths, endCapWidths, offsets, displayScale, sink, screenMetrics, streetCap, segment.startIndices, segment.endIndices);
      }
    }
    return finishBuffer(sink, normalize);
  }

  /**
   * Builds one buffer for a map of layer specs to polylines. joined chains polylines across
   * entries, and otherwise each polyline is drawn on its own. storeData is passed to the buffer's
   * d call, and null is returned when nothing was written.
   */
  public static j2_2 buildSegmentsWithOffset(Map<ap_2, List<ac.e>> map, int defaultStart, int defaultEnd, z_2 referenceLatLng, float zoomLevel, float displayScale, p_2 styleSampler, ec.j_2 sink, ec.a_2 screenMetrics, boolean joined, boolean normalize, boolean storeData) {
    if (joined) {
      addJoinedSegments(map, defaultStart, defaultEnd, referenceLatLng, zoomLevel, displayScale, styleSampler, sink, screenMetrics, normalize);
    } else {
      addStitchedSegments(map, referenceLatLng, zoomLevel, displayScale, styleSampler, sink, screenMetrics, normalize);
    }
    if (sink.q > 0) {
      j2_2 buffer = sink.b(normalize ? 4 : 5);
      buffer.d(storeData);
      return buffer;
    }
    return null;
  }

  /**
   * Handles each map entry separately and draws each polyline alone with that entry's caps, join
   * type, streetCap and first stroke. Polylines are never joined to one another.
   */
  private static void addStitchedSegments(Map<ap_2, List<ac.e>> map, z_2 referenceLatLng, float zoomLevel, float displayScale, p_2 styleSampler, ec.j_2 sink, ec.a_2 screenMetrics, boolean normalize) {
    if (map.isEmpty()) {
      return;
    }
    List<ac.e> segments = new ArrayList<>();
    List<bp_2> styleEntries = new ArrayList<>();
    for (Map.Entry<ap_2, List<ac.e>> entry : map.entrySet()) {
      // The two lists are reused, so they are cleared before each entry.
      segments.clear();
      styleEntries.clear();
      List<ac.e> polylines = entry.getValue();
      ap_2 layerSpec = entry.getKey();
      bp_2 styleEntry = layerSpec.b;
      if (styleEntry == null) {
        o_2.b("segment style entry is null");
      }
      int length = polylines.size();
      for (int i = 0; i < length; i++) {
        ac.e polyline = polylines.get(i);
        if (polyline.a.length / 2 >= 2 && styleEntry.e()) {
          segments.add(polyline);
          styleEntries.add(styleEntry);
        }
      }

      bk_2 style = styleEntry.a(zoomLevel);
      // An entry is skipped when its style has no entry at this zoom or has no strokes.
      if (style == null || styleSampler.a(style) == 0) {
        continue;
      }

      int startCap = layerSpec.c;
      int endCap = layerSpec.d;
      int joinType = layerSpec.e;
      float streetCap = layerSpec.b();
      float width = 0.0f;
      float startCapWidth = 0.0f;
      float endCapWidth = 0.0f;
      float offset = 0.0f;
      // Widths and cap widths stay 0 unless normalize is set, but the offset is always taken from
      // the first stroke.
      bl_2 firstStroke = styleSampler.a(style, 0);
      if (normalize) {
        width = firstStroke.d_3;
        startCapWidth = firstStroke.l;
        endCapWidth = firstStroke.m;
      }
      offset = firstStroke.h;

      for (int i = 0; i < segments.size(); i++) {
        ac.e polyline = segments.get(i);
        bp_2 segStyle = styleEntries.get(i);
        int styleIndex = styleSampler.a(segStyle);
        screenMetrics.b(polyline.a, referenceLatLng, offset, sink, startCap, endCap, joinType, streetCap, styleIndex, normalize, width, startCapWidth, endCapWidth, displayScale, polyline.h);
      }
    }
  }

  /**
   * Inserts evenly spaced points between consecutive int points whose z_2.W difference in x
   * reaches a fixed threshold, but never across a stitch point. It returns the new coordinates and
   * shifts stitchPoints in place. A single point comes back as itself.
   */
  public static int[] interpolateVertices(int[] nodes, int[] stitchPoints) {
    if (nodes.length == 0) {
      return new int[0];
    }
    // Without stitch points the sentinel is the point count, which the loop never reaches, so
    // every span may be subdivided.
    int currentStitchIndex = (stitchPoints.length == 0) ? nodes.length / 2 : stitchPoints[0];
    m_2 out = new m_2(nodes.length);
    m_2 stitchMapping = new m_2();

    int nodeIndex = 0;
    int stitchCursor = 0;
    // Each pass copies the current point, and the final point is appended after the loop.
    while (nodeIndex < nodes.length - 2) {
      int x1 = nodes[nodeIndex];
      int y1 = nodes[nodeIndex + 1];
      out.a(x1);
      out.a(y1);

      // A stitch value s blocks interpolation between points s - 1 and s. The next stitch value,
      // or the point count, then becomes the target.
      if ((nodeIndex / 2) + 1 == currentStitchIndex) {
        int nextStitchIndex = stitchCursor + 1;
        stitchCursor = nextStitchIndex;
        currentStitchIndex = (nextStitchIndex < stitchPoints.length) ? stitchPoints[nextStitchIndex] : nodes.length / 2;
        nodeIndex += 2;
        continue;
      }

      int x2 = nodes[nodeIndex + 2];
      int y2 = nodes[nodeIndex + 3];
      int dx = z_2.W(x2 - x1);
      int dy = y2 - y1;
      // Number of points to insert. For example, an x distance of 2.5 times the threshold inserts
      // 2 points at t = 1/3 and 2/3.
      int segments = Math.abs(dx) / 153391689;
      if (segments > 0) {
        // The span is split into segments + 1 equal steps, so the inserted points sit strictly
        // between the two endpoints.
        float factor = 1.0f / (segments + 1);
        for (int seg = 1; seg <= segments; seg++) {
          float t = seg * factor;
          out.a(z_2.W(x1 + (int) (t * dx)));
          out.a(y1 + (int) (t * dy));
          // Records the position of each inserted point so the stitch indices can be shifted
          // afterwards.
          stitchMapping.a(out.b / 2);
        }
      }
      nodeIndex += 2;
    }

    out.a(nodes[nodes.length - 2]);
    out.a(nodes[nodes.length - 1]);

    // Shift stitch indices past every inserted vertex.
    for (int i = 0; i < stitchMapping.b; i++) {
      int val = stitchMapping.a[i];
      for (int j = 0; j < stitchPoints.length; j++) {
        if (stitchPoints[j] >= val) {
          stitchPoints[j]++;
        }
      }
    }

    // Each stitch index that is at or above an inserted position moves up by one for each such
    // insertion.
    return out.a();
  }

  /**
   * Draws roads for one tile when at least one layer spec has a style whose e() holds. It builds a
   * single mesh for all layers and then passes each non-empty group to j_2.a.
   */
  public static void renderRoads(bz tileContext, ah_2 renderConfig, List<List<ap_2>> layers, u1_2 mvpMatrix, i2_2 projectionMatrix, p_2 styleSampler, a2_2 invMvpMatrix, fc.i_2 textureManager, ec.a_2 screenMetrics, List<fc.q_2> renderables, k eventDispatcher, com.google.android.libraries.navigation.internal.su.c_2 styleResolver, k1_2 configValues, cg_2<Boolean> supplier) {
    Iterator<List<ap_2>> iterator = layers.iterator();
    ap_2 layerSpec = null;
    // Searches the layers in order and stops at the first spec with a qualifying style. That spec
    // picks the shader node for the whole tile.
    while (iterator.hasNext()) {
      for (ap_2 entry : iterator.next()) {
        if (styleResolver.a(entry.k).e()) {
          layerSpec = entry;
          break;
        }
      }
      if (layerSpec != null) {
        break;
      }
    }
    if (layerSpec == null) {
      return;
    }

    k2_2 shaderNode = com.google.android.libraries.navigation.internal.tf.z_2.a(layerSpec, styleResolver.a(layerSpec));

    addRoadMesh(tileContext, renderConfig.b, layers, az.a(mvpMatrix), az.a(projectionMatrix), styleSampler, styleResolver, az.a(invMvpMatrix), textureManager, shaderNode, screenMetrics, renderables, configValues);

    // Runs after the mesh, with the same shader node for every group.
    for (List<ap_2> group : layers) {
      if (!group.isEmpty()) {
        j_2.a(group, tileContext.a, textureManager, shaderNode, styleResolver, renderConfig.b, eventDispatcher, renderables, configValues, supplier);
      }
    }
  }

  /**
   * Sizes one sink from all specs, writes the base road geometry per row, then writes up to three
   * extra stroke rings over each spec's vertex range. The result becomes one renderable, and the
   * counters in configValues are updated.
   */
  private static void addRoadMesh(bz tileContext, com.google.android.libraries.navigation.internal.tf.ab_2 layerConfig, List<List<ap_2>> entries, u1_2 mvpMatrix, i2_2 projectionMatrix, p_2 styleSampler, com.google.android.libraries.navigation.internal.su.c_2 styleResolver, a2_2 invMvpMatrix, fc.i_2 textureManager, k2_2 shaderNode, ec.a_2 screenMetrics, List<fc.q_2> renderables, k1_2 configValues) {
    // The flag set depends on whether tileContext.a() exceeds 6 and on screenMetrics.e().
    int flags = (tileContext.a() > 6 ? 1 : 2) | 0x40 | 0x80 | 0x100;
    if (!screenMetrics.e()) {
      flags |= 0x200 | 0x400;
    }

    // Upper bound on vertices: each polyline's stroke vertex count times its spec's stroke count,
    // with a minimum of one stroke.
    int headroom = 0;
    for (List<ap_2> row : entries) {
      for (ap_2 spec : row) {
        int segmentCount = Math.max(1, styleResolver.a(spec).l.length);
        for (ac.e polyline : spec.a) {
          int vertexCount = polyline.a.length / 2;
          int strokeVerts = ec.a_2.c(vertexCount, spec.e, 0);
          headroom += segmentCount * strokeVerts;
        }
      }
    }

    z_2 referenceLatLng = new z_2(0, 0);
    ec.j_2 sink = ec.j_2.a("road", headroom, flags, false, false);
    // Shared four-slot width buffer that fillStyleWidths refreshes before each use.
    float[] widthBuffer = new float[4];

    for (List<ap_2> row : entries) {
      // Holds the vertex start of each spec plus a sentinel for the row end, so spec i owns [start
      // i, start i + 1).
      int[] rowStartVertices = new int[row.size() + 1];
      for (int i = 0; i < row.size(); i++) {
        ap_2 spec = row.get(i);
        rowStartVertices[i] = sink.w.size();
        bp_2 style = styleResolver.a(spec.k);
        if (style.e()) {
          addExtrudedRoads(spec, styleSampler, screenMetrics, referenceLatLng, widthBuffer, sink, style);
        }
      }
      rowStartVertices[row.size()] = sink.w.size();

      // Rings 1 to 3 reuse the spec's vertex range with a different stroke index, but only when
      // the style has more strokes than the ring number.
      for (int ring = 1; ring < 4; ring++) {
        for (int i = 0; i < row.size(); i++) {
          bj_2 spec = row.get(i);
          bp_2 style = styleResolver.a(spec.k);
          bl_2[] strokes = style.a((float) spec.l).l;
          if (style.e() && ring < strokes.length) {
            int startVertex = rowStartVertices[i];
            int nextStartVertex = rowStartVertices[i + 1];
            if (startVertex < nextStartVertex) {
              int vertexCount = nextStartVertex - startVertex;
              writeVertexAttributes(ring, styleSampler, screenMetrics, widthBuffer, sink, startVertex, vertexCount, style);
            }
          }
        }
      }
    }

    // An empty sink creates no renderable, and sink.n() still runs at the end.
    if (sink.q > 0) {
      j2_2 buffer = sink.b(5);
      buffer.d(true);

      com.google.android.libraries.geo.mapcore.renderer.a_2 builder = new com.google.android.libraries.navigation.internal.tf.z_2(textureManager, tileContext.a, layerConfig, shaderNode.a(0), true);
      String.valueOf(tileContext.a);
      builder.a(buffer);
      builder.a(0, projectionMatrix);
      builder.a(1, invMvpMatrix);
      builder.a(mvpMatrix);
      builder.m = 519;
      builder.a(770, 771);
      builder.b(false);
      renderables.add(builder);
      // Counts one more renderable and adds the buffer's s value and a fixed 464 to the running
      // totals.
      configValues.c++;
      configValues.a += buffer.s;
      configValues.b += 464;
    }
    sink.n();
  }

  /**
   * Writes base geometry for every polyline of a spec, using stroke 0 and the spec's caps and join
   * type. The screenMetrics.e() flag selects either screenMetrics.b or the ec.c_2.e writer fed
   * with packed widths.
   */
  private static void addExtrudedRoads(ap_2 layerSpec, p_2 styleSampler, ec.a_2 screenMetrics, z_2 referenceLatLng, float[] widthBuffer, ec.j_2 sink, bp_2 styleEntry) {
    int styleIndex = styleSampler.a(styleEntry);

    // The width buffer is needed only on the ec.c_2.e path.
    if (!screenMetrics.e()) {
      fillStyleWidths(styleEntry, styleSampler.d, 0, widthBuffer);
    }

    if (screenMetrics.e()) {
      for (ac.e polyline : layerSpec.a) {
        screenMetrics.b(polyline.a, referenceLatLng, 0.0f, sink, layerSpec.c, layerSpec.d, layerSpec.e, layerSpec.b(), styleIndex, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
      }
      return;
    }

    // Each polyline is written whole in a single ec.c_2.e call.
    for (ac.e polyline : layerSpec.a) {
      int[] n1Coords = polyline.a;
      int startStrokeStyle = layerSpec.c;
      int endStrokeStyle = layerSpec.d;
      int joinStrokeStyle = layerSpec.e;
      float streetCap = layerSpec.b();

      if (com.google.android.libraries.geo.mapcore.renderer.c_2.b().a()) {
        o_2.b("addExtrudedRoadsWithNormalsAndWidths called with vertex shader texture fetching enabled");
      }
      int totalSegments = n1Coords.length / 2;
      float[] offsetBuffer = new float[] { 0.0f };
      int[] segmentBuffer = new int[1];
      int[] styleIndices = new int[] { styleIndex };

      int startSegment = 0;
      int maxExtrudedVertsPerSegment = 0;
      int currentStart = 0;
      // The loop starts at 0 and stops once currentStart passes 0, so it runs exactly once.
      while (currentStart <= maxExtrudedVertsPerSegment) {
        if (currentStart < 0) {
          throw null;
        }
        segmentBuffer[0] = totalSegments - startSegment;
        int renderSegmentSize = segmentBuffer[0] * 2;
        // The whole polyline goes in one call with a zero offset. streetCap is scaled by 4 and
        // truncated to an int.
        ec.c_2.e(renderSegmentSize, n1Coords, startSegment * 2, referenceLatLng.u0, referenceLatLng.v0, offsetBuffer, startStrokeStyle, endStrokeStyle, joinStrokeStyle, (int) (4.0f * streetCap), styleIndices, widthBuffer, segmentBuffer, false, 0.0f, null, null, sink);
        currentStart++;
        startSegment = totalSegments;
      }
    }
  }
}
