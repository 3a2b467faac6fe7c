/*
 * Moves a target point toward the area of a route segment (segment.c) using an anchor point that
 * already lies inside it. snapToSegment repeatedly halves the latitude/longitude gap between the
 * target and the anchor until the midpoint falls inside. snapToRoad builds a table of the area's
 * outline edges and keeps the edge point that nearestEdgePoint finds closest to the target. Both
 * return the anchor unchanged when the segment is null or the anchor lies outside the area.
 */
package com.google.android.apps.gmm.location.navigation;

import ac.h0_2;
import ac.k0_2;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.sd.c_2;

import java.util.ArrayList;
import java.util.HashMap;

public final class SnapGeometry {
   /**
    * Planar distance on the raw u0/v0 fields; it is only used to rank candidates against each
    * other, so its unit does not matter.
    */
   private static double distance(z_2 pointA, z_2 pointB) {
      double x = pointA.u0;
      double y = pointA.v0;
      return Math.hypot(x - pointB.u0, y - pointB.v0);
   }

   /**
    * Example: a target 8 units from the anchor moves to 4, then 2, then 1 unit away, stopping at
    * the first midpoint inside the area. The count check runs before the loop test, so at most 19
    * midpoints are tested; reaching the 20th returns the anchor.
    */
   public static z_2 snapToSegment(z_2 anchorPoint, z_2 targetPoint, c_2 segment) {
      if (segment == null) {
         return anchorPoint;
      }

      h0_2 area = segment.c;
      if (!area.a(anchorPoint)) {
         return anchorPoint;
      }

      z_2 candidate = targetPoint;
      int iteration = 0;

      // Halve the distance to the anchor until the candidate lies inside the area, giving up after 20 steps.
      do {
         ++iteration;
         // The midpoint is averaged in the values of z_2.j on v0 and z_2.z on u0, the same
         // latitude/longitude conversion the tracker uses, and rebuilt with z_2.o.
         double anchorLat = z_2.j(anchorPoint.v0);
         double combinedLat = (z_2.j(candidate.v0) + anchorLat) / 2.0D;
         double anchorLng = z_2.z(anchorPoint.u0);
         candidate = z_2.o(combinedLat, (z_2.z(candidate.u0) + anchorLng) / 2.0D);
         if (iteration == 20) {
            return anchorPoint;
         }
      } while (!area.a(candidate));

      return candidate;
   }

   /**
    * Only edges that a0.b_2.E0 accepts for the origin–target pair get a point from a0.b_2.v0. If
    * no edge qualifies, bestDistance stays at MAX_VALUE and the result is a copy of origin.
    */
   private static z_2 nearestEdgePoint(HashMap<VertexPair, Integer> edges, z_2 origin, z_2 target) {
      z_2 intersection = z_2.e0(origin);
      z_2 nearest = z_2.e0(intersection);
      double bestDistance = Double.MAX_VALUE;

      // Only outer edges (shared by a single polygon) are considered.
      for (VertexPair edge : edges.keySet()) {
         if (edges.get(edge).intValue() <= 1 && a0.b_2.E0(edge.a, edge.b, origin, target)) {
            // The intersection object is reused each pass, so the best match is copied into
            // nearest.
            a0.b_2.v0(edge.a, edge.b, origin, target, intersection);
            double dist = distance(target, intersection);
            if (dist < bestDistance) {
               nearest = z_2.e0(intersection);
               bestDistance = dist;
            }
         }
      }

      return nearest;
   }

   /**
    * An area that is not a k0_2 must be an ac.l_2, or the cast throws ClassCastException.
    */
   public static z_2 snapToRoad(z_2 anchorPoint, z_2 targetPoint, c_2 segment) {
      if (segment != null && segment.c.a(anchorPoint)) {
         h0_2 area = segment.c;
         HashMap<VertexPair, Integer> edges;
         if (area instanceof k0_2) {
            edges = buildEdgeCounts((k0_2) area);
         } else {
            edges = buildQuadEdgeCounts((ac.l_2) area);
         }

         return nearestEdgePoint(edges, anchorPoint, targetPoint);
      } else {
         return anchorPoint;
      }
   }

   /**
    * Counts how often each edge appears across all rings. The modulo closes each ring, so a
    * 3-vertex ring gives the edges (0,1), (1,2) and (2,0). An edge counted twice is shared by two
    * rings and is skipped by nearestEdgePoint. Whether reversed vertex order counts as the same
    * edge is decided by VertexPair's equals and hashCode.
    */
   private static HashMap<VertexPair, Integer> buildEdgeCounts(k0_2 polygons) {
      HashMap<VertexPair, Integer> edges = new HashMap<>();

      // Each part is cast to ac.k, so every part of the k0_2 must be of that type.
      for (h0_2 part : (ArrayList<h0_2>) polygons.a) {
         ac.k ring = (ac.k) part;
         int vertexCount = ring.a();
         int index = 0;

         while (index < vertexCount) {
            VertexPair edgeKey = new VertexPair(ring.a(index), ring.a(++index % vertexCount));
            Integer count = edges.get(edgeKey);
            if (count == null) {
               edges.put(edgeKey, 1);
               continue;
            }

            edges.put(edgeKey, count + 1);
         }
      }

      return edges;
   }

   /**
    * Four edges (0,1), (1,2), (2,3) and (3,0). Each gets a count of 1 because a single quad has no
    * shared edges.
    */
   private static HashMap<VertexPair, Integer> buildQuadEdgeCounts(ac.l_2 rect) {
      HashMap<VertexPair, Integer> edges = new HashMap<>();
      int index = 0;

      while (index < 4) {
         z_2 startVertex = rect.a(index);
         ++index;
         edges.put(new VertexPair(startVertex, rect.a(index % 4)), 1);
      }

      return edges;
   }
}
