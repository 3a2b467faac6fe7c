package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.gc_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * A binary tree of bounding boxes over the vertices of an {@link ac.e}, stored in heap order in
 * {@link #a}. Each leaf covers the vertices from a multiple of 8 up to and including the next
 * multiple of 8; each inner node covers the union of its children.
 */
public final class bd_2 {
  /** The vertices covered by the tree. */
  public final ac.e b;

  /** The number of levels of the tree, counted from 1; the leaves form the last level. */
  private int c;

  /**
   * Nodes in heap order: children of node i sit at 2i+1 and 2i+2, and the leaves start at
   * 2^(c-1)-1. Slots past the last filled leaf or parent stay null.
   */
  public final bf[] a;

  public bd_2(ac.e vertices) {
    this.b = vertices;

    // The coordinate array holds two ints per vertex, so 20 ints give 10 vertices.
    final int numGlobeCoordinates = vertices.a.length / 2;
    // One leaf per block of 8 vertices.
    final int nodeCount =
       ((numGlobeCoordinates + 8 - 1) >> 3);

    // The smallest depth whose last level holds all leaves.
    int d = 1;
    for (int nodesUsed = 1; nodesUsed < nodeCount; nodesUsed = nodesUsed << 1) {
      d++;
    }
    c = d;

    // All inner levels are full, 2^(d-1)-1 nodes, and only the used leaves follow. For 20
    // vertices: 3 leaves, d=3, 3+3=6 nodes.
    int numOfNodes =
        (((1 << (d - 1)) - 1) + nodeCount);
    this.a = new bf[numOfNodes];

    // Now build the tree, starting with the leaves and building upwards.
    z_2 current = new z_2();

    // A new leaf starts at every eighth vertex; that vertex is also added to the previous leaf.
    int nodesOffset = ((1 << (d - 1)) - 1) - 1;
    for (int i = 0; i < numGlobeCoordinates; ++i) {
      vertices.h(i, current);
      if (i > 0) {
        // Skipped for vertex 0, since it has no earlier leaf; each later vertex, including the
        // boundary vertex, widens the current leaf before any new one starts.
        a[nodesOffset].a(current);
      }
      if ((i & 7) == 0) {
        nodesOffset++;
        a[nodesOffset] = new bf(current);
      }
    }

    // Initialize inner nodes level by level.
    for (int level = d - 2; level >= 0; --level) {
      int endOfLevel = (1 << (level + 1)) - 1;
      int startOfLevel = (1 << level) - 1;

      for (int i = startOfLevel; i < endOfLevel; ++i) {
        nodesOffset = 2 * i;
        // A parent exists only if its left child exists; the right child may be absent at the
        // right edge.
        if (e(nodesOffset + 1)) {
          a[i] = new bf(a[nodesOffset + 1]);
          nodesOffset += 2;
          if (e(nodesOffset)) {
            a[i].a(a[nodesOffset]);
          } else {
            // Nodes are filled from the left, so no later node on this level has children.
            break;
          }
        } else {
          // Nodes are filled from the left, so no later node on this level has children.
          break;
        }
      }
    }
  }

  /**
   * Returns the index of the leaf node covering the given vertex.
   */
  public final int a(int vertex) {
    // For c=3, vertex 17 falls in leaf 3+2=5.
    return (1 << (c - 1)) - 1 + (vertex >> 3);
  }

  /**
   * Returns the index of the left-most leaf below the given node.
   */
  public final int b(int node) {
    // nodeLog is the depth of the node, the floor of log2(node+1); the offset within its level is
    // then scaled by 2 per level down to the leaves.
    int nodeLog = Integer.numberOfTrailingZeros(Integer.highestOneBit(node + 1));
    return (1 << (c - 1)) - 1
        + ((node - ((1 << nodeLog) - 1)) << (c - nodeLog - 1));
  }

  /**
   * Returns the index of the first point covered by the leaf. Every whole leaf receives a
   * complete block of vertices, except for the last one.
   */
  public final int c(int leaf) {
    int nodeLog = Integer.numberOfTrailingZeros(Integer.highestOneBit(leaf + 1));
    // Same as for b, but the extra 3 in the shift multiplies the leaf offset by 8 vertices; with
    // c=3, leaf 5 starts at vertex 16.
    return (leaf - ((1 << nodeLog) - 1)) << (c + 3 - nodeLog - 1);
  }

  /**
   * Returns the point of the path closest to {@code target} within {@code threshold}, if it
   * exists, else {@code null}.
   */
  public final ac.j_2 a(z_2 target, double threshold) {
    return a(target, threshold, (this.b.a.length / 2) - 1);
  }

  /**
   * Returns the point closest to {@code target} within {@code threshold} on the path through
   * vertices 0 to {@code k}, if it exists, else {@code null}.
   */
  public final ac.j_2 a(z_2 target, double threshold, int k) {
    return a(target, threshold, 0, k);
  }

  /**
   * Returns the point closest to {@code target} within {@code threshold} on the path through
   * vertices {@code startIndex} to {@code endIndex}, if it exists, else {@code null}.
   */
  public final ac.j_2 a(z_2 target, double threshold, int startIndex, int endIndex) {
    // The query box is the target grown by the threshold rounded up, so no vertex within the
    // threshold is missed.
    Iterator<Integer> t = new bh_2(this, ac.l_2.g(target, (int) (threshold + 1.0)),
        startIndex, endIndex);
    bc_2 answer = new bc_2();

    z_2 temp = new z_2();
    // Two buffers hold the previous and the current vertex.
    z_2 previous = new z_2();
    z_2 current = new z_2();
    // Starts at -2 so that the first vertex always begins a new run.
    int priorSubvertexIndex = -2;
    while (t.hasNext()) {
      int currentSubvertexIndex = t.next();
      b.h(currentSubvertexIndex, current);

      // A vertex that does not follow the prior one starts a new run with no segment yet.
      if (currentSubvertexIndex - priorSubvertexIndex > 1) {
        b.h(currentSubvertexIndex, previous);
        // A lone last vertex has no segment, so its own distance is tested.
        if (!t.hasNext()) {
          double distance = target.l(current);
          if (distance <= threshold && distance < answer.b) {
            answer.a.f0(current);
            answer.b = distance;
            answer.c = currentSubvertexIndex;
          }
          break;
        }
      } else {
        z_2.y(previous, current, target, temp);
        double distance = target.l(temp);
        if (distance <= threshold && distance < answer.b) {
          answer.a.f0(temp);
          answer.b = distance;
          // When the nearest point is the segment's end vertex, the answer is recorded at that
          // vertex rather than at the start of the segment.
          if (temp.equals(current)) {
            priorSubvertexIndex = currentSubvertexIndex;
          }
          answer.c = priorSubvertexIndex;
        }
        previous.f0(current);
      }

      priorSubvertexIndex = currentSubvertexIndex;
    }

    // answer.c stays negative unless some point was within the threshold.
    return (answer.c >= 0) ? answer.a(b, endIndex, previous, current) : null;
  }

  /**
   * Returns the vertex ranges covered by runs of consecutive leaves whose bounds intersect
   * {@code query}.
   *
   * <p>
   * Note that this method only applies the bounding box check to block granularity
   * (i.e., 8 vertices), so actual intersection checks on the vertices are still necessary.
   * </p>
   */
  public final List<ac.p_2> a(ac.l_2 query) {
    ArrayList<ac.p_2> ranges = new ArrayList<>();
    be_2 t = new be_2(this, query, a(0));
    // "Last" here is the last block, so initialize it with an invalid value.
    int last = -2;
    // "BlockRangeStart" here is the start of a range, so initialize it with an invalid value.
    int blockRangeStart = -1;
    while (t.hasNext()) {
      int currentLeaf = (Integer) t.next();
      // A gap of more than one leaf ends the current run of consecutive leaves.
      if (currentLeaf - last > 1) {
        if (blockRangeStart >= 0) {
          ranges.add(
            new ac.p_2(this.b, 
                c(blockRangeStart),
                Math.min(
                    c(last) + 8 + 1,
                    this.b.a.length / 2)));
        }
        blockRangeStart = currentLeaf;
      }
      last = currentLeaf;
    }
    if (blockRangeStart >= 0) {
      ranges.add(
          new ac.p_2(this.b, 
              c(blockRangeStart), 
              Math.min(
                  c(last) + 8 + 1, 
                  this.b.a.length / 2)));
    }

    return ranges;
  }

  /**
   * Collects up to {@code maxCount} points nearest to {@code target} on the segments between
   * {@code startVertexIndex} and {@code endVertexIndex}, both inclusive.
   *
   * <p>
   * For each segment the point nearest to the target is computed; if it is within
   * {@code threshold} it is offered to a priority queue whose head is the farthest queued
   * point, so that the queue keeps the nearest ones.
   * </p>
   *
   * @param target          the target point to which nearest points should be found.
   * @param threshold       Maximum distance threshold for collecting nearest points.
   * @param maxCount        Maximum number of points to be returned.
   * @param dedupe          if true, a point lying on an end of its segment is only kept when it
   *                        equals the previous projection or lies on the last vertex.
   * @param sorted          if true, the result is sorted from closest to farthest.
   */
  private List<ac.j_2> a(
      z_2 target,
      double threshold,
      int startVertexIndex,
      int endVertexIndex,
      int maxCount,
      boolean dedupe,
      boolean sorted) {

    // At most 11 initial slots, so a large maxCount does not allocate up front.
    int queueSize = Math.min(11, maxCount);
    PriorityQueue<bc_2> queue =
        new PriorityQueue<bc_2>(queueSize, 
            Collections.<bc_2>reverseOrder());

    // Two buffers hold the previous and the current vertex.
    z_2 previous = new z_2();
    z_2 current = new z_2();
    z_2 temp = new z_2();
    // The projection onto the previous segment, starting at the start vertex.
    z_2 lastProjection = b.m(startVertexIndex);

    Iterator<Integer> t = new bh_2(this, ac.l_2.g(
        target, (int) (threshold + 1.0)), startVertexIndex, endVertexIndex);

    // Starts at -2 so that the first vertex always begins a new run.
    int priorSubvertexIndex = -2;
    while (t.hasNext()) {
      int currentSubvertexIndex = t.next();
      b.h(currentSubvertexIndex, current);

      // A vertex that does not follow the prior one starts a new run with no segment yet.
      if (currentSubvertexIndex - priorSubvertexIndex > 1) {
        b.h(currentSubvertexIndex, previous);
        if (!t.hasNext()) {
          double distance = target.l(current);
          if (distance <= threshold) {
            a(queue, current, distance, currentSubvertexIndex, maxCount);
          }
          break;
        }
      } else {
        z_2.y(previous, current, target, temp);
        double distance = target.l(temp);

        if (distance <= threshold) {
          if (dedupe) {
            // A projection inside the segment is always queued. One on an end of the segment
            // is queued only if it equals the previous projection or lies on the last vertex.
            boolean ptEqualsEnd =
                temp.equals(current)
                    || temp.equals(previous);
            if (temp.equals(lastProjection)
                || !ptEqualsEnd
                || ((currentSubvertexIndex
                        == this.b.a.length / 2 - 1)
                    && temp.equals(current))) {
              // The point is queued under the index of the segment's start vertex.
              a(queue, temp, distance, priorSubvertexIndex, maxCount);
            }
          } else {
            a(queue, temp, distance, priorSubvertexIndex, maxCount);
          }
        }
        previous.f0(current);
        // Updated even when the point is out of range or not queued, so the check always compares
        // with the segment just before.
        lastProjection.f0(temp);
      }

      priorSubvertexIndex = currentSubvertexIndex;

    }

    List<ac.j_2> ret = gc_2.a(queue.size());
    if (sorted) {
      // Poll through the queue and construct return list.
      bc_2 answer = queue.poll();
      while (answer != null) {
        ret.add(
            answer.a(this.b, this.b.a.length / 2 - 1, previous, current));
        answer = queue.poll();
      }
      // Reverse the list because items are returned from most distant to closest.
      Collections.reverse(ret);
    } else {
      // Go through the queue and construct return list without sorting.
      for (bc_2 answer : queue) {
        ret.add(
            answer.a(this.b, this.b.a.length / 2 - 1, previous, current));
      }
    }
    return ret;
  }

  /**
   * Returns up to {@code maxCount} points closest to {@code target} within {@code threshold} on
   * the path through vertices {@code startVertexIndex} to {@code endVertexIndex}; an empty list
   * if there are none or {@code maxCount} is not positive.
   *
   * <p>
   * If {@code maxCount} is 1, behaves same as {@link #a(z_2, double, int, int)}.
   *
   * @param target      Point to which nearest item needs to be found.
   * @param threshold   Maximum distance threshold for collecting nearest points.
   * @param sorted      if true, the result is sorted from closest to farthest.
   * @param startVertexIndex      the first vertex index considered; must be a valid index.
   * @param endVertexIndex        the last vertex index considered.
   * @param maxCount              Maximum number of points to be returned.
   * @param dedupe                if true, a point lying on an end of its segment is only kept
   *                              when it equals the previous projection or lies on the last
   *                              vertex.
   */
  public final List<ac.j_2> a(
      z_2 target,
      double threshold,
      boolean sorted,
      int startVertexIndex,
      int endVertexIndex,
      int maxCount,
      boolean dedupe) {
    // endVertexIndex is not checked here; bh_2 requires it to be at least startVertexIndex.
    az.a(startVertexIndex >= 0 && startVertexIndex < this.b.a.length / 2,
        "startVertexIndex is out of range.");

    if (maxCount <= 0) {
      return dq.h();
    } else if (maxCount == 1) {
      ac.j_2 nearest =
          a(target, threshold, startVertexIndex, endVertexIndex);
      if (nearest != null) {
        return dq.a(nearest);
      } else {
        return dq.h();
      }
    } else {
      return a(
          target,
          threshold,
          startVertexIndex,
          endVertexIndex,
          maxCount,
          dedupe,
          sorted);
    }
  }

  /**
   * Offers {@code point} with its {@code distance} and {@code index} to the queue, keeping at
   * most {@code max} entries.
   *
   * <p>
   * Once the queue is full, the head (the farthest entry) is reused for the new point if the new
   * point is closer; otherwise the point is dropped.
   * </p>
   *
   * @param queue           Priority Queue with elements ordered in reverse by distance.
   * @param point             Point to be queued.
   * @param distance          Distance of the point from the target.
   * @param index             Vertex index for starting point on a line segment.
   * @param max               Maximum size of the queue.
   */
  private static void a(
      PriorityQueue<bc_2> queue,
      z_2 point,
      double distance,
      int index,
      int max) {
    bc_2 candidate;
    if (queue.size() < max) {
      candidate = new bc_2();
    } else if (az.a(queue.peek()).b <= distance) {
      // The farthest queued entry is not farther than this point, so drop it.
      return;
    } else {
      // The evicted entry object is reused, which avoids an allocation.
      candidate = az.a(queue.poll());
    }
    candidate.a.f0(point);
    candidate.b = distance;
    candidate.c = index;
    queue.offer(candidate);
  }

  /**
   * True for nodes on the leaf level.
   */
  public final boolean d(int node) {
    return node >= (1 << (c - 1)) - 1;
  }

  /**
   * False for indices past the array and for unfilled slots.
   */
  public final boolean e(int node) {
    return node < a.length && a[node] != null;
  }
}
