/*
 * Holds an int b and a StrokeStyle2 list c, plus a per-instance byte that the dispatcher reports
 * and overwrites. The Builder can append one value or a whole Iterable. Each time, it checks B(),
 * calls r() when that is false, and runs ensureStrokesMutable before the list changes.
 * ensureStrokesMutable replaces c with ap_2.a(c) whenever c.c() is false.
 */
package com.google.android.libraries.navigation.internal.polyline;

import java.util.Objects;

public final class StrokeList extends
    com.google.android.libraries.navigation.internal.afo.ap_2<
        StrokeList,
        StrokeList.Builder> implements
    com.google.android.libraries.navigation.internal.afo.cf_2 {
  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<StrokeList> PARSER;
  public static final StrokeList DEFAULT_INSTANCE = new StrokeList();
  public int b;
  /**
   * Starts at 2. Case 1 of the dispatcher overwrites it with 0 or 1, and case 0 returns the
   * current value.
   */
  private byte initialized = 2;
  public com.google.android.libraries.navigation.internal.afo.be_2<StrokeStyle2> c =
      (com.google.android.libraries.navigation.internal.afo.be_2<StrokeStyle2>)
          (com.google.android.libraries.navigation.internal.afo.be_2)
              com.google.android.libraries.navigation.internal.afo.cr.b;

  static {
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        StrokeList.class, DEFAULT_INSTANCE);
  }

  private StrokeList() {}

  // Handles the base message class's numbered operations (selector is 1-based).
  @java.lang.Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return initialized;
      case 1:
        // For example, a fresh instance returns 2 from case 0; after case 1 with a non-null arg it
        // returns 1, and after case 1 with null it returns 0.
        initialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 2: {
        Object[] objects = {"", "", StrokeStyle2.class};
        return com.google.android.libraries.navigation.internal.afo.ap_2.a(DEFAULT_INSTANCE,
            "", objects);
      }
      case 3:
        return new StrokeList();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        com.google.android.libraries.navigation.internal.afo.cn_2<StrokeList> parser = PARSER;
        if (parser == null) {
          synchronized (StrokeList.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final void ensureStrokesMutable() {
    com.google.android.libraries.navigation.internal.afo.be_2<StrokeStyle2> tmp = c;
    if (!tmp.c()) {
      c = com.google.android.libraries.navigation.internal.afo.ap_2.a(tmp);
    }
  }

  public static final class Builder extends
      com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
          StrokeList, StrokeList.Builder> implements
      com.google.android.libraries.navigation.internal.afo.cf_2 {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder addStrokes(StrokeStyle2.Builder builderForValue) {
      // The B()/r() check comes before the cast, so the list touched below belongs to b as it
      // stands after r().
      if (!this.b.B()) {
        r();
      }
      StrokeList list = (StrokeList) this.b;
      StrokeStyle2 value = (StrokeStyle2) builderForValue.p();
      Objects.requireNonNull(value);
      // Runs after the null check, so a null built value leaves c unchanged.
      list.ensureStrokesMutable();
      list.c.add(value);
      return this;
    }

    public final Builder addAllStrokes(
        Iterable<? extends StrokeStyle2> values) {
      if (!this.b.B()) {
        r();
      }
      StrokeList list = (StrokeList) this.b;
      // Unlike addStrokes, this method has no requireNonNull; values and c go straight to a_2.a
      // once c has passed through ensureStrokesMutable.
      list.ensureStrokesMutable();
      com.google.android.libraries.navigation.internal.afo.a_2.a(
          values, list.c);
      return this;
    }
  }
}
