/*
 * Builds a triangle mesh from the points of a SegmentSource and answers geometric queries on it;
 * vertices are stored as offsets from an origin, scaled by a bit shift. create reads the points
 * and picks how triangles are formed from flag bits in its input: a fan, stored indices, or a
 * pooled NativeTessellator. For tessellated int rings it may first cut rings that straddle the
 * Wrap seam into separate closed pieces. Queries all go through vertexOffset, which maps a
 * triangle corner to an offset into vertices with or without triangleIndices, and through
 * scaleAndOffset for world coordinates. Bounds are computed once and cached; equals and hashCode
 * look only at vertices and triangleIndices.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import geometry.AppTypography;
import geometry.Content;
import geometry.FullSource;
import geometry.InstantMapper;
import geometry.PartialSource;
import geometry.RouteCreatedByRoleMapper;
import geometry.SegmentSource;
import geometry.StrokeSource;
import geometry.Wrap;

import geometryutil.SegmentMath;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.fc_2;
import com.google.android.libraries.navigation.internal.aag.hz;
import com.google.android.libraries.navigation.internal.polyline.cb_2;
import com.google.android.libraries.navigation.internal.ja.o_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A collection of triangles whose vertices are stored relative to an origin and scaled by a bit shift.
 */
public final class TriangleMesh implements RouteCreatedByRoleMapper {

    /**
     * Two triangles (0,2,1) and (0,3,2), the same result fanIndices gives for four vertices
     * starting at 0; fanIndices returns this shared array itself, so writing into a returned array
     * changes it for every mesh holding it.
     */
    public static final int[] QUAD_INDICES = {0, 2, 1, 0, 3, 2};
    public static final float[] EMPTY_FLOATS = new float[0];

    // Lazily computed bounds of the mesh.
    public volatile AppTypography mutableFields_bounds = null;

    /**
     * x, y contiguous pairs defining the vertices of the mesh.
     */
    public final int[] vertices;

    /**
     * x, y contiguous pairs of float vertices.
     */
    public final float[] floatVertices;

    /**
     * Float data taken over from the mesh input.
     */
    public final float[] floatBuffer;

    /**
     * If present, contains offsets into vertices that define triangles to be rendered. If not present, consecutive triples of
     * vertices form the triangles.
     */
    public final int[] triangleIndices;

    /**
     * How many vertex coordinates the mesh holds.
     */
    public final int vertexCount;

    /**
     * World X coordinate of the pattern origin.
     */
    public final int originX;

    /**
     * World Y coordinate of the pattern origin.
     */
    public final int originY;

    /**
     * How far to shift the pattern coordinates to the left when converting to world coordinates; negative values shift to the
     * right.
     */
    public final int shift;

    /**
     * Arrays are stored by reference without copying, so later writes by the caller show through
     * the mesh; create passes vertexCount as twice its point count, so it counts coordinates, not
     * points.
     */
    public TriangleMesh(int[] vertices, float[] floatVertices, float[] floatBuffer, int[] triangleIndices, int vertexCount, int originX, int originY, int shift) {
        this.vertices = vertices;
        this.floatVertices = floatVertices;
        this.floatBuffer = floatBuffer;
        this.triangleIndices = triangleIndices;
        this.vertexCount = vertexCount;
        this.originX = originX;
        this.originY = originY;
        this.shift = shift;
    }

