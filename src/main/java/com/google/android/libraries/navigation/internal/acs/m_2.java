package com.google.android.libraries.navigation.internal.acs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.ack.r_2;
import com.google.android.libraries.navigation.internal.ack.z_2;
import com.google.android.libraries.navigation.internal.polyline.bf;
import com.google.android.libraries.navigation.internal.styledline.ae_2;
import com.google.android.libraries.navigation.internal.styledline.bh_2;
import com.google.android.libraries.navigation.internal.styledline.bj_2;
import com.google.android.libraries.navigation.internal.styledline.s_2;
import com.google.android.libraries.navigation.internal.styledline.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Picks one entry from a list of candidates.
 *
 * <p>The logic consists of three main operations:
 *
 * <ol>
 *   <li>Selecting highest-priority entries ({@link bf#n} of 2147483645 or 2147483646), cycling
 *       through them on repeated calls.
 *   <li>Clearing the candidate list when the top entry is not of highest priority.
 *   <li>If all highest-priority entries have already been selected, a lower-priority entry is
 *       returned.
 * </ol>
 */
public final class m_2 implements ae_2 {

  /** Per-layer values; an entry whose layer has the value 10 stays eligible for selection. */
  public static final int[] a = new int[] { 10, 30 };

  /** The underlying renderer manager. */
  private final ar b;

  @NonNull private final Executor c;

  private boolean d = false;

  public m_2(@NonNull ar overlayRendererManagerPhoenix) {
    // Passes a dummy byte only to reach the private constructor, whose signature differs by that
    // argument.
    this(overlayRendererManagerPhoenix, (byte) 0);
  }

  @VisibleForTesting
  private m_2(@NonNull ar overlayRendererManagerPhoenix, byte unused) {
    b =
        r_2.a(overlayRendererManagerPhoenix, "overlayRendererManagerPhoenix");
    // Work posted from a(List, z_2) runs on this executor, not on the calling thread.
    c = r_2.a(z_2.b(), "uiThreadExecutor");
  }

  @Nullable
  @Override
  public bh_2 a(
      List<bh_2> candidates, com.google.android.libraries.geo.mapcore.api.model.z_2 point) {
    // Works on a copy so removals never change the caller's list.
    List<bh_2> filteredCandidates = new ArrayList<>(candidates);
    boolean enabledCopy = false;

    synchronized (this) {
      // Reads the flag once under the lock so the whole filter pass uses one value even if
      // a(boolean) runs meanwhile.
      enabledCopy = d;
    }

    for (int i = 0; i < filteredCandidates.size(); i++) {
      bh_2 candidate = filteredCandidates.get(i);
      // Keeps an entry only if (enabled, or its renderable is an x_2) and (it passes c() or its
      // layer passes a(bh_2)).
      if ((enabledCopy || !a(candidate.c()))
          && (c(candidate) || a(candidate))) {
        continue;
      }
      /* Remove not-selectable entries or too low priority */
      filteredCandidates.remove(i);
      // Steps back so the element that shifted into slot i is not skipped.
      i -= 1;
    }

    bh_2 top = filteredCandidates.isEmpty() ? null : filteredCandidates.get(0);

    // True when there is no top entry, it has priority Integer.MAX_VALUE, or its layer index is
    // -1.
    boolean topIsHighestOrLowestPriority =
        top == null || b(top) || !d(top);

    if (!topIsHighestOrLowestPriority) {
      // Runs asynchronously, possibly after this method has returned.
      c.execute(b::b);
    }

    if (top != null && c(top)) {
      return b(filteredCandidates, point);
    } else {
      // Dropping the cycle state means the next high-priority selection starts from the first
      // candidate again.
      a();
      return top;
    }
  }

  /**
   * Highest-priority candidates from the last selection, together with their selection state.
   */
  @VisibleForTesting
  private List<g_2> e = new ArrayList<>();

  /** Clears candidates. */
  private synchronized void a() {
    e.clear();
  }

  /**
   * Selects the next not yet selected candidate within the highest-priority candidate list.
   *
   * @param candidateShapes the list of candidates for this selection operation.
   * @param point passed to each highest-priority candidate before selection.
   * @return the selected candidate for this operation.
   */
  private synchronized bh_2 b(
      List<bh_2> candidateShapes, com.google.android.libraries.geo.mapcore.api.model.z_2 point) {
    List<g_2> newCandidates = new ArrayList<>();
    for (bh_2 shape : candidateShapes) {
      if (c(shape)) {
        newCandidates.add(new g_2(shape));
      }
    }

    // a(List, z_2) calls this only when the top entry passes c(), so at least one match exists.
    r_2.b(!newCandidates.isEmpty());

    // Sort the new candidates at the beginning of the operation before loading in their existing
    // selection state.
    Collections.sort(newCandidates, g_2.a);

    // If the previous candidates match the new ones, their selection state is carried over;
    // otherwise the new candidates keep their own state.
    Collections.sort(e, g_2.a);

    // The two lists count as equal only if both are sorted by g_2.a and match in size and in d,
    // element by element.
    boolean differentCandidates = e.size() != newCandidates.size();
    if (!differentCandidates) {
      for (int i = 0; i < e.size(); i++) {
        if (!e.get(i).d.equals(newCandidates.get(i).d)) {
          differentCandidates = true;
          break;
        }
      }
    }

    if (!differentCandidates) {
      for (int i = 0; i < newCandidates.size(); i++) {
        // Keeps the selected flags only when the candidate set is unchanged; otherwise every flag
        // starts false.
        newCandidates.get(i).e = e.get(i).e;
      }
    }

    e = newCandidates;

    // Called after the flags are carried over and before the g_2.b sort.
    for (g_2 candidate : newCandidates) {
      candidate.a(point);
    }

    // Pick the first candidate, in selection order, that has not been selected yet.
    Collections.sort(e, g_2.b);

    g_2 toBeSelected = null;
    for (int i = 0; i < e.size(); i++) {
      g_2 candidate = e.get(i);
      if (!candidate.e) {
        toBeSelected = candidate;
        break;
      }
    }

    // For example, with high-priority A and B and a lower L, calls return A, B, L, then A again. L
    // is returned after the flags are reset.
    if (toBeSelected == null) {
      for (g_2 candidate : e) {
        candidate.e = false;
      }

      for (bh_2 shape : candidateShapes) {
        if (!c(shape)) {
          return shape;
        }
      }

      // No lower-priority entry is available, start over with the first candidate.
      toBeSelected = e.get(0);
    }

    toBeSelected.e = true;

    return toBeSelected.c;
  }

  /**
   * Sets whether entries of any renderable type are considered. While disabled, only entries whose
   * renderable is an {@link x_2} are kept.
   */
  public synchronized void a(boolean enabled) {
    this.d = enabled;
  }

  /**
   * Whether the entry is of high priority.
   *
   * <p>The renderable must be of type {@link s_2} and its priority must be 2147483645 or
   * 2147483646.
   */
  @VisibleForTesting
  private static boolean c(bh_2 shape) {
    if (!(shape.c() instanceof s_2)) {
      return false;
    }
    // Assumes that an s_2 renderable's i() is a bf.
    int priority = ((bf) shape.c().i()).n;
    // Integer.MAX_VALUE itself is excluded here. b(bh_2) checks for it separately.
    return priority == 2147483645 || priority == 2147483646;
  }

  /** Whether the entry has no layer index or its layer's value in {@code a} is 10. */
  private static boolean a(bh_2 shape) {
    int layer = shape.b();
    // A non-negative layer must be below a.length (2): layer 0 passes, layer 1 fails, and 2 or
    // more throws.
    return layer < 0 || a[layer] == 10;
  }

  /** Whether the renderable is not an {@link x_2}. */
  private static boolean a(bj_2<?> renderable) {
    return !(renderable instanceof x_2);
  }

  /** Whether the entry has the highest priority. */
  @VisibleForTesting
  private static boolean b(bh_2 shape) {
    if (!(shape.c() instanceof s_2)) {
      return false;
    }

    return ((bf) shape.c().i()).n == Integer.MAX_VALUE;
  }

  private static boolean d(bh_2 shape) {
    // Only -1 counts as no layer here, while a(bh_2) treats every negative value that way.
    return shape.b() != -1;
  }
}
