/*
 * Turns polylines into vertex data for drawing lines, written into a VertexStream. strokePolyline
 * wraps int coordinates in IntPathVertices and hands them to strokePath. strokePath precomputes
 * the distance along the path at each point, emits a start cap or, when an end control point
 * exists, an opening join. It then walks the interior points through strokeSegment and finishes
 * with an end cap, a closing join or a join into the start control point. StrokeCursor carries
 * points, directions and normals from one strokeSegment call to the next, and the shared
 * SegmentParams is rewritten in place whenever a segment boundary is crossed. strokeTriangles and
 * strokeIntPath separately place rotated squares at fixed spacing along a path.
 */
package render.stroke;

import androidx.activity.result.c_2;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.az;

import geometry.MutablePointF;
import geometry.PointPool;

import java.nio.ByteBuffer;

public final class StrokeRenderer {

  static {
    // Runs once, when the class is first initialized and before any of its static methods execute.
    com.google.android.libraries.navigation.internal.aai.d.a(
        "com/google/android/libraries/geo/mapcore/internal/vector/gl/b");
  }

  // Vertex codes of the start cap.
  public static final int[] START_CAP_VERTICES = new int[]{1, 0, 3, 2};

  // Vertex codes of the end cap.
  public static final int[] END_CAP_VERTICES = new int[]{3, 2, 1, 0};

  // Vertex codes of a mitered join.
  public static final int[] MITER_JOIN_VERTICES = new int[]{5, 4};

  // Vertex codes of a round join.
  public static final int[] ROUND_JOIN_VERTICES = new int[]{5, 4, 6, 5, 4};

  // Half a pixel, scaled by the screen density.
  public static final float HALF_PIXEL = (1 / 2f) / ScreenMetrics.density;

  /** Packs the vertex code, the segment color and the color index or progress into one int. */
  public static int packColor(VertexStream dst, StrokeParams params, SegmentParams segment, int alpha) {
    // In per-vertex mode the int holds the low byte of the segment color in bits 0-7, colorIndex
    // in bits 8-15, progress times 255 in bits 16-23 and the alpha argument in bits 24-31. For
    // example, progress 0.5 gives (int) 127.5 = 127, which is 0x7F0000. Callers pass vertex codes
    // from the *_VERTICES tables as alpha, so the top byte carries the code.
    int out = 0;
    if (dst.perVertexColor) {
      out |= segment.color & 0xFF;
      out |= (int) (segment.progress * 255) << 16 & 0x00FF0000;
      out |= params.colorIndex << 8 & 0x0000FF00;
      out |= alpha << 24 & 0xFF000000;
    } else {
      // colorBits already holds colorIndex in bits 8-15, so this layout matches the per-vertex one
      // except that progress is left out.
      out = segment.color & 0xFF;
      out |= params.colorBits;
      out |= alpha << 24 & 0xFF000000;
    }
    return out;
  }

  /** Returns {@code in} scaled to have {@code length}, stored in {@code out}. */
  public static MutablePointF scaleToLength(MutablePointF in, float length, MutablePointF out) {
    // A zero target length gives the zero vector. A zero-length input is copied unchanged because
    // it has no direction to scale. Example: in (3, 4) with length 10 has curLength 5, so it is
    // scaled by 2 to (6, 8).
    if (length == 0) {
      out.x = 0f;
      out.y = 0f;
      return out;
    }
    float curLength = in.length();
    if (curLength == 0) {
      out.x = in.x;
      out.y = in.y;
      return out;
    }
    MutablePointF.scale(in, length / curLength, out);
    return out;
  }

  /** Sets {@code out} to (x, y) rotated by {@code angle}. */
  public static void setRotatedOffset(
      float x, float y, MutablePointF angle, MutablePointF out) {
    // The angle is given as a vector. strokeTriangles passes the unit normal of a segment so that
    // square corners line up with that segment.
    out.x = x;
    out.y = y;
    MutablePointF.rotate(out, angle, out);
  }

  /** Draws a connect-the-dots linestrip. */
  public static void strokePolyline(
      /** The number of coordinate values (two per point). */
      int arrayLength,
      /** Of the form (x0, y0, x1, y1, ...). */
      int[] coords,
      int offset,
      int x,
      int y,
      float[] segmentOffsets,
      int startCap,
      int endCap,
      int join,
      int segmentColorIndex,
      int[] segmentColors,
      float[] color,
      int[] segmentEnds,
      boolean antimeridianWrap,
      float globalPixelDistance,
      int[] endControl,
      int[] startControl,
      VertexStream stream) {
    // arrayLength becomes the point count of IntPathVertices, so pointCount() returns a number of
    // coordinates, and strokePath halves it.
    strokePath(
        new IntPathVertices(coords, arrayLength, offset,
            x, y, antimeridianWrap, endControl, startControl),
        segmentOffsets,
        startCap,
        endCap,
        join,
        segmentColorIndex,
        segmentColors,
        color,
        segmentEnds,
        antimeridianWrap,
        globalPixelDistance,
        stream);
    // strokePath never calls finish itself, so the stream is finished only here, after the whole
    // polyline has been emitted.
    stream.finish();
  }