    /**
     * Reads the points named by c from p into an int or float buffer, chooses triangle indices by
     * the flag bits in c.b, optionally tessellates (splitting seam-crossing int rings first),
     * appends any points the tessellator adds, and wraps the results in a mesh with the given
     * origin and shift.
     */
    public static TriangleMesh create(cb_2 c, SegmentSource p, boolean showRoadWays, int originX, int originY, int shift) throws IOException {
        int[] emptyVertices = NativeTessellator.u0;
        NativeTessellator.a_2 state = new NativeTessellator.a_2();
        // The float path is taken only for a FullSource; every other source fills an int buffer,
        // and only the buffer for the chosen path is allocated.
        state.a = p instanceof FullSource;
        state.d = p.pointCount(c.c);
        state.h = null;
        // Left null when c.e is empty; this value becomes the mesh's floatBuffer unchanged.
        if (c.e.size() > 0) {
            state.h = com.google.android.libraries.navigation.internal.abe.b_2.a(c.e);
        }
        // A nonzero c.f sizes the buffer directly; otherwise bit 1 counts the main points and bits
        // 16 and 32 add the extra runs. For example, bits 1 and 16 with 10 and 4 points give 14
        // points, so a 28-slot buffer.
        int indexCount = c.f;
        if (indexCount == 0) {
            if ((c.b & 1) != 0) {
                indexCount = 0 + p.pointCount(c.c);
            }
            if ((c.b & 16) != 0) {
                indexCount += p.pointCount(c.k);
            }
            if ((c.b & 32) != 0) {
                indexCount += p.pointCount(c.m);
            }
        }
        if (state.a) {
            state.c = new float[indexCount * 2];
        } else {
            state.b = new int[indexCount * 2];
        }
        if (state.a) {
            p.readFloats(c.c, 0, state.c);
        } else {
            int[] outputInts = state.b;
            int ringStartIndex = c.c;
            p.readInts(ringStartIndex, 0, outputInts);
        }
        // Start the output arrays as the read buffers themselves, so when nothing is tessellated
        // or added the mesh holds exactly what was read.
        state.e = state.b;
        state.f = state.c;
        // Bit 4 builds a fan starting at vertex c.h over all read points; bit 8 tessellates;
        // otherwise stored indices from c.g are used, except when bit 16 is set without bit 32,
        // where no indices are assigned here.
        if ((c.b & 4) != 0) {
            state.g = fanIndices(c.h, state.d);
        } else if ((c.b & 8) == 0) {
            if ((c.b & 16) == 0 || (c.b & 32) != 0) {
                state.g = com.google.android.libraries.navigation.internal.abe.h_2.a(c.g);
            }
        } else {
            // The pool is shared, so borrowing from it is done under its lock; the borrowed
            // tessellator is used only inside this method.
            o_2 pool = NativeTessellator.w0;
            NativeTessellator tessellator;
            synchronized (pool) {
                tessellator = (NativeTessellator) pool.b();
            }
            if (state.a) {
                // Float points are tessellated as read, with no seam handling.
                tessellator.m(state.c, c.j, state.d, c.d, showRoadWays);
            } else {
                // Rings that cross the seam are cut at the seam and rejoined into pieces before tessellation.
                List rings;
                // Seam splitting runs only with a non-negative c.j and a StrokeSource or
                // PartialSource; every other case leaves rings null and tessellates the int buffer
                // as read.
                if (c.j >= 0 && (p instanceof StrokeSource || p instanceof PartialSource)) {
                    // Cloned so state.b keeps the coordinates as read while the copy is wrapped
                    // and rewritten.
                    int[] points = (int[]) state.b.clone();
                    dq.b_2 ringEndsBuilder = dq.g();
                    List ringEnds = c.d;
                    ringEndsBuilder.a(ringEnds);
                    // Guarantees the last ring end equals the total point count; for 10 points
                    // with ring ends [4], the list becomes [4, 10].
                    if (ringEnds.isEmpty() || ((Integer) fc_2.a(ringEnds)).intValue() != points.length / 2) {
                        ringEndsBuilder.a(Integer.valueOf(points.length / 2));
                    }
                    // Wrap x coordinates that lie beyond the seam.
                    for (int j = 0; j < points.length; j += 2) {
                        // Pulls x values beyond the seam back by one full period, so WRAP + 5
                        // becomes -WRAP + 5.
                        if (points[j] > Wrap.WRAP) {
                            points[j] -= Wrap.WRAP * 2;
                        } else if (points[j] < -Wrap.WRAP) {
                            points[j] += Wrap.WRAP * 2;
                        }
                    }

                    int length = points.length;
                    int[] result = new int[length];

                    // Loop over each point P in the ring
                    int point_count = points.length / 2;
                    // Treats the whole buffer as one closed loop, pairing the last point with the
                    // first. Because each point is rewritten when it becomes P, a point's final x
                    // is set by its edge to the next point, except the first point, which is
                    // overwritten last by the closing edge from the final point.
                    for (int j = 0; j < point_count; j++) {
                        // Get reference to P and the next point, Q
                        int index_P = j * 2;
                        int index_Q = j == point_count - 1 ? 0 : (j + 1) * 2;

                        // Copy P and Q to output
                        int P_x = points[index_P];
                        int P_y = points[index_P + 1];
                        int Q_x = points[index_Q];
                        int Q_y = points[index_Q + 1];

                        result[index_P] = P_x;
                        result[index_P + 1] = P_y;
                        result[index_Q] = Q_x;
                        result[index_Q + 1] = Q_y;

                        // Exactly one of P and Q lies on the seam: move it to the side of the other point.
                        int cycle_count = Wrap.WRAP;
                        // Acts only when exactly one end is on ±WRAP; that end takes the sign of
                        // the side the other end is on, so -WRAP next to a positive x becomes
                        // +WRAP.
                        if ((Math.abs(P_x) == cycle_count || Math.abs(Q_x) == cycle_count)
                                && (Math.abs(P_x) != cycle_count || Math.abs(Q_x) != cycle_count)) {
                            if (P_x == -cycle_count && Q_x > 0) {
                                result[index_P] = cycle_count;
                                result[index_Q] = Q_x;
                            } else if (P_x == cycle_count && Q_x < 0) {
                                result[index_P] = -cycle_count;
                                result[index_Q] = Q_x;
                            } else if (Q_x == -cycle_count && P_x > 0) {
                                result[index_P] = P_x;
                                result[index_Q] = cycle_count;
                            } else if (Q_x == cycle_count && P_x < 0) {
                                result[index_P] = P_x;
                                result[index_Q] = -cycle_count;
                            }
                        }
                    }

                    List ringEnds2 = (dq) ringEndsBuilder.a();
                    Content content = new Content();
                    content.rings.clear();
                    int start = 0;
                    // Splits the flat result into one list of Integer x, y pairs per ring; with
                    // ring ends [4, 10], the rings hold 8 and 12 entries.
                    for (Integer end : (List<Integer>) ringEnds2) {
                        ArrayList ring = new ArrayList<>();
                        for (; start < end.intValue(); start++) {
                            int index = start * 2;
                            ring.add(Integer.valueOf(result[index]));
                            ring.add(Integer.valueOf(result[index + 1]));
                        }
                        content.rings.add(ring);
                        start = end;
                    }
                    content.forwardCrossings.clear();
                    content.backwardCrossings.clear();
                    // One forward and one backward crossing list per ring, kept parallel to
                    // content.rings by index.
                    for (int j = 0; j < content.rings.size(); j++) {
                        content.forwardCrossings.add(new ArrayList());
                        content.backwardCrossings.add(new ArrayList());
                    }
                    // Insert a pair of points wherever an edge crosses the seam.
                    for (List ring : (ArrayList<List>) content.rings) {
                        int ringIndex = content.rings.indexOf(ring);
                        int offset;
                        if (ringIndex > 0) {
                            // Start of this ring inside result, in ints: twice the previous ring's
                            // end.
                            offset = ((Integer) ringEnds2.get(ringIndex - 1)).intValue() * 2;
                        } else {
                            offset = 0;
                        }
                        int ringPointCount = ring.size() / 2;
                        int inserted = 0;
                        for (int j = 0; j < ringPointCount; j++) {
                            // The last point's edge closes back to the ring's first point.
                            int next = j == ringPointCount - 1 ? 0 : (j + 1) * 2;
                            int from = j * 2 + offset;
                            int x1 = result[from];
                            int y1 = result[from + 1];
                            int to = next + offset;
                            int x2 = result[to];
                            int y2 = result[to + 1];
                            // An edge counts as crossing when Wrap.crossesSeam holds in either
                            // order; the two flags decide which list each inserted point's entry
                            // joins.
                            boolean crossesForward = Wrap.crossesSeam(x1, x2);
                            boolean crossesBackward = Wrap.crossesSeam(x2, x1);
                            if (crossesForward || crossesBackward) {
                                // Moves the negative end up by a full period so both ends lie on
                                // one continuous range; x1 = -WRAP + 10 becomes WRAP + 10.
                                if (x1 < 0) {
                                    x1 = Wrap.WRAP * 2 - Math.abs(x1);
                                } else {
                                    x2 = Wrap.WRAP * 2 - Math.abs(x2);
                                }
                                float dy = y2 - y1;
                                float dx = x2 - x1;
                                int seamY;
                                // A vertical edge takes its midpoint y; otherwise y is the edge's
                                // line evaluated at x = WRAP, that is y1 + dy * (WRAP - x1) / dx.
                                // For x1 = WRAP - 10, y1 = 0, x2 = WRAP + 10, y2 = 100, seamY =
                                // 50.
                                if (dx == 0.0F) {
                                    seamY = y1 + (int) (dy / 2.0F);
                                } else {
                                    seamY = Math.round(dy * Wrap.WRAP / dx + (y1 - x1 * dy / dx));
                                }
                                // inserted counts original points passed plus two per crossing, so
                                // this points just after the current point in the growing ring; a
                                // crossing on the first edge gives insertAt = 2, after point 0.
                                int insertAt = (inserted + 1) * 2;
                                // Both seam points go in at insertAt, so this first one is pushed
                                // one point further by the second insertion; that is why its key
                                // is (insertAt + 2) / 2 while the second's is insertAt / 2.
                                content.insertSeamPoint(ringIndex, insertAt, seamY, crossesBackward);
                                Map.Entry entry = hz.a(Integer.valueOf((insertAt + 2) / 2), Integer.valueOf(seamY));
                                if (crossesBackward) {
                                    ((List) content.forwardCrossings.get(ringIndex)).add(entry);
                                } else {
                                    ((List) content.backwardCrossings.get(ringIndex)).add(entry);
                                }
                                content.insertSeamPoint(ringIndex, insertAt, seamY, !crossesBackward);
                                Map.Entry entry1 = hz.a(Integer.valueOf(insertAt / 2), Integer.valueOf(seamY));
                                if (crossesBackward) {
                                    ((List) content.backwardCrossings.get(ringIndex)).add(entry1);
                                } else {
                                    ((List) content.forwardCrossings.get(ringIndex)).add(entry1);
                                }
                                // Counts the two seam points; the following increment counts the
                                // original point, keeping insertAt aligned for the next edge.
                                inserted += 2;
                            }
                            inserted++;
                        }
                    }
                    // Splitting goes on only when there is more than one ring or the single ring
                    // grew, meaning seam points were inserted; otherwise rings is null and the
                    // read ints are tessellated unchanged.
                    if (!content.rings.isEmpty() && (content.rings.size() != 1 || ((List) content.rings.get(0)).size() != length)) {
                        for (List crossings : (ArrayList<List>) content.forwardCrossings) {
                            // Crossing lists are sorted by Content's comparators before pairing,
                            // since later steps pick crossings by position in these lists.
                            Collections.sort(crossings, Content.FORWARD_ORDER);
                        }
                        for (List crossings : (ArrayList<List>) content.backwardCrossings) {
                            Collections.sort(crossings, Content.BACKWARD_ORDER);
                        }
                        // A ring with an odd number of crossings encloses a pole: route it along the seam to the pole.
                        for (List ring : (ArrayList<List>) content.rings) {
                            int ringIndex = content.rings.indexOf(ring);
                            List forward = (List) content.forwardCrossings.get(ringIndex);
                            if (forward.size() % 2 != 0) {
                                boolean forwardMajority;
                                // Counts edges crossing each way, also counting SEAM to -SEAM as
                                // forward and -SEAM to SEAM as backward; forwardMajority picks
                                // whether the added path climbs to 86 or descends to -86. Rings
                                // that are null, empty or of odd length count as not
                                // forward-majority.
                                if (ring != null && !ring.isEmpty() && ring.size() % 2 != 1) {
                                    int ringPointCount = ring.size() / 2;
                                    int forwardCount = 0;
                                    int backwardCount = 0;
                                    for (int j = 0; j < ringPointCount; j++) {
                                        int x1 = (Integer) ring.get(j * 2);
                                        int x2 = (Integer) ring.get(j == ringPointCount - 1 ? 0 : (j + 1) * 2);
                                        if (!Wrap.crossesSeam(x1, x2)) {
                                            int seam = Wrap.SEAM;
                                            if (x1 != seam || x2 != -seam) {
                                                if (!Wrap.crossesSeam(x2, x1) && (x2 != seam || x1 != -seam)) {
                                                    continue;
                                                }
                                                backwardCount++;
                                                continue;
                                            }
                                        }
                                        forwardCount++;
                                    }
                                    forwardMajority = forwardCount > backwardCount;
                                } else {
                                    forwardMajority = false;
                                }
                                // With forwardMajority the walk starts from the last forward
                                // entry; otherwise it starts from the last entry in the leading
                                // run that shares the first entry's y, so y values [5, 5, 9] give
                                // index 1.
                                int crossingIndex = forward.size() - 1;
                                if (!forwardMajority) {
                                    int firstY = (Integer) ((Map.Entry) forward.get(0)).getValue();
                                    for (crossingIndex = 0; crossingIndex < forward.size()
                                            && ((Integer) ((Map.Entry) forward.get(crossingIndex)).getValue()).intValue() == firstY; crossingIndex++) {}
                                    if (crossingIndex == forward.size()
                                            || ((Integer) ((Map.Entry) forward.get(crossingIndex)).getValue()).intValue() != firstY) {
                                        crossingIndex--;
                                    }
                                }
                                Map.Entry entry = (Map.Entry) forward.get(crossingIndex);
                                int limitY = (Integer) entry.getValue();
                                // limitY is the starting entry's y; the loop steps back through
                                // forward entries while y stays at or above it (forward majority)
                                // or at or below it.
                                for (int y = (Integer) entry.getValue(); forwardMajority ? y >= limitY
                                        : y <= limitY; y = (Integer) entry.getValue()) {
                                    List backward = (List) content.backwardCrossings.get(ringIndex);
                                    int backwardIndex;
                                    if (!forwardMajority) {
                                        // Without forward majority, picks the lowest index of the
                                        // trailing run of backward entries whose y equals the
                                        // current y; with forward majority, the first backward
                                        // entry.
                                        for (backwardIndex = backward.size() - 1; backwardIndex >= 0 && ((Integer) ((Map.Entry) backward.get(backwardIndex))
                                                .getValue()).intValue() == y; backwardIndex--) {}
                                        if (backwardIndex < 0 || ((Integer) ((Map.Entry) backward.get(backwardIndex)).getValue()).intValue()
                                                != y) {
                                            backwardIndex++;
                                        }
                                    } else {
                                        backwardIndex = 0;
                                    }
                                    int backwardKey = (Integer) ((Map.Entry) backward.get(backwardIndex)).getKey();
                                    int forwardKey = (Integer) entry.getKey();
                                    ((List) content.forwardCrossings.get(ringIndex)).remove(crossingIndex);
                                    ((List) content.backwardCrossings.get(ringIndex)).remove(backwardIndex);
                                    int wrap = Wrap.WRAP;
                                    // The paired crossing points are pinned to the two sides of
                                    // the seam before the vertical path is inserted between them.
                                    ring.set(forwardKey * 2, wrap);
                                    ring.set(backwardKey * 2, -wrap);
                                    boolean forwardFirst = forwardKey < backwardKey;
                                    // latitude is the result of z_2.j on a fresh z_2 at this y,
                                    // rounded to the nearest multiple of 10.
                                    int latitude = (int) (Math.round(z_2.j(new z_2(0, y).v0) / 10.0) * 10L);
                                    int steps;
                                    // For latitude 40 with forward majority, steps = (86 - 40) /
                                    // 10 + 1 = 5, giving levels 86, 80, 70, 60, 50; without it,
                                    // -40 gives -86, -80, -70, -60, -50.
                                    if (forwardMajority) {
                                        steps = (86 - latitude) / 10;
                                    } else {
                                        steps = (latitude + 86) / 10;
                                    }
                                    steps++;
                                    for (int step = steps; step > 0; step--) {
                                        int stepLatitude = (forwardMajority ? 10 : -10) * step + latitude;
                                        if (step == steps) {
                                            stepLatitude = forwardMajority ? 86 : -86;
                                        }
                                        int pointY = z_2.o(stepLatitude, 0.0).v0;
                                        // All these points go in at the same place after the lower
                                        // key, so later ones push earlier ones along; with levels
                                        // 86 down to 50 the order after that key reads 50, 60, 70,
                                        // 80, 86.
                                        int insertAt = ((forwardFirst ? forwardKey : backwardKey) + 1) * 2;
                                        int x = Wrap.WRAP;
                                        if (!forwardFirst) {
                                            x = -x;
                                        }
                                        ring.add(insertAt, Integer.valueOf(x));
                                        ring.add(insertAt + 1, Integer.valueOf(pointY));
                                    }
                                    for (int step = steps; step > 0; step--) {
                                        int stepLatitude = (forwardMajority ? 10 : -10) * step + latitude;
                                        if (step == steps) {
                                            stepLatitude = forwardMajority ? 86 : -86;
                                        }
                                        int pointY = z_2.o(stepLatitude, 0.0).v0;
                                        // The first loop shifted the higher key by steps points,
                                        // so this run starts just before it and proceeds 86 down
                                        // to 50, making the ring go up one side of the seam and
                                        // back down the other.
                                        int insertAt = (steps * 2 - step + (forwardFirst ? backwardKey : forwardKey)) * 2;
                                        int x = Wrap.WRAP;
                                        if (forwardFirst) {
                                            x = -x;
                                        }
                                        ring.add(insertAt, Integer.valueOf(x));
                                        ring.add(insertAt + 1, Integer.valueOf(pointY));
                                    }
                                    // Moves to the previous forward crossing; stops once the list
                                    // is empty or the index falls below zero.
                                    crossingIndex--;
                                    if (forward.isEmpty() || crossingIndex < 0) {
                                        break;
                                    }
                                    entry = (Map.Entry) forward.get(crossingIndex);
                                }
                                List backward = (List) content.backwardCrossings.get(ringIndex);
                                // If an odd count remains, the last forward and backward entries
                                // are dropped after their points are pinned to +WRAP and -WRAP;
                                // both lists are read at the same index.
                                if (forward.size() % 2 == 1) {
                                    int last = forward.size() - 1;
                                    int forwardKey = (Integer) ((Map.Entry) forward.get(last)).getKey();
                                    forward.remove(last);
                                    int wrap = Wrap.WRAP;
                                    ring.set(forwardKey * 2, wrap);
                                    int backwardKey = (Integer) ((Map.Entry) backward.get(last)).getKey();
                                    backward.remove(last);
                                    ring.set(backwardKey * 2, -wrap);
                                }
                            }
                        }
                        // Walk each ring and join its points into pieces that stay on one side of the seam.
                        ArrayList pieces = new ArrayList<>();
                        for (List ring : (ArrayList<List>) content.rings) {
                            int ringIndex = content.rings.indexOf(ring);
                            // Rings lacking crossings in either list are copied whole; the others
                            // are walked point by point, marking each taken point with
                            // Wrap.CONSUMED and stopping once every point is taken.
                            if (!((List) content.forwardCrossings.get(ringIndex)).isEmpty() && !((List) content.backwardCrossings.get(ringIndex)).isEmpty()) {
                                List piece = new ArrayList<>();
                                int taken = 0;
                                int current = 0;
                                int pieceStart = 0;
                                boolean pieceStarted = false;
                                boolean afterSeam = false;
                                while (taken < ring.size() / 2) {
                                    int xIndex = current * 2;
                                    int x = (Integer) ring.get(xIndex);
                                    int yIndex = xIndex + 1;
                                    int y = (Integer) ring.get(yIndex);
                                    int consumed = Wrap.CONSUMED;
                                    if (x != consumed && y != consumed) {
                                        int seam = Wrap.SEAM;
                                        // Seam points are skipped at the start of a piece and
                                        // right after a jump along the seam, so a piece never
                                        // begins on or doubles back over the seam.
                                        if (Math.abs(x) == seam && (afterSeam || piece.isEmpty())) {
                                            current = Wrap.nextIndex(current, ring.size() / 2);
                                        } else {
                                            piece.add(Integer.valueOf(x));
                                            piece.add(Integer.valueOf(y));
                                            ring.set(xIndex, consumed);
                                            ring.set(yIndex, consumed);
                                            taken++;
                                            // Taking a seam point makes the walk jump: its entry
                                            // is found by y in the list for its side, and it pairs
                                            // with a neighbour in that sorted list, index 0 with
                                            // 1, 2 with 3 and so on for both signs, and that
                                            // neighbour's point is taken next.
                                            if (Math.abs(x) == seam) {
                                                if (pieceStart < current && !pieceStarted) {
                                                    pieceStart = Wrap.nextIndex(current, ring.size() / 2);
                                                    pieceStarted = true;
                                                }
                                                boolean positive = x > 0;
                                                List crossings;
                                                if (positive) {
                                                    crossings = (List) content.forwardCrossings.get(ringIndex);
                                                } else {
                                                    crossings = (List) content.backwardCrossings.get(ringIndex);
                                                }
                                                Iterator iterator = crossings.iterator();
                                                int found = -1;
                                                current = -1;
                                                while (iterator.hasNext()) {
                                                    Map.Entry entry = (Map.Entry) iterator.next();
                                                    if (((Integer) entry.getValue()).intValue() == y) {
                                                        found = crossings.indexOf(entry);
                                                        break;
                                                    }
                                                }
                                                boolean evenIndex = found % 2 == 0;
                                                int neighborKey = !positive && found > 0 || positive && found < crossings.size() - 1
                                                        ? ((Integer) ((Map.Entry) crossings.get(positive ? found + 1 : found - 1))
                                                        .getKey()).intValue() : -1;
                                                if (!positive && found < crossings.size() - 1 || positive && found > 0) {
                                                    if (positive) {
                                                        found--;
                                                    } else {
                                                        found++;
                                                    }
                                                    current = (Integer) ((Map.Entry) crossings.get(found)).getKey();
                                                }
                                                if (positive ? evenIndex : !evenIndex) {
                                                    current = neighborKey;
                                                }
                                                int nextXIndex = current * 2;
                                                int nextX = (Integer) ring.get(nextXIndex);
                                                int nextYIndex = nextXIndex + 1;
                                                int nextY = (Integer) ring.get(nextYIndex);
                                                piece.add(Integer.valueOf(nextX));
                                                piece.add(Integer.valueOf(nextY));
                                                taken++;
                                                ring.set(nextXIndex, Wrap.CONSUMED);
                                                ring.set(nextYIndex, Wrap.CONSUMED);
                                                afterSeam = true;
                                            } else {
                                                afterSeam = false;
                                            }
                                            current = Wrap.nextIndex(current, ring.size() / 2);
                                        }
                                    } else {
                                        // Reaching a consumed point just before the piece's start
                                        // closes the current piece if it holds at least two
                                        // points, since pieces always grow by whole x, y pairs.
                                        if (current == pieceStart - 1 && pieceStart != 0 && pieceStarted && piece.size() >= 3) {
                                            pieces.add(piece);
                                            piece = new ArrayList<>();
                                            pieceStart = 0;
                                            pieceStarted = false;
                                            afterSeam = false;
                                        }
                                        current = Wrap.nextIndex(current, ring.size() / 2);
                                    }
                                }
                                // Any piece left open when all points are taken is kept if it
                                // holds at least two points.
                                if (piece.size() >= 3) {
                                    pieces.add(piece);
                                }
                            } else {
                                ArrayList copy = new ArrayList<>(ring.size());
                                copy.addAll(ring);
                                pieces.add(copy);
                            }
                        }
                        // Close every piece.
                        int size = pieces.size();
                        // Closes each piece by appending its first point when the last differs;
                        // pieces already ending on their start are left as they are.
                        for (int j = 0; j < size; j++) {
                            List piece = (List) pieces.get(j);
                            int lastX = (Integer) piece.get(piece.size() - 2);
                            int lastY = (Integer) fc_2.a(piece);
                            int firstX = (Integer) piece.get(0);
                            int firstY = (Integer) piece.get(1);
                            if (lastX != firstX || lastY != firstY) {
                                piece.add(Integer.valueOf(firstX));
                                piece.add(Integer.valueOf(firstY));
                            }
                        }
                        // Move seam points onto the wrap line and drop pieces that lie entirely on it.
                        for (int j = pieces.size() - 1; j >= 0; j--) {
                            List piece = (List) pieces.get(j);
                            boolean onSeamOnly = true;
                            for (int index = 0; index < piece.size(); index++) {
                                if (index % 2 == 0) {
                                    int x = (Integer) piece.get(index);
                                    int seam = Wrap.SEAM;
                                    if (Math.abs(x) == seam) {
                                        int wrap = Wrap.WRAP;
                                        if (x != seam) {
                                            wrap = -wrap;
                                        }
                                        piece.set(index, wrap);
                                    }
                                    if (Math.abs(x) != Wrap.WRAP && Math.abs(x) != seam) {
                                        onSeamOnly = false;
                                    }
                                }
                            }
                            if (onSeamOnly) {
                                pieces.remove(j);
                            }
                        }
                        rings = pieces;
                    } else {
                        rings = null;
                    }
                } else {
                    rings = null;
                }
                // Flattens the pieces into one int array and builds cumulative ring ends; pieces
                // of 8 and 6 ints give ends [4, 7] and a point count of 7.
                if (rings != null) {
                    int totalCount = 0;
                    for (List ring : (List<List>) rings) {
                        totalCount += ring.size();
                    }
                    int[] allRings = new int[totalCount];
                    state.b = allRings;
                    int pointCount = state.d = totalCount / 2;

                    // Copy the content of each ring into the combined array.
                    int ringEndOffset = 0;
                    for (List ring : (List<List>) rings) {
                        for (int j = 0; j < ring.size(); j++) {
                            allRings[j + ringEndOffset] = (Integer) ring.get(j);
                        }
                        ringEndOffset += ring.size();
                    }
                    ArrayList<Integer> ringEnds = new ArrayList<>(rings.size());
                    int lastRingEnd = 0;
                    for (List ring : (List<List>) rings) {
                        lastRingEnd += ring.size() / 2;
                        ringEnds.add(Integer.valueOf(lastRingEnd));
                    }
                    tessellator.r(allRings, 0, pointCount, ringEnds, showRoadWays);
                    // The mesh's int vertices become the rewritten pieces, copied so the array
                    // handed on is separate from state.b.
                    int intCount = state.d * 2;
                    int[] allInts = state.e = new int[intCount];
                    System.arraycopy(state.b, 0, allInts, 0, intCount);
                } else {
                    // Without split rings the int buffer is tessellated as read, with c.j and the
                    // ring ends from c.d.
                    tessellator.r(
                            state.b,
                            c.j,
                            state.d,
                            c.d,
                            showRoadWays);
                }
            }
            // Points the tessellator added are appended after the existing ones: the array for the
            // active path grows by two slots per added point, its first state.d points are copied
            // in, the tessellator writes the rest, and the other array is set to an empty
            // constant.
            int addedFloatCount = tessellator.s();
            if (addedFloatCount > 0) {
                if (state.a) {
                    state.f = new float[addedFloatCount * 2 + state.c.length];
                    state.e = NativeTessellator.u0;
                    // Copy over enough to fill the existing buffer.
                    System.arraycopy(
                            state.c, 0, state.f, 0, state.d * 2);
                    tessellator.k(
                            state.f, state.d * 2);
                    state.d += addedFloatCount;
                } else {
                    int[] ints = state.b;
                    state.e = new int[addedFloatCount * 2 + ints.length];
                    state.f = NativeTessellator.v0;
                    // Copy over enough to fill the existing buffer.
                    System.arraycopy(ints, 0, state.e, 0, state.d * 2);
                    tessellator.t(state.e, state.d * 2);
                    state.d += addedFloatCount;
                }
            }
            // Stored indices from c.g come first and the tessellator's indices are written after
            // them, so the array is sized for both.
            List indices = c.g;
            state.g =
                    new int[indices.size() + tessellator.j()];
            for (int i = 0; i < indices.size(); i++) {
                state.g[i] = (Integer) indices.get(i);
            }
            tessellator.n(state.g, indices.size());
            // Called only after every result has been read out of the tessellator.
            tessellator.d();
        }
        // Runs when either extra-source bit is set, after triangulation and before the arrays are
        // handed to the mesh.
        if ((c.b & 16) != 0 || (c.b & 32) != 0) {
            state.a(c, p);
        }
        // vertexCount is passed as coordinates, twice the final point count.
        return new TriangleMesh(
                az.a(state.e),
                az.a(state.f),
                state.h,
                state.g,
                state.d * 2,
                originX,
                originY,
                shift);
    }

