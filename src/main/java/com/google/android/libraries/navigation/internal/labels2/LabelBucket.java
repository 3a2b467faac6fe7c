/*
 * Tracks, for one priority, which cached labels may be shown within a LabelBudget's shown limit.
 * Fixed labels carried over from the previous pass always pass canShow. Other labels are admitted
 * while the count, which starts at the size of the fixed set, stays under the limit, and markShown
 * records them as pending. getShownLabels and getHiddenLabels return fresh copies that feed the
 * next pass.
 */
package com.google.android.libraries.navigation.internal.labels2;

import java.util.HashSet;
import java.util.Set;

final class LabelBucket {

  private final com.google.android.libraries.navigation.internal.styledline.LabelBudget style;

  private int count;

  private final com.google.android.libraries.navigation.internal.collect.ImmutableSet2<CacheEntry> fixedLabels;
  private final Set<CacheEntry> pendingLabels;

  private final com.google.android.libraries.navigation.internal.collect.ImmutableSet2<CacheEntry> hiddenLabels;

  public LabelBucket(
      com.google.android.libraries.navigation.internal.styledline.LabelBudget style,
      Set<CacheEntry> fixedLabels,
      Set<CacheEntry> hiddenLabels) {
    this.style = style;
    // Fixed labels count against the limit from the start, so new labels compete only for the
    // remaining room.
    this.count = fixedLabels.size();
    this.fixedLabels = com.google.android.libraries.navigation.internal.collect.ImmutableSet2.copyOf(fixedLabels);
    this.pendingLabels = new HashSet<>();
    this.hiddenLabels = com.google.android.libraries.navigation.internal.collect.ImmutableSet2.copyOf(hiddenLabels);
  }

  public final Set<CacheEntry> getHiddenLabels() {
    return new HashSet<>(hiddenLabels);
  }

  public final Set<CacheEntry> getShownLabels() {
    Set<CacheEntry> results = new HashSet<>(pendingLabels);
    results.addAll(fixedLabels);
    return results;
  }

  public final void markShown(CacheEntry entry) {
    // Fixed labels were counted when the bucket was built, so only entries outside that set raise
    // the count.
    if (!this.fixedLabels.contains(entry)) {
      this.count++;
    }

    this.pendingLabels.add(entry);
  }

  public final boolean canShow(CacheEntry cacheEntry) {
    // With a shown limit of 3 and two fixed labels, one new label passes (2 < 3). After markShown
    // the count is 3, so further new labels are refused while fixed ones still pass.
    return this.fixedLabels.contains(cacheEntry) || this.count < this.style.getShownLimit();
  }
}
