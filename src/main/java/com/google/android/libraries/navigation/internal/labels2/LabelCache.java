package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.flogger.GoogleLogger;
import com.google.android.libraries.navigation.internal.ints.Int2ObjectMap;
import com.google.android.libraries.navigation.internal.ints.Int2ObjectOpenHashMap;
import com.google.android.libraries.navigation.internal.ints.IntOpenHashSet;
import com.google.android.libraries.navigation.internal.labels2.Labels.Label;
import com.google.android.libraries.navigation.internal.longs.Long2ObjectMap;
import com.google.android.libraries.navigation.internal.longs.Long2ObjectOpenHashMap;
import com.google.android.libraries.navigation.internal.objects.Object2ObjectOpenHashMap;
import com.google.android.libraries.navigation.internal.polyline.Feature2;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/** A cache for enabled labels. It is generational cache. */
public class LabelCache {
  private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/navigation/internal/sg/ej");
  private Int2ObjectMap<Label> currentTiles = new Int2ObjectOpenHashMap<>();
  private Long2ObjectMap<Label> currentById = new Long2ObjectOpenHashMap<>();
  private Int2ObjectMap<Label> previousTiles = new Int2ObjectOpenHashMap<>();
  private Long2ObjectMap<Label> previousById = new Long2ObjectOpenHashMap<>();
  private final Object2ObjectOpenHashMap<Feature2, Label> labelIndex = new Object2ObjectOpenHashMap<>();

  /** A snapshot of the cache at the time of a generation swap. */
  public abstract static class CacheSnapshot {
    /**
     * Returns the current generation of labels.
     *
     * @return A {@code ImmutableList<Label>} of the current labels.
     */
    public abstract ImmutableList<Label> getCurrent();

    /**
     * Returns the list of labels that were evicted during the swap.
     *
     * @return A {@code ImmutableList<Label>} of evicted labels.
     */
    public abstract ImmutableList<Label> getEvicted();

    /**
     * Returns the list of replaced labels during the swap.
     *
     * @return A {@code ImmutableList<ResultPair>} of replaced label pairs.
     */
    public abstract ImmutableList<ResultPair> getReplaced();
  }

  /**
   * A result pair representing a replacement of one {@link Label} by another.
   */
  public abstract static class ResultPair {
    /**
     * Returns the new label in the pair.
     *
     * @return A {@code Label} which is the new one.
     */
    public abstract Label getNew();

    /**
     * Returns the old label in the pair.
     *
     * @return A {@code Label} which is the older one that was replaced.
     */
    public abstract Label getOld();

    /**
     * Creates a new instance of {@link ResultPair}.
     *
     * @param mNew The new {@link Label}.
     * @param mOld The old {@link Label} that was replaced.
     * @return A new {@code ResultPair} instance.
     */
    public static ResultPair of(Label mNew, Label mOld) {
      return new ResultPairImpl(mNew, mOld);
    }
  }

  /**
   * Pairs each current label with a previous one, first by index and then by fprint, and reports
   * what is left over as current or evicted. Afterwards the two generations swap maps and the new
   * previous side starts empty.
   */
  public final LabelCache.CacheSnapshot swapGenerations() {
    ImmutableList.Builder current = ImmutableList.builder();
    ImmutableList.Builder evicted = ImmutableList.builder();
    ImmutableList.Builder replaced = ImmutableList.builder();

    // Indices of previous-generation labels that have already been matched.
    IntOpenHashSet currentIndices = new IntOpenHashSet();

    // Phase 1: match previous definitions of the same indices.
    Iterator<Int2ObjectMap.Entry<Label>> it = currentTiles.int2ObjectEntrySet().fastIterator();
    while (it.hasNext()) {
      Label label = it.next().getValue();
      int ind = label.getInfo().get().getIndex();

      // Same index in the previous generation: the new label replaces that one.
      Label replacement = previousTiles.get(ind);
      if (replacement != null) {
        replaced.add(LabelCache.ResultPair.of(label, replacement));
        // Records the previous index so that phase 2 cannot pair it a second time and phase 4 does
        // not report it as evicted.
        currentIndices.add(ind);
        // Removing the matched label keeps it out of phases 2 and 3.
        it.remove();
      }
    }

    // Phase 2: Match labels by fprint.
    it = currentTiles.int2ObjectEntrySet().fastIterator();
    while (it.hasNext()) {
      Label label = it.next().getValue();
      LabelInfo info = label.getInfo().get();
      long fprint = info.getFeature().getFprint();
      boolean isClickable = !info.getFeature().isSelectedPlacemark();

      // Selected placemarks and labels with fprint 0 are never put into the fprint maps, so they
      // cannot be matched by fprint.
      if (!isClickable || fprint == 0) {
        continue;
      }

      Label replacement = previousById.get(fprint);
      // A previous label that was already paired by index in phase 1 is not used again.
      if (replacement == null || currentIndices.contains(replacement.getInfo().get().getIndex())) {
        continue;
      }

      replaced.add(LabelCache.ResultPair.of(label, replacement));
      currentIndices.add(replacement.getInfo().get().getIndex());
      it.remove();
      info.setState(2);
    }

    // Phase 3: Collect the remaining current labels and set their state to 2.
    it = currentTiles.int2ObjectEntrySet().fastIterator();
    while (it.hasNext()) {
      Map.Entry<Integer, Label> entry = it.next();
      LabelInfo info = entry.getValue().getInfo().get();
      current.add(entry.getValue());
      info.setState(2);
    }

    // Phase 4: All unmatched ids in the previous set are considered evicted.
    it = previousTiles.int2ObjectEntrySet().fastIterator();
    while (it.hasNext()) {
      Map.Entry<Integer, Label> entry = it.next();
      // Only previous labels that no current label paired with are evicted.
      if (!currentIndices.contains(entry.getValue().getInfo().get().getIndex())) {
        evicted.add(entry.getValue());
      }
    }

    // Phase 5: Swap the generations and clear the maps that become the previous ones.
    Long2ObjectMap<Label> tmpById = currentById;
    // The maps are swapped and then cleared, not reallocated, so the same map objects are reused
    // each generation.
    currentById = previousById;
    previousById = tmpById;
    previousById.clear();
    // Feature keys only index labels put since the last swap.
    labelIndex.clear();

    Int2ObjectMap<Label> tmp2 = currentTiles;
    currentTiles = previousTiles;
    previousTiles = tmp2;
    previousTiles.clear();

    return new LabelCacheImpl(current.build(), evicted.build(), replaced.build());
  }