    /**
     * Fans triangles around startVertex, each listing the further neighbour before the nearer one,
     * with indices wrapping modulo vertexCount. For start 1 over 5 vertices: (1,3,2), (1,4,3),
     * (1,0,4). Fewer than three vertices give an empty array.
     */
    public static int[] fanIndices(int startVertex, int vertexCount) {
        if (vertexCount < 3) {
            return new int[0];
        }
        if (vertexCount == 4 && startVertex == 0) {
            return QUAD_INDICES;
        }
        int[] fanIndices = new int[3 * (vertexCount - 2)];
        int fanIndicesIndex = 0;
        for (int i = 0; i < vertexCount - 2; ++i) {
            fanIndices[fanIndicesIndex++] = startVertex;
            fanIndices[fanIndicesIndex++] = (startVertex + i + 2) % vertexCount;
            fanIndices[fanIndicesIndex++] = (startVertex + i + 1) % vertexCount;
        }
        return fanIndices;
    }

    /**
     * Returns how many triangles are in the mesh.
     */
    public final int triangleCount() {
        // Counts from triangleIndices when present, otherwise from int vertices at six ints per
        // triangle, and falls back to floatVertices when that gives zero; remainders are dropped,
        // so 10 indices give 3 triangles and 14 ints give 2.
        int count = 0;
        if (triangleIndices != null && triangleIndices.length > 0) {
            count = triangleIndices.length / 3;
        } else if (vertices.length > 0) {
            count = vertices.length / (3 * 2);
        }
        if (count == 0) {
            count = floatVertices.length / (3 * 2);
        }
        return count;
    }

