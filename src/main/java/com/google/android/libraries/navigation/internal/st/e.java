/*
 * Turns one tile's building features into vertex and 16-bit index buffers and appends the
 * resulting BuildingLayer objects to the caller's list. Each feature is kept or dropped by its
 * flat/extruded bit and the two include flags, and is then routed into a primary or a secondary
 * buffer set by an optional boolean extension. Its color comes from the level mapper for that set.
 * Flat features are decoded into triangle strips and written through SegmentQuadWriter. Extruded
 * features become a roof at their top height plus shaded wall quads down to their base height.
 * Each set yields at most one layer, built from all of its buffers.
 */
package com.google.android.libraries.navigation.internal.st;

import geometry.GeometryDecoder;

import com.google.android.libraries.navigation.internal.polyline.am_2;
import com.google.android.libraries.navigation.internal.polyline.cb_2;
import com.google.android.libraries.navigation.internal.polyline.cu;
import com.google.android.libraries.navigation.internal.polyline.dj_2;
import com.google.android.libraries.navigation.internal.polyline.dm_2;
import com.google.android.libraries.navigation.internal.polyline.do__2;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.util.m_2;
import com.google.android.libraries.navigation.internal.style2.au;
import com.google.android.libraries.navigation.internal.style2.av;
import com.google.android.libraries.navigation.internal.style2.bw;
import com.google.android.libraries.navigation.internal.style2.bz;