  /** Main implementation of stroke functionality. */
  public static void strokePath(
      PathVertices vertices,
      float[] segmentOffsets,
      int startCap,
      int endCap,
      int join,
      int segmentColorIndex,
      int[] segmentColors,
      float[] color,
      int[] segmentEnds,
      boolean antimeridianWrap,
      float globalPixelDistance,
      VertexStream dst) {
    // pointCount() counts coordinate values, so fewer than 4 means fewer than two points, and
    // nothing is emitted.
    if (vertices.pointCount() < 4) {
      return;
    }

    StrokeParams params = new StrokeParams(
        vertices, dst.flags, segmentColorIndex, color,
        segmentEnds, segmentColors, segmentOffsets);
    params.startCap = startCap;
    params.endCap = endCap;
    params.join = join;
    params.wrapX = antimeridianWrap;

    StrokeCursor cursor = new StrokeCursor(params);

    cursor.pointIndex = 0;
    cursor.segment = 0;
    // Without segmentEnds the whole path is one segment, ending at numPoints.
    cursor.segmentEnd = segmentEnds.length == 0 ? params.numPoints : segmentEnds[0];
    cursor.distance = globalPixelDistance;

    // distances[i] is the running path length up to point i, starting at globalPixelDistance.
    // Example: points (0,0), (3,4), (3,10) with globalPixelDistance 5 give 5, 10, 16.
    int pointCount = vertices.pointCount() / 2;

    float[] distances = new float[pointCount];
    distances[0] = globalPixelDistance;
    MutablePointF scratchLastPoint = new MutablePointF();
    MutablePointF scratchNextPoint = new MutablePointF();
    for (int i = 1; i < pointCount; i++) {
      vertices.getPoint(2 * (i - 1), scratchLastPoint);
      vertices.getPoint(2 * i, scratchNextPoint);
      float dx = scratchNextPoint.x - scratchLastPoint.x;
      float dy = scratchNextPoint.y - scratchLastPoint.y;
      // Wrapping dx measures a segment that crosses the wrap boundary the short way round, the
      // same way strokeSegment wraps its directions.
      if (antimeridianWrap) {
        dx = wrapAngle(dx);
      }
      distances[i] = distances[i - 1] + (float) Math.hypot(dx, dy);
    }

    // segmentColors needs at least one entry, and segmentOffsets does too unless ignoreOffsets is
    // set.
    SegmentParams sp = new SegmentParams(segmentColors[cursor.segment]);
    sp.startDistance = globalPixelDistance;
    // segmentEnd can equal numPoints, one past the last index, so it is clamped. With 3 points and
    // segmentEnd 3, distances[2] is read.
    sp.length = distances[Math.min(pointCount - 1, cursor.segmentEnd)] - sp.startDistance;
    sp.progress = 0.0f;
    sp.offset = params.ignoreOffsets ? 0 : segmentOffsets[cursor.segment];

    Scratch scratch = new Scratch();

    // firstPoint and scratch2 come from this pool and are handed back only at the very end of the
    // method.
    PointPool pool = PointPool.obtain();
    MutablePointF firstPoint = pool.get();
    MutablePointF scratch2 = pool.get();

    MutablePointF endControl = vertices.endControl();
    if (endControl == null) {
      // Draw the start cap, with prev at p0 and current at p1.
      vertices.getPoint(0, cursor.previousPoint);
      vertices.getPoint(2, cursor.currentPoint);
      cursor.computeNormal();

      // scratch2 lies at right angles to the start normal. Adding and subtracting the normal from
      // it gives the two outer corners of an extended cap.
      MutablePointF.perpendicular(cursor.previousNormal, scratch2);
      // firstPoint is p0 shifted sideways along the normal by the segment offset, so the cap sits
      // on the offset line rather than on the raw path.
      MutablePointF.add(cursor.previousPoint,
          scaleToLength(cursor.previousNormal, sp.offset, scratch.offset), firstPoint);

      PointPool pool2 = PointPool.obtain();
      MutablePointF capVector = pool2.get();
      capVector.set(cursor.previousNormal);
      MutablePointF.negate(capVector, capVector);
      MutablePointF startNormal = cursor.previousNormal;

      // Cap styles 1, 2 and 4 on an open path get two extra corner vertices with distance -1,
      // split by a strip break. Closed paths and other styles only get the plain edge pair.
      if ((params.startCap == 2 || params.startCap == 1 || params.startCap == 4)
          && !params.closed) {
        MutablePointF vertexOffset = new MutablePointF();
        MutablePointF.subtract(scratch2, startNormal, vertexOffset);
        emitVertex(dst, params, firstPoint, START_CAP_VERTICES[0], -1.0f, vertexOffset, sp);
        dst.breakStrip();
        vertexOffset = pool2.get();
        MutablePointF.add(scratch2, cursor.previousNormal, vertexOffset);
        emitVertex(dst, params, firstPoint, START_CAP_VERTICES[1], -1.0f, vertexOffset, sp);
        pool2.release(vertexOffset);
      } else {
        emitVertex(dst, params, firstPoint, START_CAP_VERTICES[2], cursor.distance, capVector, sp);
      }

      emitVertex(dst, params, firstPoint, START_CAP_VERTICES[2], cursor.distance, capVector, sp);

      emitVertex(dst, params, firstPoint, START_CAP_VERTICES[3], cursor.distance, startNormal, sp);

      pool2.release(capVector);

    } else {
      // The end control serves as the point before the first vertex.
      cursor.previousPoint = endControl;

      vertices.getPoint(0, cursor.currentPoint);
      vertices.getPoint(2, cursor.nextPoint);
      cursor.computeNormal();
      strokeSegment(dst, params, sp, cursor, scratch, distances, firstPoint, true);
    }

    // Both branches above leave currentPoint on point 1 and previousPoint on point 0, which
    // matches this index.
    cursor.pointIndex = 1;
    // Iterate through the points of the linestring (or iterate over a
    // subset of the linestring if start and/or end control are present).
    if (vertices.pointCount() > 4) {
      // i is advanced before each read, so coordinates 4, 6, ... up to the last point are fetched.
      // Each strokeSegment call emits the join at currentPoint and then shifts the cursor one
      // point forward.
      int i = 2;
      while (i < vertices.pointCount() - 2) {
        i += 2;
        vertices.getPoint(i, cursor.nextPoint);
        strokeSegment(dst, params, sp, cursor, scratch, distances, firstPoint, false);
        cursor.pointIndex++;
      }
    } else {
      // With exactly two points there is no interior join. Copying the last point and normal gives
      // the end code the same state the loop would leave: nextPoint on the last point and normal
      // on the last segment.
      cursor.nextPoint.set(cursor.currentPoint);
      cursor.normal.set(cursor.previousNormal);
    }

    // cursor.distance still holds the distance at the previous point, so adding the last segment's
    // length gives the total length at the final point.
    cursor.distance += cursor.previousDirection.length();
    sp.progress = (cursor.distance - sp.startDistance) / sp.length;

    MutablePointF startControl = vertices.startControl();
    if (startControl == null) {

      // firstPoint is reused as the anchor of the end, which is the last point shifted by the
      // segment offset.
      MutablePointF.add(cursor.nextPoint,
          scaleToLength(cursor.normal, sp.offset, scratch.offset), firstPoint);

      // Only open paths with cap style 1, 2 or 4 get the four-vertex extended end cap. Closed
      // paths take the joining branch, and any other style gets a plain two-vertex end.
      if ((params.endCap == 2 || params.endCap == 1 || params.endCap == 4) && !params.closed) {
        // Unpacked vertices use the vertex codes shifted by 8.
        boolean packed = params.packedVertices;
        int[] order = END_CAP_VERTICES;
        MutablePointF.negate(cursor.normal, scratch.vectorA);
        emitVertex(dst, params, firstPoint, packed ? order[0] : order[0] + 8,
            cursor.distance, scratch.vectorA, sp);
        emitVertex(dst, params, firstPoint, packed ? order[1] : order[1] + 8,
            cursor.distance, cursor.normal, sp);

        // The two outer corners carry a negative distance beyond the line's end instead of the
        // path distance. For example, distance 100 gives -102.
        float down = -(cursor.distance + 2.0f);
        MutablePointF.perpendicular(cursor.normal, scratch2);
        MutablePointF.negate(scratch2, scratch2);
        MutablePointF.subtract(scratch2, cursor.normal, scratch.vectorA);
        emitVertex(
            dst, params, firstPoint,
            packed ? order[2] : order[2] + 8, down, scratch.vectorA, sp);
        MutablePointF.add(scratch2, cursor.normal, scratch.vectorA);
        emitVertex(
            dst, params, firstPoint,
            packed ? order[3] : order[3] + 8, down, scratch.vectorA, sp);

        dst.breakStrip();
      } else if (params.closed) {
        // Join the last segment back to the first one.
        params.vertices.getPoint(2, cursor.nextPoint);
        MutablePointF.subtract(cursor.nextPoint, cursor.currentPoint, scratch.vectorA);
        if (params.wrapX) {
          scratch.vectorA.x = wrapAngle(scratch.vectorA.x);
        }
        MutablePointF normal = cursor.normal;
        float directionX = scratch.vectorA.x;
        normal.x = -scratch.vectorA.y;
        normal.y = directionX;
        MutablePointF.normalize(normal, normal);
        MutablePointF.scale(normal, 255.0f, normal);

        float dot = MutablePointF.cross(MutablePointF.ORIGIN, cursor.previousDirection, scratch.vectorA);
        boolean leftHandTurn = dot > 0;

        // miter combines the last segment's normal with the closing segment's normal. The result
        // both shifts the join anchor by the offset and shapes the join quads.
        MutablePointF scratch3 = miter(cursor.previousNormal, cursor.normal);
        MutablePointF scratch4 = scaleToLength(scratch3, sp.offset, scratch.offset);

        MutablePointF.add(cursor.currentPoint, scratch4, scratch.joinPoint);

        emitJoinQuads(dst, params, scratch.joinPoint, cursor.previousNormal, cursor.normal,
            scratch3, cursor.distance, sp, sp, false, leftHandTurn);

        dst.breakStrip();
      } else {
        // Plain end: only the two edge vertices at the last point, followed by a strip break.
        int[] order = END_CAP_VERTICES;
        MutablePointF.negate(cursor.normal, scratch.vectorA);
        emitVertex(dst, params, firstPoint, order[0], cursor.distance, scratch.vectorA, sp);
        emitVertex(dst, params, firstPoint, order[1], cursor.distance, cursor.normal, sp);
        dst.breakStrip();
      }

    } else {

      // The start control point acts as the point after the last vertex, so the last vertex gets
      // an ordinary join instead of a cap.
      cursor.nextPoint = startControl;
      strokeSegment(dst, params, sp, cursor, scratch, distances, firstPoint, false);
      dst.breakStrip();
    }

    pool.release(firstPoint);
    pool.release(scratch2);
  }