    /**
     * Fills {@code p1}, {@code p2}, {@code p3} with the coordinates of a triangle within the mesh.
     *
     * @param index          the index of the triangle
     * @param p1             stores the 1st vertex of the triangle
     * @param p2             stores the 2nd vertex of the triangle
     * @param p3             stores the 3rd vertex of the triangle
     */
    public final void getTriangle(int index, z_2 p1, z_2 p2, z_2 p3) {
        // Offsets come from vertexOffset, so the same code serves indexed and unindexed meshes.
        // With no int vertices the three points are left unchanged, keeping whatever the caller
        // stored in them.
        int pos = vertexOffset(index, 0);
        int b = vertexOffset(index, 1);
        int c = vertexOffset(index, 2);

        // Possible that we don't have int vertices to query
        if (vertices != null && vertices.length > 0) {
            p1.u0 = scaleAndOffset(vertices[pos], shift, originX);
            p1.v0 = scaleAndOffset(vertices[pos + 1], shift, originY);
            p1.w0 = 0;
            p2.u0 = scaleAndOffset(vertices[b], shift, originX);
            p2.v0 = scaleAndOffset(vertices[b + 1], shift, originY);
            p2.w0 = 0;
            p3.u0 = scaleAndOffset(vertices[c], shift, originX);
            p3.v0 = scaleAndOffset(vertices[c + 1], shift, originY);
            p3.w0 = 0;
        }
    }

