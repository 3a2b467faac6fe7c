package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.ja.ObjectPool;

/**
 * This pool creates blank LabelOps on demand, up to its size limit.
 */
final class LabelOpPool extends ObjectPool {
  @Override
  public final Object create() {
    return newOp();
  }

  private static LabelOp newOp() {
    return new LabelOp();
  }

  private LabelOpPool(int limit, String name) {
    super(limit, name);
  }

  // The limit argument is ignored; the pool is always sized 1200.
  public LabelOpPool(int limit, String name, byte unused) {
    this(1200, name);
  }
}