  /** Emits the fan of a round join between {@code u} and {@code v}. */
  public static void addRoundJoin(
      VertexStream dst, StrokeParams params, MutablePointF lastPoint,
      float originalDistance, SegmentParams prevSegment, MutablePointF u,
      MutablePointF v, int midVertex) {
    MutablePointF[] vectors;
    int join = params.join;
    // Join style 0 and any style other than 1 or 2 add no fan vectors. Style 1 always adds one
    // vector at half the turn. Style 2 adds more vectors for sharper turns.
    if (join == 0) {
      vectors = new MutablePointF[0];
    } else {
      // The angle is signed, so the fan rotates from u toward v on whichever side the turn goes.
      float angle = (float) Math.atan2(
          MutablePointF.cross(MutablePointF.ORIGIN, u, v), u.dot(v));
      int steps;
      if (join == 1) {
        steps = 2;
      } else if (join == 2) {
        // Example: a 90 degree turn gives steps = (int) (0.5 * 10) = 5, so four vectors are made
        // at 18, 36, 54 and 72 degrees. Turns under 18 degrees give 0 steps and no fan.
        steps = (int) (Math.abs(angle) * 10.0f / Math.PI);
      } else {
        steps = 0;
      }
      if (steps <= 0) {
        vectors = new MutablePointF[0];
      } else {
        vectors = new MutablePointF[steps - 1];
        for (int j = 1; j < steps; ++j) {
          MutablePointF r = new MutablePointF();
          double rotation = j * angle / steps;
          r.x = (float) (Math.cos(rotation) * u.x - Math.sin(rotation) * u.y);
          r.y = (float) (Math.cos(rotation) * u.y + Math.sin(rotation) * u.x);
          vectors[j - 1] = r;
        }
      }
    }
    // Each fan vector is followed by a vertex with zero offset that uses the center code, so the
    // strip alternates between the rim and the join point.
    for (MutablePointF vector : vectors) {
      emitVertex(dst, params, lastPoint, midVertex, originalDistance, vector, prevSegment);
      emitVertex(dst, params, lastPoint, ROUND_JOIN_VERTICES[2], originalDistance,
          MutablePointF.ORIGIN, prevSegment);
    }
  }