    /**
     * Returns the int offset of a corner's x; its y follows at +1. With indices [0,2,1,0,3,2],
     * triangle 1 corner 2 is vertex 2, offset 4; without indices it is vertex 5, offset 10.
     */
    public final int vertexOffset(int triangle, int vertex) {
        int index;
        if (triangleIndices != null && triangleIndices.length > 0) {
            index = triangleIndices[3 * triangle + vertex];
        } else {
            index = 3 * triangle + vertex;
        }
        return 2 * index;
    }

    /**
     * Two triangle meshes are equal if they have equal int vertices and equal triangle indices.
     */
    @Override
    public final boolean equals(Object obj) {
        // Origin, shift and float data are ignored, so meshes at different positions with the same
        // int data compare equal.
        if (obj instanceof TriangleMesh) {
            TriangleMesh other = (TriangleMesh) obj;
            return Arrays.equals(vertices, other.vertices) && Arrays.equals(triangleIndices, other.triangleIndices);
        }
        return false;
    }

    @Override
    public final AppTypography getBounds() {
        // Computed once and cached; the volatile field makes a cached result visible to other
        // threads, though two threads may both compute it the first time.
        if (mutableFields_bounds != null) return mutableFields_bounds;
        // With fewer than two ints the bounds collapse to the world point (0, 0), not to the
        // origin.
        if (vertices.length < 2) {
            mutableFields_bounds = new AppTypography(new z_2(0, 0), new z_2(0, 0));
            return mutableFields_bounds;
        }
        // Start with the first vertex.
        int xMin = scaleAndOffset(vertices[0], shift, originX);
        int xMax = xMin;
        int yMin = scaleAndOffset(vertices[1], shift, originY);
        int yMax = yMin;
        // Covers every stored vertex, including any that no triangle refers to.
        for (int i = 2; i < vertices.length; i += 2) {
            int x = scaleAndOffset(vertices[i], shift, originX);
            xMin = Math.min(xMin, x);
            xMax = Math.max(xMax, x);
            int y = scaleAndOffset(vertices[i + 1], shift, originY);
            yMin = Math.min(yMin, y);
            yMax = Math.max(yMax, y);
        }
        mutableFields_bounds = new AppTypography(new z_2(xMin, yMin), new z_2(xMax, yMax));
        return mutableFields_bounds;
    }