  /**
   * Looks up a label of the current generation by index only, unlike {@link #get(int, long)}
   * which works on the previous generation; {@code fprint} is not used.
   */
  public final Optional<Label> getLabel(int index, long fprint) {
    // Passing 0 as the fprint turns off the fprint fallback in find.
    return find(index, 0, currentTiles, currentById);
  }

  public final void clear() {
    // Every label of both generations gets state 2 before the maps are emptied.
    for (Iterator<Int2ObjectMap.Entry<Label>> iter = currentTiles.int2ObjectEntrySet().fastIterator();
        iter.hasNext(); ) {
      Int2ObjectMap.Entry<Label> entry = iter.next();
      // Labels that are also in the previous generation are marked in the second loop.
      if (previousTiles.get(entry.getIntKey()) != entry.getValue()) {
        entry.getValue().getInfo().get().setState(2);
      }
    }
    currentTiles.clear();
    currentById.clear();

    for (Iterator<Int2ObjectMap.Entry<Label>> iter2 = previousTiles.int2ObjectEntrySet().fastIterator();
        iter2.hasNext(); ) {
      Label label = iter2.next().getValue();
      LabelInfo info = label.getInfo().get();
      info.setState(2);
    }
    previousTiles.clear();
    previousById.clear();
    labelIndex.clear();
  }

  public final Collection<Label> getPreviousValues() {
    return Collections.unmodifiableCollection(previousTiles.values());
  }

  /** Puts the label into the map and returns the old label if there was one present */
  public Optional<Label> put(Label label, int newPhase) {
    // Disabled and counterfactual labels are never cached; Absent is returned.
    if (!label.getOptions().enabled || label.getFeature().isCounterfactual()) {
      return (Optional<Label>) (Optional) Absent.INSTANCE;
    }

    LabelInfo info = label.getInfo().get();

    // An index that already has an entry keeps its first label; the new one is dropped and Absent
    // is returned.
    if (previousTiles.get(info.getIndex()) != null) {
      info.getIndex();
      return (Optional<Label>) (Optional) Absent.INSTANCE;
    }

    // A label with the same feature key is taken out first, so the key maps to a single label.
    Optional<Label> old = takeByKey(info.getFeature(), newPhase);
    if (old.isPresent()) {
      LabelInfo info2 = old.get().getInfo().get();
      // The old label stays in the current generation when its index is still there, so its state
      // is left alone.
      if (!currentTiles.containsKey(info2.getIndex())) {
        info2.setState(2);
      }
    }

    previousTiles.put(info.getIndex(), label);
    long fprint = info.getFeature().getFprint();
    boolean isClickable = !info.getFeature().isSelectedPlacemark();

    // Has the same condition as phase 2 of swapGenerations, so fprint lookups only ever find
    // labels that phase 2 could match.
    if (fprint != 0 && isClickable) {
      previousById.put(fprint, label);
    }

    if (info.getFeature().getFeatureKey().isPresent()) {
      labelIndex.put(info.getFeature().getFeatureKey().get(), label);
    }

    if (!currentTiles.containsKey(info.getIndex())) {
      info.setPhase(2);
    }

    return old;
  }

  private final Optional<Label> takeByKey(LabelFeature feature, int newPhase) {
    if (!feature.getFeatureKey().isPresent()) {
      return (Optional<Label>) (Optional) Absent.INSTANCE;
    }

    // Removes the label found from all three maps and sets its phase to newPhase.
    Optional<Label> result =
      Optional.fromNullable(labelIndex.get(feature.getFeatureKey().get()));

    if (result.isPresent()) {
      Label label = result.get();

      previousTiles.remove(label.getInfo().get().getIndex());
      if (label.getFeature().getFprint() != 0) {
        previousById.remove(label.getFeature().getFprint());
      }

      labelIndex.remove(feature.getFeatureKey().get());
      result.get().getInfo().get().setPhase(newPhase);
    }

    return result;
  }

  private static Optional<Label> find(
      int index, long fprint, Int2ObjectMap<Label> indexMap, Long2ObjectMap<Label> fprintMap) {
    Label l = indexMap.get(index);
    if (l != null) {
      return Optional.of(l);
    }

    // A fprint of 0 means no fprint, so no lookup is done.
    if (fprint != 0) {
      l = fprintMap.get(fprint);
      if (l != null) {
        return Optional.of(l);
      }
    }

    return (Optional<Label>) (Optional) Absent.INSTANCE;
  }

  /**
   * Lookup in the previous generation, which is where put adds labels: index first, then fprint.
   */
  public final Optional<Label> get(int index, long fprint) {
    return find(index, fprint, previousTiles, previousById);
  }

  public final Collection<Label> getCurrentValues() {
    return Collections.unmodifiableCollection(currentTiles.values());
  }
}