import app.render.BuildingLayer;
import app.render.ColorState;
import app.render.ConfigValues;
import render.RenderLayer;
import render.SegmentQuadWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class e {
    /**
     * Returns at once when tileData is null or both include flags are false; otherwise its only
     * output is the layers added to the list. The zoom read from tile.a.a feeds style lookups and
     * the layer, while coordinate scaling below uses tile.a().
     */
    public static void a(do__2 tileData, bz tile, boolean includeExtruded, boolean includeFlat,
            ColorState colorState, p_2 levelMapper, List<RenderLayer> layers, ConfigValues config) {
        if (tileData != null && (includeExtruded || includeFlat)) {
            int zoom = tile.a.a;
            // Each list is seeded with one buffer so later get(size - 1) calls always find a
            // current buffer. 6144 ints matches the stride * 2048 used when growing at the
            // three-int stride. The primary and secondary sets are kept apart because each becomes
            // its own layer.
            ArrayList<m_2> primaryVertices = new ArrayList<>();
            ArrayList<com.google.android.libraries.navigation.internal.lg.y_2> primaryIndices = new ArrayList<>();
            ArrayList<m_2> secondaryVertices = new ArrayList<>();
            ArrayList<com.google.android.libraries.navigation.internal.lg.y_2> secondaryIndices = new ArrayList<>();
            primaryVertices.add(new m_2(6144));
            primaryIndices.add(new com.google.android.libraries.navigation.internal.lg.y_2(2048));
            secondaryVertices.add(new m_2(6144));
            secondaryIndices.add(new com.google.android.libraries.navigation.internal.lg.y_2(2048));
            Iterator<dm_2> iterator = tileData.c.iterator();
            while (iterator.hasNext()) {
                dm_2 feature = iterator.next();
                // Bit 0 of feature.b marks a flat feature; any feature without it is treated as
                // extruded.
                boolean isFlat = (feature.b & 1) != 0;

                // Read the optional boolean extension that routes the feature into the secondary buffers.
                ap_2.h_2<dm_2, Boolean> extension = com.google.android.libraries.navigation.internal.aef.ad_2.ac;
                ap_2.h_2 checked = ap_2.a(extension);
                feature.a(checked);
                boolean isSecondary;
                // Presence is tested first so a feature without the extension goes to the primary
                // set; a stored null falls back to lookup.b.
                if (feature.v.c(checked.d)) {
                    ap_2.h_2 lookup = ap_2.a(extension);
                    feature.a(lookup);
                    Object value = feature.v.a(lookup.d);
                    isSecondary = (Boolean) (value == null ? lookup.b : lookup.a(value));
                } else {
                    isSecondary = false;
                }

                // Filtering happens before any mapper lookup, so an excluded feature costs nothing
                // further.
                if (isFlat) {
                    if (!includeFlat) {
                        continue;
                    }
                } else if (!includeExtruded) {
                    continue;
                }

                q_2 key = p_2.a(au.a().a(feature).a(), zoom);
                // A feature whose mapper result equals o_2.c is skipped entirely. Secondary
                // features query e and b, primary ones d and a.
                if ((isSecondary ? levelMapper.e(key) : levelMapper.d(key)) != o_2.c) {
                    // The two style values are scaled by 4 and cut to a byte. For example, av.d
                    // returning 2.5 gives byte 10; results past 127 wrap to negative bytes.
                    int color = com.google.android.libraries.navigation.internal.lg.q_2.a(isSecondary
                            ? (int) levelMapper.b(key)
                            : (int) levelMapper.a(key), 0, (byte) (int) (av.d(zoom, feature.e) * 4.0F),
                            (byte) (int) (av.b(zoom, feature.f) * 4.0F));
                    if (isFlat) {
                        cu shape = feature.d;
                        if (shape == null) {
                            shape = cu.a;
                        }
                        dj_2 encoding = tile.e;
                        int tileZoom = tile.a();
                        ArrayList<m_2> vertexBuffers;
                        if (isSecondary) {
                            vertexBuffers = secondaryVertices;
                        } else {
                            vertexBuffers = primaryVertices;
                        }
                        ArrayList<com.google.android.libraries.navigation.internal.lg.y_2> indexBuffers;
                        if (isSecondary) {
                            indexBuffers = secondaryIndices;
                        } else {
                            indexBuffers = primaryIndices;
                        }
                        if (shape != null) {
                            int[] coords;
                            try {
                                // Three ints per decoded vertex. A decode failure skips the whole
                                // feature, because this continue belongs to the feature loop.
                                coords = GeometryDecoder.triangulate(shape.c, encoding, 3, 0);
                            } catch (IOException ex) {
                                continue;
                            }
                            // Y is flipped against the world size, e.g. 256 << 10 = 262144 at zoom
                            // 10. At zoom 6 and below the world is at most 16384 wide, which fits
                            // the 16-bit packed form.
                            int worldSize = 256 << tileZoom;
                            // Above zoom 6 each vertex is stored as floats with a four-int stride;
                            // otherwise x and y share one packed int, giving three ints.
                            boolean useFloats = tileZoom > 6;
                            int stride;
                            if (useFloats) {
                                stride = 4;
                            } else {
                                stride = 3;
                            }
                            // Flip the y axis of every decoded vertex.
                            for (int j = 0; j < coords.length; j += 3) {
                                coords[j + 1] = worldSize - coords[j + 1];
                            }
                            m_2 vertices = vertexBuffers.get(vertexBuffers.size() - 1);
                            com.google.android.libraries.navigation.internal.lg.y_2 indices = indexBuffers
                                    .get(indexBuffers.size() - 1);
                            List breaks = shape.e;
                            List strip = shape.d;
                            // The strip must hold at least two entries, since indexes 0 and 1 are
                            // read unconditionally.
                            int first = (Integer) strip.get(0);
                            int second = (Integer) strip.get(1);
                            int nextBreak;
                            if (breaks.isEmpty()) {
                                // A negative marker never equals next, which starts at 3 and only
                                // grows, so it means no further break.
                                nextBreak = -123456;
                            } else {
                                nextBreak = (Integer) breaks.get(0);
                            }
                            int breakIndex = 0;
                            boolean forward = true;
                            int next;
                            // Walk the triangle strips, restarting a strip at every break position.
                            for (int pos = 2; pos < strip.size(); pos = next) {
                                // The check runs before every triangle. vertices.b counts ints, so
                                // dividing by stride gives the vertex count; at 65533 a fresh
                                // buffer pair is started to stay within 16-bit indices.
                                if (vertices.b / stride >= 65533) {
                                    vertexBuffers.add(new m_2(stride * 2048));
                                    indexBuffers.add(new com.google.android.libraries.navigation.internal.lg.y_2(2048));
                                    vertices = vertexBuffers.get(vertexBuffers.size() - 1);
                                    indices = indexBuffers.get(indexBuffers.size() - 1);
                                }
                                next = pos + 1;
                                int third = (Integer) strip.get(pos);
                                // The argument order flips on each step so triangles along a strip
                                // keep the same winding.
                                if (forward) {
                                    SegmentQuadWriter.writeSegment(coords, first, third, second, color, useFloats,
                                            vertices, indices);
                                } else {
                                    SegmentQuadWriter.writeSegment(coords, first, second, third, color, useFloats,
                                            vertices, indices);
                                }
                                forward = !forward;
                                // At a break the next two entries seed a new strip. Example: strip
                                // [a,b,c,d,e,f,g] with breaks [4] gives triangles (a,b,c),
                                // (b,c,d), then first=e, second=f, pos jumps to 6, and (e,f,g)
                                // follows.
                                if (next == nextBreak) {
                                    first = (Integer) strip.get(next);
                                    third = (Integer) strip.get(next + 1);
                                    next += 2;
                                    breakIndex++;
                                    nextBreak = breakIndex < breaks.size()
                                            ? ((Integer) breaks.get(breakIndex)).intValue()
                                            : -123456;
                                    forward = true;
                                } else {
                                    // Without a break the window slides by one vertex.
                                    first = second;
                                }
                                second = third;
                            }
                        }
                    } else {
                        // An extruded feature has one or more components, each with its own
                        // outline and its own base and top heights.
                        List components = feature.c;
                        dj_2 encoding = tile.e;
                        int tileZoom = tile.a();
                        ArrayList<m_2> vertexBuffers;
                        if (isSecondary) {
                            vertexBuffers = secondaryVertices;
                        } else {
                            vertexBuffers = primaryVertices;
                        }
                        ArrayList<com.google.android.libraries.navigation.internal.lg.y_2> indexBuffers;
                        if (isSecondary) {
                            indexBuffers = secondaryIndices;
                        } else {
                            indexBuffers = primaryIndices;
                        }
                        m_2 vertices = vertexBuffers.get(vertexBuffers.size() - 1);
                        com.google.android.libraries.navigation.internal.lg.y_2 indices = indexBuffers
                                .get(indexBuffers.size() - 1);
                        boolean useFloats = tileZoom > 6;
                        int stride;
                        if (useFloats) {
                            stride = 4;
                        } else {
                            stride = 3;
                        }
                        int worldSize = 256 << tileZoom;
                        for (am_2 component : (List<am_2>) components) {
                            cb_2 shape = component.c;
                            if (shape == null) {
                                shape = cb_2.a;
                            }
                            int baseValue = component.d;
                            int topValue = component.e;
                            // Heights scale by 2^zoom/16 with integer division. For example, at
                            // zoom 2 a value of 10 gives 40 / 16 = 2, and at zoom 4 values come
                            // through unchanged.
                            int scale = 1 << tileZoom;
                            int baseZ = baseValue * scale / 16;
                            int topZ = topValue * scale / 16;
                            int[] coords;
                            try {
                                // Two ints per decoded outline vertex. A decode failure skips only
                                // this component.
                                coords = GeometryDecoder.triangulate(shape.c, encoding, 2, shape.f * 2);
                            } catch (IOException ex) {
                                continue;
                            }
                            int vertexCount = coords.length / 2;
                            for (int j = 0; j < coords.length; j += 2) {
                                coords[j + 1] = worldSize - coords[j + 1];
                            }
                            // An empty outline is skipped before any buffer space is reserved.
                            if (vertexCount == 0) {
                                continue;
                            }
                            // Roof vertices plus four wall vertices per edge must fit in 16-bit indices.
                            if (vertices.b / stride + vertexCount * 5 >= 65536) {
                                vertexBuffers.add(new m_2(stride * 2048));
                                indexBuffers.add(new com.google.android.libraries.navigation.internal.lg.y_2(2048));
                                vertices = vertexBuffers.get(vertexBuffers.size() - 1);
                                indices = indexBuffers.get(indexBuffers.size() - 1);
                            }

                            // Roof vertices at the top height.
                            int baseIndex = vertices.b / stride;
                            // Sets bits 8–15, the bits walls fill with their shade, so roofs carry
                            // the full value 255 there.
                            int roofColor = color | 0xff00;
                            // Writes go into the returned array starting at vertices.b, and
                            // vertices.b is advanced by hand once the loop ends.
                            int[] vertexData = vertices.b(vertexCount * stride);
                            int offset = vertices.b;
                            for (int j = 0; j < vertexCount; j++) {
                                int x = coords[j * 2 + 0];
                                int y = coords[j * 2 + 1];
                                if (useFloats) {
                                    vertexData[offset++] = Float.floatToIntBits(x);
                                    vertexData[offset++] = Float.floatToIntBits(y);
                                    vertexData[offset++] = Float.floatToIntBits(topZ);
                                } else {
                                    // Packed layout: x in the low 16 bits, y in the high 16 bits,
                                    // then z and color. The float layout is x, y, z, color.
                                    vertexData[offset++] = x & 0xffff | y << 16;
                                    vertexData[offset++] = topZ;
                                }
                                vertexData[offset++] = roofColor;
                            }
                            vertices.b = offset;

                            // Roof triangles: explicit indices if present, otherwise a fan.
                            if (shape.g.size() > 0) {
                                List roofIndices = shape.g;
                                int count = roofIndices.size();
                                short[] indexData = indices.a(count);
                                int indexOffset = indices.b;
                                for (int j = 0; j < count; j++) {
                                    indexData[indexOffset++] = (short) (((Integer) roofIndices.get(j)).intValue()
                                            + baseIndex);
                                }
                                indices.b = indexOffset;
                            } else if ((shape.b & 4) != 0) {
                                int fanStart = shape.h;
                                int triangleCount = vertexCount - 2;
                                short[] indexData = indices.a(triangleCount * 3);
                                int indexOffset = indices.b;
                                for (int j = 0; j < triangleCount; j++) {
                                    int current = fanStart + j;
                                    int secondVertex = (current + 1) % vertexCount;
                                    int thirdVertex = (current + 2) % vertexCount;
                                    indexData[indexOffset++] = (short) (baseIndex + fanStart);
                                    indexData[indexOffset++] = (short) (baseIndex + secondVertex);
                                    indexData[indexOffset++] = (short) (baseIndex + thirdVertex);
                                }
                                indices.b = indexOffset;
                            }

                            // Wall quads between the base and top heights, one per outline edge.
                            List ringEnds = shape.d;
                            List hiddenEdges = shape.i;
                            int nextRingEnd = ringEnds.isEmpty() ? -123456 : ((Integer) ringEnds.get(0)).intValue();
                            int nextHidden = hiddenEdges.isEmpty() ? -123456
                                    : ((Integer) hiddenEdges.get(0)).intValue();
                            // Space is reserved for the worst case of a wall on every edge: four
                            // vertices and six indices per outline vertex.
                            int[] wallData = vertices.b(vertexCount * 4 * stride);
                            int wallOffset = vertices.b;
                            short[] wallIndices = indices.a(vertexCount * 6);
                            int wallIndexOffset = indices.b;
                            // The light direction is the unit vector (-√0.5, √0.5).
                            float lightDirX = (float) -Math.sqrt(0.5);
                            float lightDirY = -lightDirX;
                            int ringIndex = 0;
                            int current = 0;
                            int ringStart = 0;
                            int hiddenIndex = 0;
                            while (current < vertexCount) {
                                int next = current + 1;
                                boolean drawWall;
                                // A hidden edge is consumed here, but ring tracking below still
                                // advances for it.
                                if (nextHidden == current) {
                                    hiddenIndex++;
                                    nextHidden = hiddenIndex < hiddenEdges.size()
                                            ? ((Integer) hiddenEdges.get(hiddenIndex)).intValue()
                                            : -123456;
                                    drawWall = false;
                                } else {
                                    drawWall = true;
                                }
                                int endpoint;
                                int nextRingStart;
                                // Example: 8 vertices with ringEnds [4] give edges 0→1→2→3→0 and
                                // 4→5→6→7→4. The last edge of each ring returns to ringStart, and
                                // the next ring starts at next.
                                if (next != vertexCount && next != nextRingEnd) {
                                    endpoint = next;
                                    nextRingStart = ringStart;
                                } else {
                                    // Last vertex of a ring: close the ring back to its first vertex.
                                    ringIndex++;
                                    nextRingEnd = ringIndex < ringEnds.size()
                                            ? ((Integer) ringEnds.get(ringIndex)).intValue()
                                            : -123456;
                                    endpoint = ringStart;
                                    nextRingStart = next;
                                }
                                if (drawWall) {
                                    int quadBase = wallOffset / stride;
                                    int x0 = coords[current * 2 + 0];
                                    int y0 = coords[current * 2 + 1];
                                    int x1 = coords[endpoint * 2 + 0];
                                    int y1 = coords[endpoint * 2 + 1];
                                    float dx = x1 - x0;
                                    float dy = y1 - y0;
                                    float length = (float) Math.sqrt(dy * dy + dx * dx);
                                    // Shade is 0.7 plus 0.3 times how closely the edge normal
                                    // lines up with the light, capped at 1. An edge along +x gives
                                    // |−0.7071| × 0.3 + 0.7 ≈ 0.912.
                                    float shade = Math.min(Math.abs(-dx / length * lightDirY + dy / length * lightDirX)
                                            * 0.3F + 0.7F, 1.0F);
                                    // The bottom is 90% of the top shade. At shade 1.0 the top
                                    // gets 255 and the bottom gets (int) 229.5 = 229, placed in
                                    // bits 8–15.
                                    int bottomColor = (int) (0.9F * shade * 255.0F) << 8 | color;
                                    int topColor = (int) (shade * 1.0F * 255.0F) << 8 | color;
                                    if (useFloats) {
                                        float fx1 = x1;
                                        float fy1 = y1;
                                        float fBase = baseZ;
                                        float fTop = topZ;
                                        float fx0 = x0;
                                        float fy0 = y0;
                                        // Corner order: 0 is the far end at the base, 1 is the far
                                        // end at the top, 2 is the start at the base, 3 is the
                                        // start at the top.
                                        wallData[wallOffset++] = Float.floatToIntBits(fx1);
                                        wallData[wallOffset++] = Float.floatToIntBits(fy1);
                                        wallData[wallOffset++] = Float.floatToIntBits(fBase);
                                        wallData[wallOffset++] = bottomColor;
                                        wallData[wallOffset++] = Float.floatToIntBits(fx1);
                                        wallData[wallOffset++] = Float.floatToIntBits(fy1);
                                        wallData[wallOffset++] = Float.floatToIntBits(fTop);
                                        wallData[wallOffset++] = topColor;
                                        wallData[wallOffset++] = Float.floatToIntBits(fx0);
                                        wallData[wallOffset++] = Float.floatToIntBits(fy0);
                                        wallData[wallOffset++] = Float.floatToIntBits(fBase);
                                        wallData[wallOffset++] = bottomColor;
                                        wallData[wallOffset++] = Float.floatToIntBits(fx0);
                                        wallData[wallOffset++] = Float.floatToIntBits(fy0);
                                        wallData[wallOffset++] = Float.floatToIntBits(fTop);
                                        wallData[wallOffset++] = topColor;
                                    } else {
                                        int packed0 = x0 & 0xffff | y0 << 16;
                                        int packed1 = x1 & 0xffff | y1 << 16;
                                        wallData[wallOffset++] = packed1;
                                        wallData[wallOffset++] = baseZ;
                                        wallData[wallOffset++] = bottomColor;
                                        wallData[wallOffset++] = packed1;
                                        wallData[wallOffset++] = topZ;
                                        wallData[wallOffset++] = topColor;
                                        wallData[wallOffset++] = packed0;
                                        wallData[wallOffset++] = baseZ;
                                        wallData[wallOffset++] = bottomColor;
                                        wallData[wallOffset++] = packed0;
                                        wallData[wallOffset++] = topZ;
                                        wallData[wallOffset++] = topColor;
                                    }
                                    // Two triangles, (1,0,3) and (3,0,2), cover the quad.
                                    wallIndices[wallIndexOffset++] = (short) (quadBase + 1);
                                    short firstCorner = wallIndices[wallIndexOffset++] = (short) (quadBase + 0);
                                    short lastCorner = wallIndices[wallIndexOffset++] = (short) (quadBase + 3);
                                    wallIndices[wallIndexOffset++] = lastCorner;
                                    wallIndices[wallIndexOffset++] = firstCorner;
                                    wallIndices[wallIndexOffset++] = (short) (quadBase + 2);
                                }
                                current = next;
                                ringStart = nextRingStart;
                            }
                            // Only what was actually written is committed, so space reserved for
                            // hidden edges stays unused.
                            vertices.b = wallOffset;
                            indices.b = wallIndexOffset;
                        }
                    }
                }
            }
            bw tileCoords = tile.a;
            int tileX = tileCoords.b;
            int tileY = tileCoords.c;
            int tileZoom = tile.a();
            // This is the inverse of the height scaling above; zoom 4 gives 16 / 16 = 1.0.
            float scale = 16.0F / (1 << tileZoom);
            boolean useFloats = tileZoom > 6;
            // A layer is added if any buffer in the set holds data, and the whole lists are
            // passed; break keeps it to one layer per set.
            for (m_2 vertices : primaryVertices) {
                if (vertices.b > 0) {
                    layers.add(new BuildingLayer(tileX, tileY, zoom, scale, primaryVertices, primaryIndices,
                            colorState, false, useFloats, config));
                    break;
                }
            }
            for (m_2 vertices : secondaryVertices) {
                if (vertices.b > 0) {
                    layers.add(new BuildingLayer(tileX, tileY, zoom, scale, secondaryVertices, secondaryIndices,
                            colorState, true, useFloats, config));
                    // Returning after the secondary layer is the same as falling off the end,
                    // since nothing follows.
                    return;
                }
            }
        }
    }
}