    @Override
    public final boolean containsPoint(z_2 e6) {
        // A point outside the cached bounds is rejected before any triangle is tested.
        if (this.vertices == null || this.vertices.length == 0 || !this.getBounds().contains(e6))  {
            return false;
        }

        // Scale E6 in order to perform a valid comparison
        int scaledX = (this.shift < 0 ? (e6.u0 - this.originX) << -this.shift : (e6.u0 - this.originX) >> this.shift);
        int scaledY = (this.shift < 0 ? (e6.v0 - this.originY) << -this.shift : (e6.v0 - this.originY) >> this.shift);

        for (int i = 0; i < this.triangleCount(); ++i)
        {
            int i0 = this.vertexOffset(i, 0);
            int i1 = this.vertexOffset(i, 1);
            int i2 = this.vertexOffset(i, 2);

            int x0 = vertices[i0];
            int y0 = vertices[i0 + 1];
            int x1 = vertices[i1];
            int y1 = vertices[i1 + 1];
            int x2 = vertices[i2];
            int y2 = vertices[i2 + 1];

            // Unnormalized barycentric coordinates of the point.
            int dy12 = y1 - y2;
            int dx02 = x0 - x2;
            int dx21 = x2 - x1;
            double total_area = (y0 - y2) * dx21 + dy12 * dx02;
            int px = scaledX - x2;
            int py = scaledY - y2;
            double u1 = dx21 * py + dy12 * px;
            double u2 = dx02 * py + (y2 - y0) * px;
            double u3 = total_area - u1 - u2;

            // If the triangle's winding is flipped, we get negative areas, so flip all of them.
            if (total_area < 0.0) {
                total_area = -total_area;
                u1 = -u1;
                u2 = -u2;
                u3 = -u3;
            }

            // Points on an edge or corner count as inside; a triangle with zero area matches only
            // when all three weights are also zero.
            if( (0.0 <= u1 && u1 <= total_area) &&
                    (0.0 <= u2 && u2 <= total_area) &&
                    (0.0 <= u3 && u3 <= total_area) ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean intersects(InstantMapper bounds) {
        AppTypography thisBounds = getBounds();
        AppTypography otherBounds = (AppTypography) bounds;
        if (!thisBounds.intersects(otherBounds)) {
            return false;
        }
        // Early out if this mesh's first vertex is inside bounds.
        if (bounds.contains(new z_2(scaleAndOffset(vertices[0], shift, originX),
                scaleAndOffset(vertices[1], shift, originY), 0))) {
            return true;
        }
        // Early out if a corner of bounds is inside this mesh.
        if (containsPoint(bounds.corner(0))) {
            return true;
        }

        z_2 t0 = new z_2();
        z_2 t1 = new z_2();
        z_2 t2 = new z_2();

        // For each triangle, check whether any edge intersects with any edge of bounds
        z_2 minX_minY = ((AppTypography) bounds).minX_minY;
        new z_2();
        // Each pass tests every triangle edge against the segment from the previous corner,
        // starting at minX_minY, to corner i.
        for (int i = 0; i < 4; ++i) {
            z_2 p1 = bounds.corner(i);
            for (int j = 0; j < triangleCount(); ++j) {
                getTriangle(j, t0, t1, t2);
                if (SegmentMath.segmentsIntersect(t0, t1, minX_minY, p1)
                        || SegmentMath.segmentsIntersect(t1, t2, minX_minY, p1)
                        || SegmentMath.segmentsIntersect(t2, t0, minX_minY, p1)) {
                    return true;
                }
            }
            minX_minY = p1;
        }
        // No edges intersect and neither shape has a point inside the other.
        return false;
    }

    /**
     * Scales a value using a bit shift and adds the origin.
     *
     * @param value the input value
     * @param shift the number of bits to shift
     * @param origin the world origin for the value
     */
    public static int scaleAndOffset(int value, int shift, int origin) {
        // A negative shift divides by a power of two, rounding toward negative infinity; a
        // positive one multiplies. Value 10 with shift 2 and origin 100 gives 140; value -3 with
        // shift -1 gives origin - 2.
        if (shift < 0) {
            value = value >> -shift;
        } else {
            value = value << shift;
        }
        value = value + origin;
        return value;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two arrays that equals compares, so equal meshes get equal hash codes.
        return Arrays.hashCode(vertices) + Arrays.hashCode(triangleIndices);
    }
}
