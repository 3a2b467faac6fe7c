package com.google.android.libraries.navigation.internal.style2;

/** Holds the best path and its cost found so far during a search. */
final class BestPathHolder {

  public final int[] path;
  /**
   * Starts at the largest int so the first finite cost offered is always accepted.
   */
  public int bestCost = Integer.MAX_VALUE;

  public BestPathHolder(int candidateLength) {
    this.path = new int[candidateLength];
  }

  /**
   * Compares a candidate path's cost to the best known. If better, updates bestCost and copies the
   * candidate path into this holder.
   */
  public final void offer(int[] candidate, int cost) {
    // Strict comparison keeps the first path among equal costs.
    if (cost < bestCost) {
      bestCost = cost;
      // The candidate must be no longer than the array sized at construction, or arraycopy throws;
      // a shorter one leaves old trailing entries in place.
      System.arraycopy(candidate, 0, path, 0, candidate.length);
    }
  }
}