  /** Adds a vertex to the stream. */
  public static void emitVertex(
      VertexStream dst, StrokeParams params, MutablePointF point, int alpha,
      float pixelDistance, MutablePointF offset, SegmentParams segment) {
    // Two vertex layouts exist, chosen by packedVertices. Both write the point through writePoint,
    // then the packed color int and one attribute int, then the two PackedColor ints only when a
    // color was given. Each layout adds one to vertexCount per vertex.
    PackedColor color = params.color;
    if (params.packedVertices) {
      int pixelDistanceEncoding = 0;
      int stipplePhaseEncoding = 0;
      int packedColor = packColor(dst, params, segment, alpha);

      // Scale the pixel distance by the line width.
      pixelDistance *= dst.lineWidth;
      // Offset by 131068 to make the value positive, then quantize it to 16 bits.
      double sign = pixelDistance >= 0 ? 1.0 : -1.0;
      // The low 16 bits hold the scaled distance, clamped to plus or minus 131068, offset by
      // 131068 and divided by 4. Example: distance 0 encodes as 32767, distance 100 with lineWidth
      // 2 encodes as (200 + 131068) * 0.25 = 32817, and 131068 encodes as 65534.
      pixelDistanceEncoding =
          (int) Math.min(65535.0, (Math.min(pixelDistance * sign, 131068.0) * sign + 131068.0) * 0.25);

      // Pack offset.y into the top byte.
      stipplePhaseEncoding =
          ((int) c_2.a(offset.y, HALF_PIXEL, 0.5f, 255.0f) & 0xff) << 24 & 0xff000000;

      // Pack offset.x into the byte below it.
      stipplePhaseEncoding |=
          ((int) c_2.a(offset.x, HALF_PIXEL, 0.5f, 255.0f) & 0xff) << 16 & 0x00ff0000;

      if (color != null) {
        float x1 = point.x;
        float y1 = point.y;
        int colorHigh = color.high;
        int colorLow = color.low;
        ByteBuffer buffer = az.a(dst.vertexData);
        // In this layout the distance travels inside the attribute int, so the third writePoint
        // component is 0.
        dst.writePoint(buffer, x1, y1, 0.0f);
        buffer.putInt(packedColor);
        buffer.putInt(stipplePhaseEncoding | pixelDistanceEncoding);
        buffer.putInt(colorHigh);
        buffer.putInt(colorLow);
        dst.vertexCount++;
      } else {
        float x1 = point.x;
        float y2 = point.y;
        ByteBuffer buffer = az.a(dst.vertexData);
        dst.writePoint(buffer, x1, y2, 0.0f);
        buffer.putInt(packedColor);
        buffer.putInt(stipplePhaseEncoding | pixelDistanceEncoding);
        dst.vertexCount++;
      }
      return;
    }

    // Unpacked layout: the unscaled pixelDistance goes into the third component of writePoint, and
    // both offset components get full 16 bits.
    int packedColor = packColor(dst, params, segment, alpha);

    // Convert vertex offset into fixed point.
    int u = (int) c_2.a(offset.x, HALF_PIXEL, 0.5f, 65535.0f) & 0xffff;
    int v = (int) c_2.a(offset.y, HALF_PIXEL, 0.5f, 65535.0f) & 0xffff;

    // Each 16-bit value is stored with its two bytes swapped. For u = 0x1234 and v = 0xABCD, u
    // fills bits 0-15 as 0x3412, v fills bits 16-31 as 0xCDAB, and the attribute is 0xCDAB3412.
    int attribute = u >> 8;
    attribute |= (v << 8) & 0x00FF0000;
    attribute |= (v << 24) & 0xFF000000;
    attribute |= (u << 8) & 0x0000FF00;

    if (color != null) {
      float x = point.x;
      float y = point.y;
      int colorHigh = color.high;
      int colorLow = color.low;
      ByteBuffer buffer = az.a(dst.vertexData);
      dst.writePoint(buffer, x, y, pixelDistance);
      buffer.putInt(packedColor);
      buffer.putInt(attribute);
      buffer.putInt(colorHigh);
      buffer.putInt(colorLow);
      dst.vertexCount++;
    } else {
      float x = point.x;
      float y = point.y;
      ByteBuffer buffer = az.a(dst.vertexData);
      dst.writePoint(buffer, x, y, pixelDistance);
      buffer.putInt(packedColor);
      buffer.putInt(attribute);
      dst.vertexCount++;
    }
  }

  /** Emits the geometry of a round join between two segments. */
  public static void emitJoinQuads(
      VertexStream dst, StrokeParams params, MutablePointF lastPoint,
      MutablePointF x1, MutablePointF y1, MutablePointF z1,
      float pixelDistance, SegmentParams segment1, SegmentParams segment2,
      boolean segmentBreak, boolean leftHandTurn) {
    // x1 is the incoming normal, y1 is the outgoing normal and z1 is the miter vector. All
    // vertices share the same anchor and distance, and only their offsets and codes differ.
    PointPool pool = PointPool.obtain();
    MutablePointF p0 = pool.get();
    p0.x = x1.x;
    p0.y = x1.y;
    MutablePointF.negate(p0, p0);
    MutablePointF q0 = pool.get();
    q0.x = x1.x;
    q0.y = x1.y;
    MutablePointF e0 = pool.get();
    e0.x = 0.0f;
    e0.y = 0.0f;
    MutablePointF p1 = pool.get();
    p1.x = y1.x;
    p1.y = y1.y;
    MutablePointF.negate(p1, p1);
    MutablePointF q1 = pool.get();
    q1.x = y1.x;
    q1.y = y1.y;
    MutablePointF e1 = pool.get();
    e1.x = z1.x;
    e1.y = z1.y;
    MutablePointF.negate(e1, e1);
    MutablePointF q2 = pool.get();
    q2.x = z1.x;
    q2.y = z1.y;

    // On a left turn the fan is built from the negated normals, with code jj[0] on the rim. On a
    // right turn it uses the normals as given, with jj[4]. In both cases the strip goes through
    // the zero-offset center vertex first.
    if (leftHandTurn) {
      int[] jj = ROUND_JOIN_VERTICES;
      emitVertex(dst, params, lastPoint, jj[0], pixelDistance, p0, segment1);
      emitVertex(dst, params, lastPoint, jj[1], pixelDistance, q0, segment1);
      emitVertex(dst, params, lastPoint, jj[0], pixelDistance, p0, segment1);
      emitVertex(dst, params, lastPoint, jj[2], pixelDistance, e0, segment1);

      MutablePointF firstVertex = new MutablePointF();
      MutablePointF.negate(x1, firstVertex);

      MutablePointF lastVertex = new MutablePointF();
      MutablePointF.negate(y1, lastVertex);
      addRoundJoin(
          dst, params, lastPoint, pixelDistance, segment1, firstVertex, lastVertex, jj[0]);
      emitVertex(dst, params, lastPoint, jj[3], pixelDistance, p1, segment1);
      emitVertex(dst, params, lastPoint, jj[4], pixelDistance, q1, segment1);
      // At a segment boundary the outgoing edge pair is repeated with segment2, so the new
      // segment's color, offset and progress start at the same spot without a gap.
      if (segmentBreak) {
        emitVertex(dst, params, lastPoint, jj[3], pixelDistance, p1, segment2);
        emitVertex(dst, params, lastPoint, jj[4], pixelDistance, q1, segment2);
      }
    } else {
      int[] jj = ROUND_JOIN_VERTICES;
      emitVertex(dst, params, lastPoint, jj[0], pixelDistance, p0, segment1);
      emitVertex(dst, params, lastPoint, jj[1], pixelDistance, q0, segment1);
      emitVertex(dst, params, lastPoint, jj[2], pixelDistance, e0, segment1);
      addRoundJoin(
          dst, params, lastPoint, pixelDistance, segment1, x1, y1, jj[4]);
      emitVertex(dst, params, lastPoint, jj[4], pixelDistance, q1, segment1);
      emitVertex(dst, params, lastPoint, jj[3], pixelDistance, p1, segment1);
      emitVertex(dst, params, lastPoint, jj[4], pixelDistance, q1, segment1);
      if (segmentBreak) {
        emitVertex(dst, params, lastPoint, jj[3], pixelDistance, p1, segment2);
        emitVertex(dst, params, lastPoint, jj[4], pixelDistance, q1, segment2);
      }
    }

    pool.release(p0);
    pool.release(q0);
    pool.release(e0);
    pool.release(p1);
    pool.release(q1);
    pool.release(e1);
    pool.release(q2);
  }

