package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.aag.gc_2;
import com.google.android.libraries.navigation.internal.polyline.cx;
import com.google.android.libraries.navigation.internal.aeg.b_2;
import com.google.android.libraries.navigation.internal.afo.bd_2;
import com.google.android.libraries.navigation.internal.ahr.bq;
import com.google.android.libraries.navigation.internal.ahr.bu;
import com.google.android.libraries.navigation.internal.ahr.bz;
import com.google.android.libraries.navigation.internal.ahr.ca_2;
import com.google.android.libraries.navigation.internal.ld.e;

import java.util.List;

/** Maps style ids through a list of lazily built transforms. */
public class StyleTransformer {

  private final b_2 styleSet;
  private final List<StyleEntry> entries;

  public StyleTransformer(b_2 styleSet) {
    this.styleSet = styleSet;
    // One entry per style id, kept in the style set's order, which sets the order in which
    // transforms are applied.
    entries = gc_2.b(styleSet.a.b);
    for (int i = 0; i < styleSet.a.b; i++) {
      entries.add(StyleEntry.create((int) styleSet.a(i), i));
    }
  }

  /**
   * Returns the style id after applying, in order, every transform whose style id is contained in
   * {@code styleIds}.
   */
  public final long transformStyleId(long styleId, em_2<Integer> styleIds) {
    // An empty set could match no entry, so returning early gives the same result while skipping
    // the loop.
    if (styleIds.isEmpty()) {
      // Nothing to apply, so no trace section is opened.
      return styleId;
    }
    try (e section =
        com.google.android.libraries.navigation.internal.ld.d.a(
            "StyleTransforms.getTransformedStyleId")) {
      // Process the transforms in order.
      for (int i = 0, len = entries.size(); i < len; i++) {
        final StyleEntry entry = entries.get(i);
        if (styleIds.contains(entry.styleId)) {
          // The check is made outside the lock, so resolve checks again under synchronization to
          // keep a transform from being built twice.
          if (entry.isPending()) {
            // Lazily create the transform if it hasn't been created yet.
            entry.resolve(styleSet);
          }

          // Apply the transform.
          final bq transform = entry.transform;
          if (transform != null) {
            // Each matching transform sees the output of the one before it, so moving entries
            // around changes the result.
            final long transformed = transform.e(styleId);
            // The transform returns -1 if styleId is not in the mapper.
            if (transformed != -1) {
              styleId = transformed;
            }
          }
        }
      }
    }
    return styleId;
  }

  /** Builds a transform from the given intervals, or returns null if they are inconsistent. */
  public static bu createTransform(cx.c_2 intervals) {
    return buildTransform(intervals);
  }

  /** A style id with its transform, which is resolved on first use. */
  public static class StyleEntry {

    public final int styleId;

    // Resolved lazily.
    public bu transform;

    private int pendingIndex;

    /**
     * The transform argument is ignored; every entry starts unresolved.
     */
    private StyleEntry(int styleId, bu transform, int pendingIndex) {
      this.styleId = styleId;
      this.transform = null;
      // A pending index >= 0 means the transform has not been resolved yet.
      this.pendingIndex = pendingIndex;
    }

    public static StyleEntry create(int styleId, int pendingIndex) {
      return new StyleEntry(styleId, null, pendingIndex);
    }

    /**
     * The index is cleared even when building fails, so a failing entry is tried once and then
     * stays null for good.
     */
    public synchronized void resolve(b_2 styleSet) {
      if (pendingIndex >= 0) {
        try {
          transform = createTransform(styleSet.b(pendingIndex));
        } catch (bd_2 ignored) {
          // Leave the transform as null.
        }
        pendingIndex = -1; // Reset the pending index.
      }
    }

    public final boolean isPending() {
      return pendingIndex != -1;
    }
  }

  private static bu buildTransform(cx.c_2 intervals) {
    final int intervalCount = intervals.c.size();

    // Sources and targets are paired one to one, so lists of different length give no transform.
    if (intervalCount != intervals.d.size()) {
      return null;
    }

    ca_2 builder = new ca_2(intervals.c.size());
    // Sets minus one as the value for missing keys, which transformStyleId treats as "leave the id
    // unchanged".
    builder.d(-1L);

    long from = 0L;
    long to = 0L;

    for (int i = 0; i < intervals.c.size(); ++i) {
      // Both lists hold deltas: source deltas 3, 2 and target deltas 10, 1 give the mappings 3 to
      // 10 and 5 to 11.
      from += intervals.c.b(i);
      to += intervals.d.b(i);

      // Keys that are already present are skipped.
      if (!builder.a(from)) {
        builder.a(from, to);
      }
    }

    return bz.a(builder);
  }

  private static final com.google.android.libraries.navigation.internal.aai.d LOG =
      com.google.android.libraries.navigation.internal.aai.d.a(
          "com/google/android/libraries/navigation/internal/sy/bq");
}