  /**
   * Emits the join at the current point of {@code cursor}, then advances the cursor to the next
   * point.
   */
  public static void strokeSegment(
      VertexStream dst, StrokeParams params, SegmentParams segment, StrokeCursor cursor,
      Scratch scratch, float[] distances, MutablePointF lastPoint, boolean skipJoin) {

    // The cursor has reached or passed the last point of its segment, so this join also switches
    // to the next segment.
    boolean segmentBreak = cursor.pointIndex >= cursor.segmentEnd;
    cursor.distance = distances[cursor.pointIndex];
    // Progress is the fraction of the segment length covered so far, measured from the segment's
    // start distance.
    segment.progress = (distances[cursor.pointIndex] - segment.startDistance) / segment.length;

    MutablePointF.subtract(cursor.nextPoint, cursor.currentPoint, cursor.direction);
    if (params.wrapX) {
      cursor.direction.x = wrapAngle(cursor.direction.x);
    }
    MutablePointF.perpendicular(cursor.direction, cursor.normal);
    MutablePointF.normalize(cursor.normal, cursor.normal);
    // All normals here have length 255, so the seam below equals 65025 * (1 + cos θ), where θ is
    // the turn angle.
    MutablePointF.scale(cursor.normal, 255.0f, cursor.normal);

    // The sign of the cross product of both directions tells the turn direction.
    float dot = MutablePointF.cross(MutablePointF.ORIGIN, cursor.previousDirection, cursor.direction);
    boolean leftHandTurn = dot > 0;

    MutablePointF.add(cursor.previousNormal, cursor.normal, cursor.joinOffset);
    // Example: going straight gives seam 130050, and a 90 degree turn gives seam 65025.
    float seam = cursor.normal.dot(cursor.joinOffset);

    boolean drawJoin = true;
    // This applies only to turns of at most 90 degrees. Scaling by 65025 / seam gives joinOffset
    // the length 255 / cos(θ / 2). That is 255 for a straight line and about 360.6 for 90 degrees,
    // the same length miter() returns.
    if (seam > 1.0f && cursor.previousDirection.dot(cursor.direction) >= 0.0f) {
      MutablePointF.scale(cursor.joinOffset, 65025.0f / seam, cursor.joinOffset);
      MutablePointF joinPoint = scratch.joinPoint;
      if (leftHandTurn) {
        // The join point is placed on the outer side of the turn, which the sign of the cross
        // product picks.
        MutablePointF.add(cursor.currentPoint, cursor.joinOffset, joinPoint);
      } else {
        MutablePointF.subtract(cursor.currentPoint, cursor.joinOffset, joinPoint);
      }

      if (!params.ignoreOffsets) {
        // Miter only when the join point stays within half of both adjacent segments.
        MutablePointF.subtract(cursor.previousPoint, cursor.currentPoint, scratch.vectorA);
        MutablePointF.subtract(joinPoint, cursor.currentPoint, scratch.vectorB);
        // The join point's projection onto each neighbouring segment, as a fraction of that
        // segment's length, must stay under one half. Otherwise the full join quads are drawn
        // instead.
        if (scratch.vectorB.dot(scratch.vectorA) / scratch.vectorA.dot(scratch.vectorA) < 0.5f) {
          MutablePointF.subtract(cursor.nextPoint, cursor.currentPoint, scratch.vectorA);
          MutablePointF.subtract(joinPoint, cursor.currentPoint, scratch.vectorB);
          if (scratch.vectorB.dot(scratch.vectorA) / scratch.vectorA.dot(scratch.vectorA) < 0.5f) {
            drawJoin = false;
            // Miter case: two vertices on either side of the join replace the quads, and drawJoin
            // is cleared so the quad path below is skipped.
            MutablePointF.add(cursor.currentPoint,
                scaleToLength(cursor.joinOffset, segment.offset, scratch.offset), lastPoint);
            int[] caps = MITER_JOIN_VERTICES;
            MutablePointF.negate(cursor.joinOffset, scratch.vectorA);
            emitVertex(dst, params, lastPoint, caps[0], cursor.distance, scratch.vectorA, segment);
            emitVertex(dst, params, lastPoint, caps[1], cursor.distance, cursor.joinOffset, segment);

            if (segmentBreak) {
              // Move on to the next segment of the path.
              int next = ++cursor.segment;
              int[] ends = params.segmentEnds;
              // Once segmentEnds runs out, the last segment extends to the end of the path.
              cursor.segmentEnd = next < ends.length ? ends[next] : params.numPoints;
              // This branch runs only when offsets are not ignored, so segmentOffsets is read
              // directly.
              segment.offset = params.segmentOffsets[next];
              segment.color = params.segmentColors[next];
              segment.progress = 0.0f;
              // The new segment starts at the current point. Its length runs to its clamped end
              // point, so progress restarts at 0.
              segment.length =
                  distances[Math.min(distances.length - 1, cursor.segmentEnd)]
                      - distances[cursor.pointIndex];
              segment.startDistance = distances[cursor.pointIndex];

              MutablePointF.add(cursor.currentPoint,
                  scaleToLength(cursor.joinOffset, segment.offset, scratch.offset), lastPoint);
              MutablePointF.negate(cursor.joinOffset, scratch.vectorA);
              emitVertex(dst, params, lastPoint, caps[0], cursor.distance, scratch.vectorA, segment);
              // The miter pair is emitted a second time with the new segment's values, so color
              // and progress switch at the same position.
              emitVertex(dst, params, lastPoint, caps[1], cursor.distance, cursor.joinOffset, segment);
            }
          }
        }
      }
    }

    if (drawJoin) {
      // endSeg freezes the values of the segment being left before the update below, so the first
      // half of the join keeps the old color and offset.
      SegmentParams endSeg = new SegmentParams(segment);
      MutablePointF joinStart = scratch.vectorA;
      // Only the direction of joinOffset matters here, because scaleToLength resizes it to the old
      // segment's offset.
      MutablePointF.add(
          cursor.currentPoint, scaleToLength(cursor.joinOffset, segment.offset, scratch.offset),
          joinStart);

      if (segmentBreak) {
        // Move on to the next segment of the path.
        int next = ++cursor.segment;
        int[] ends = params.segmentEnds;
        cursor.segmentEnd = next < ends.length ? ends[next] : params.numPoints;
        segment.offset = params.ignoreOffsets ? 0 : params.segmentOffsets[next];
        segment.color = params.segmentColors[next];
        segment.progress = 0.0f;
        segment.length =
            distances[Math.min(distances.length - 1, cursor.segmentEnd)]
                - distances[cursor.pointIndex];
        segment.startDistance = distances[cursor.pointIndex];
      }

      // joinOffset is replaced by a new miter vector, and that same object is passed into
      // emitJoinQuads as the miter.
      MutablePointF miterOffset = cursor.joinOffset = miter(cursor.previousNormal, cursor.normal);

      // The opening join used with an end control point emits only the two edge vertices of the
      // outgoing segment, with a strip break between them.
      if (skipJoin) {
        MutablePointF negatedNormal = new MutablePointF(cursor.normal);
        MutablePointF.negate(negatedNormal, negatedNormal);
        MutablePointF normalCopy = new MutablePointF(cursor.normal);
        int[] caps = ROUND_JOIN_VERTICES;
        emitVertex(dst, params, joinStart, caps[3], cursor.distance, negatedNormal, segment);
        dst.breakStrip();
        emitVertex(dst, params, joinStart, caps[4], cursor.distance, normalCopy, segment);
      } else {
        emitJoinQuads(dst, params, joinStart, cursor.previousNormal, cursor.normal, miterOffset,
            cursor.distance, endSeg, segment, segmentBreak, leftHandTurn);
      }
    }

    // Step forward to the next vertex.
    cursor.previousNormal.set(cursor.normal);
    cursor.previousDirection.set(cursor.direction);
    cursor.previousPoint.set(cursor.currentPoint);
    cursor.currentPoint.set(cursor.nextPoint);
  }

  public static void strokeTriangles(float[] points, float originX, float originY, int[] endIds,
      float[] widths, float[] dashLengths,
      float[] dashGaps, float xyScale, float initialDistance, VertexStream dst) {
    // Fewer than four values means fewer than two points, so nothing is emitted and finish is not
    // called.
    if (points.length < 4) {
      return;
    }

    int numPoints = points.length / 2;
    // endIds marks the last point index of each style segment. Without endIds, one style covers
    // the whole path.
    int endIdx = endIds != null && endIds.length != 0 ? endIds[0] : numPoints;
    int segment = 0;
    // widths, dashLengths and dashGaps each need at least one entry. A width of zero or less stops
    // before anything is written.
    float width = widths[segment] * xyScale;
    float lengthUnit = dashLengths[segment] * xyScale;
    float spaceUnit = dashGaps[segment] * xyScale;
    if (width <= 0) {
      return;
    }

    // Scratch
    PointPool pool = PointPool.obtain();
    MutablePointF p0 = pool.get(); // Last coordinate
    MutablePointF p1 = pool.get();
    MutablePointF delta = pool.get(); // Vector from previous to current
    // dist is the position of the next square. The first one sits spaceUnit along the path, and
    // each later one sits width + lengthUnit further on. Example: space 2, width 4 and length 6
    // put centers at 2, 12, 22.
    float dist = spaceUnit + initialDistance;

    // Coordinates are made relative to the origin, and x is wrapped so points across the boundary
    // stay near each other.
    p0.x = wrapAngle(points[0] - originX);
    p0.y = points[1] - originY;
    p1.x = wrapAngle(points[2] - originX);
    p1.y = points[3] - originY;
    MutablePointF.subtract(p1, p0, delta);
    delta.x = wrapAngle(delta.x);
    float length = delta.length();
    float totalLength = 0.0f;

    int i0 = 0;
    int i1 = 1;

    MutablePointF point = pool.get(); // center of segment
    MutablePointF normal = pool.get();
    boolean lastPoint = false;
    while (i0 < numPoints) {
      // Advances through segments until the target position lies within the current one.
      // totalLength is the path length before p0. When no segment is left, lastPoint ends the
      // walk.
      while (!lastPoint && dist - initialDistance - totalLength > length) {
        if (i1 + 1 != numPoints) {
          i0 = i1++;
          p0.x = p1.x;
          p0.y = p1.y;
          p1.x = wrapAngle(points[2 * i1] - originX);
          p1.y = points[2 * i1 + 1] - originY;
          MutablePointF.subtract(p1, p0, delta);
          delta.x = wrapAngle(delta.x);
          totalLength += length;
          length = delta.length();
        } else {
          lastPoint = true;
          i0 = i1;
        }
      }

      if (!lastPoint) {
        // Interpolate the point within the current segment and emit a square centered on it,
        // rotated to the segment, as two triangles.
        float interpolation = (dist - initialDistance - totalLength) / length;
        MutablePointF.scale(delta, interpolation, point);
        MutablePointF.add(point, p0, point);

        point.x = wrapAngle(point.x);

        normal.x = delta.x;
        normal.y = delta.y;

        float halfWidth = width / 2.0f;
        PointPool pool2 = PointPool.obtain();
        MutablePointF.normalize(normal, normal);
        // normal becomes the unit vector at right angles to the segment. It serves as the rotation
        // for the corner offsets.
        MutablePointF.perpendicular(normal, normal);
        MutablePointF r1 = pool2.get();
        MutablePointF r2 = pool2.get();
        MutablePointF r3 = pool2.get();
        MutablePointF r4 = pool2.get();

        float negHalfWidth = -halfWidth;
        // The corners (-h, h), (-h, -h), (h, -h) and (h, h) are paired with texture coordinates
        // (0,1), (0,0), (1,0) and (1,1). The square is drawn as the triangles r1 r2 r3 and r1 r3
        // r4.
        setRotatedOffset(negHalfWidth, halfWidth, normal, r1);
        setRotatedOffset(negHalfWidth, negHalfWidth, normal, r2);
        setRotatedOffset(halfWidth, negHalfWidth, normal, r3);
        setRotatedOffset(halfWidth, halfWidth, normal, r4);

        dst.writeVertex(point.x + r1.x, point.y + r1.y, dist, 0, 1);
        dst.writeVertex(point.x + r2.x, point.y + r2.y, dist, 0, 0);
        dst.writeVertex(point.x + r3.x, point.y + r3.y, dist, 1, 0);

        dst.writeVertex(point.x + r1.x, point.y + r1.y, dist, 0, 1);
        dst.writeVertex(point.x + r3.x, point.y + r3.y, dist, 1, 0);
        dst.writeVertex(point.x + r4.x, point.y + r4.y, dist, 1, 1);

        pool2.release(r1);
        pool2.release(r2);
        pool2.release(r3);
        pool2.release(r4);

        // After passing the end index of the current style segment, width and length come from the
        // next entries, or stay the same when an array has run out.
        if (i0 >= endIdx) {
          segment++;
          endIdx = endIds != null && segment < endIds.length ? endIds[segment] : numPoints;
          if (segment < widths.length) {
            width = xyScale * widths[segment];
          }
          if (segment < dashLengths.length) {
            lengthUnit = dashLengths[segment] * xyScale;
          }
        }
        dist += width + lengthUnit;
      } else {
        break;
      }
    }
    // finish is called only after at least one segment was walked. The early returns above leave
    // the stream unfinished.
    dst.finish();
    pool.release(point);
    pool.release(normal);
    pool.release(p0);
    pool.release(p1);
    pool.release(delta);
  }

  /**
   * Same as {@link #strokeTriangles(float[], float, float, int[], float[], float[], float[], float,
   * float, VertexStream)}, except that the int coordinates are converted to floats first.
   */
  public static void strokeIntPath(
      int[] intCoords, int originX, int originY, int[] endIds, float[] widths,
      float[] dashLengths, float[] dashGaps, float xyScale, float initialDistance, VertexStream dst) {
    if (intCoords.length < 4) {
      return;
    }

    // The int coordinates and origin widen to float, and everything else is handed on unchanged.
    float[] coords = new float[intCoords.length];
    for (int i = 0; i < intCoords.length; i++) {
      coords[i] = intCoords[i];
    }
    strokeTriangles(coords, originX, originY, endIds, widths, dashLengths, dashGaps, xyScale,
        initialDistance, dst);
  }

  /**
   * Returns the sum of the two normals, scaled so that its length is 255 divided by the cosine of
   * half the angle between them.
   */
  public static MutablePointF miter(MutablePointF a, MutablePointF b) {
    MutablePointF out = new MutablePointF();
    MutablePointF.add(a, b, out);
    float fraction = MutablePointF.cross(MutablePointF.ORIGIN, a, b);
    float angle = (float) Math.atan2(fraction, a.dot(b));

    // θ is the signed angle between the two normals. Example: perpendicular normals give 255 / cos
    // 45° ≈ 360.6. The length grows without bound as the normals approach opposite directions.
    double length = Math.abs(255.0 / Math.cos(angle / 2.0f));

    MutablePointF.normalize(out, out);
    MutablePointF.scale(out, (float) length, out);
    return out;
  }

  /** Packs four color components in [0, 255] as 16-bit values split into high and low bytes. */
  public static PackedColor toPackedColor(float[] color) {
    az.b(color.length == 4);

    int high = 0;
    int low = 0;

    for (int c = 0; c < 4; c++) {
      az.b(color[c] <= 255);
      // c * 65535 / 255 equals c * 257. Example: 255 gives 0xFFFF and 128 gives 0x8080.
      int cVal = (int) (color[c] * (1f / 255f) * 65535f) & 0xFFFF;
      // Each pass shifts the earlier bytes up, so the first component ends in the top byte.
      // Example: (255, 0, 128, 255) gives high = low = 0xFF0080FF.
      high = (high << 8) | ((cVal >> 8) & 0x00FF);
      low = (low << 8) | (cVal & 0x00FF);
    }

    return new PackedColor(high, low);
  }

  /** Wraps an x coordinate difference into [-2^29, 2^29] in steps of 2^30. */
  public static float wrapAngle(float value) {
    // Each loop subtracts or adds one full period until the value fits, so values several periods
    // away take several passes. Example: 6e8 becomes about -4.737e8.
    while (value > 5.368709E08F) {
      value -= 1.0737418E09F;
    }
    while (value < -5.368709E08F) {
      value += 1.0737418E09F;
    }
    return value;
  }

  /** Random access to the points of a path stored in a float array. */
  public static final class FloatPathVertices implements PathVertices {
    /**
     * Packed as (x0, y0, x1, y1, ...). numPoints is returned as given, and strokePath treats it as
     * a count of coordinate values.
     */
    public float[] coords;
    public int numPoints;
    public float originX;
    public float originY;

    public FloatPathVertices(float[] coords, int numPoints, float originX, float originY) {
      this.coords = coords;
      this.numPoints = numPoints;
      this.originX = originX;
      this.originY = originY;
    }

    @Override
    public final int pointCount() {
      return numPoints;
    }

    @Override
    public final void getPoint(int vertexID, MutablePointF point) {
      // vertexID is the index of an x coordinate, and the point is returned relative to the
      // origin.
      float tmpX = coords[vertexID] - originX;
      float tmpY = coords[vertexID + 1] - originY;
      point.x = tmpX;
      point.y = tmpY;
    }

    @Override
    public final boolean isSamePoint(int idx0, int idx1) {
      // Compares one coordinate value. StrokeParams calls it once for the x indices and once for
      // the y indices.
      return coords[idx0] == coords[idx1];
    }

    @Override
    public final MutablePointF startControl() {
      return null;
    }

    @Override
    public final MutablePointF endControl() {
      return null;
    }
  }

  /** Lookup for vertices along the stroke. */
  public interface PathVertices {
    /**
     * strokePath and StrokeParams treat this as the number of coordinate values, two per point.
     */
    int pointCount();

    /**
     * vertexID is the array index of the point's x value, so point n is read at 2 * n.
     */
    void getPoint(int vertexID, MutablePointF point);

    boolean isSamePoint(int idx0, int idx1);

    /** Optional control point after the last vertex, or null. */
    MutablePointF startControl();

    /** Optional control point before the first vertex, or null. */
    MutablePointF endControl();
  }

  /** Random access to the points of a path stored in a subrange of an int array. */
  public static final class IntPathVertices implements PathVertices {
    /**
     * The path starts at coordOffset within coords. Points come out relative to (x, y), and x is
     * passed through z_2.W when wrapX is set.
     */
    public final int[] coords;
    public final int numPoints;
    public final int coordOffset;
    public final int x;
    public final int y;
    public final boolean wrapX;
    public final int[] endControlCoords;
    public final int[] startControlCoords;

    public IntPathVertices(int[] coords, int numPoints, int offset, int x, int y,
        boolean wrapX, int[] endControl, int[] startControl) {
      this.coords = coords;
      this.numPoints = numPoints;
      this.coordOffset = offset;
      this.x = x;
      this.y = y;
      this.wrapX = wrapX;
      this.endControlCoords = endControl;
      this.startControlCoords = startControl;
    }

    @Override
    public final int pointCount() {
      return numPoints;
    }

    public final int toLocalX(int inX) {
      int x = inX - this.x;
      return wrapX ? z_2.W(x) : x;
    }

    @Override
    public final MutablePointF endControl() {
      if (endControlCoords == null) {
        return null;
      }
      // Each call returns a new point, so the cursor can keep and change it without touching the
      // stored coordinates.
      return new MutablePointF(toLocalX(endControlCoords[0]), endControlCoords[1] - y);
    }

    @Override
    public final void getPoint(int vertexID, MutablePointF point) {
      float x = toLocalX(coords[coordOffset + vertexID]);
      float y = coords[coordOffset + vertexID + 1] - this.y;
      point.x = x;
      point.y = y;
    }

    @Override
    public final MutablePointF startControl() {
      if (startControlCoords == null) {
        return null;
      }
      return new MutablePointF(toLocalX(startControlCoords[0]), startControlCoords[1] - y);
    }

    @Override
    public final boolean isSamePoint(int idx0, int idx1) {
      // Both indices are shifted by coordOffset, matching getPoint.
      return coords[idx0 + coordOffset] == coords[coordOffset + idx1];
    }
  }

  /**
   * Container for the various parameters of a stroke passed down to strokeSegment from
   * strokePath.
   */
  public static final class StrokeParams {
    public int startCap;
    public int endCap;
    public int join;
    public boolean wrapX;
    public PathVertices vertices;
    public int colorIndex;
    public int[] segmentEnds;
    public int[] segmentColors;
    public float[] segmentOffsets;
    public boolean packedVertices;
    public int colorBits; // colorIndex already shifted.
    public PackedColor color;
    public boolean ignoreOffsets;
    public int numPoints;
    public boolean closed; // The first and the last point are the same.

    public StrokeParams(PathVertices vertices, int flags, int colorIndex,
        float[] rgbaColor, int[] segmentEnds, int[] segmentColors,
        float[] segmentOffsets) {
      this.vertices = vertices;
      this.colorIndex = colorIndex;
      this.segmentEnds = segmentEnds;
      this.segmentColors = segmentColors;
      this.segmentOffsets = segmentOffsets;
      // Bit 0x40 of flags selects the packed vertex layout, and bit 1 sets ignoreOffsets.
      packedVertices = (flags & 0x40) != 0;
      colorBits = 0;
      colorBits |= colorIndex << 8 & 0x00FF00;
      if (rgbaColor == null) {
        color = null;
      } else {
        color = toPackedColor(rgbaColor);
      }

      ignoreOffsets = (flags & 1) != 0;
      // Halved because the vertices report coordinate values, not points.
      numPoints = vertices.pointCount() / 2;
      // Example: with 4 points, pointCount() is 8, so coordinates 0 and 6 are compared, then 1 and
      // 7.
      closed = vertices.isSamePoint(0, vertices.pointCount() - 2)
          && vertices.isSamePoint(1, vertices.pointCount() - 2 + 1);
    }
  }

  /**
   * State of a line being stroked: the previous, current and next point, the directions and
   * normals of the segments around the current point, and the distance along the line.
   */
  public static final class StrokeCursor {
    /**
     * The precomputed path distance at the current point, set by strokeSegment and extended by
     * strokePath at the last point.
     */
    public float distance;
    public int segmentEnd;
    public int segment;
    public int pointIndex;
    public MutablePointF previousPoint = new MutablePointF();
    public MutablePointF currentPoint = new MutablePointF();
    public MutablePointF nextPoint = new MutablePointF();
    public MutablePointF previousNormal = new MutablePointF();
    public MutablePointF normal = new MutablePointF();
    public MutablePointF joinOffset = new MutablePointF();
    public MutablePointF previousDirection = new MutablePointF();
    public MutablePointF direction = new MutablePointF();
    public final StrokeParams params; // Used to update normals

    public StrokeCursor(StrokeParams params) {
      this.params = params;
    }

    public final void computeNormal() {
      // previousDirection runs from previousPoint to currentPoint, wrapped like every direction in
      // this class. previousNormal is set at right angles to it with length 255.
      MutablePointF.subtract(currentPoint, previousPoint, previousDirection);
      if (params.wrapX) {
        previousDirection.x = wrapAngle(previousDirection.x);
      }
      MutablePointF.perpendicular(previousDirection, previousNormal);
      MutablePointF.normalize(previousNormal, previousNormal);
      MutablePointF.scale(previousNormal, 255.0f, previousNormal);
    }
  }

  /** Simple bundle of values describing the current segment of the path. */
  public static final class SegmentParams {
    /**
     * One SegmentParams is shared and rewritten in place across a stroke. The copy constructor
     * keeps the old values where a join spans a segment change.
     */
    public int color;
    public float progress;
    public float length;
    public float offset;
    public float startDistance;

    public SegmentParams(int color) {
      this.color = color;
    }

    public SegmentParams(SegmentParams other) {
      color = other.color;
      progress = other.progress;
      length = other.length;
      offset = other.offset;
      startDistance = other.startDistance;
    }
  }

  /** Reusable vectors for a stroke. */
  public static final class Scratch {
    /**
     * offset holds scaleToLength results. vectorA and vectorB are temporaries, and joinPoint is
     * the miter join anchor. Callers reuse each one only until its next use.
     */
    public MutablePointF offset = new MutablePointF();
    public MutablePointF vectorA = new MutablePointF();
    public MutablePointF vectorB = new MutablePointF();
    public MutablePointF joinPoint = new MutablePointF();
  }

  /** Simple value holder for a color packed as the high and low bytes of four 16-bit values. */
  public static final class PackedColor {
    /**
     * high holds the upper byte of each 16-bit component and low the lower byte, both with the
     * first component in the top byte.
     */
    public int high;
    public int low;

    public PackedColor(int high, int low) {
      this.high = high;
      this.low = low;
    }
  }
}
