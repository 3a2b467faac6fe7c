/*
 * Declares a message type on the ap_2 base with an int index and a StringMapMessage target, plus a
 * nested builder. The shared default instance is created at class load and handed to ap_2.a. The
 * dispatch method a turns codes 1 to 7 into the byte 1, null, a table call over a two-entry array,
 * a new instance or builder, the default, or a cn_2 object that is built lazily and cached.
 */
package com.google.android.libraries.navigation.internal.placeevents;

public final class IndexedTarget
    extends com.google.android.libraries.navigation.internal.afo.ap_2<
        IndexedTarget, IndexedTarget.IndexedTargetBuilder>
    implements com.google.android.libraries.navigation.internal.afo.cf_2 {

  public static final IndexedTarget defaultInstance = new IndexedTarget();

  static {
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        IndexedTarget.class, defaultInstance);
  }

  private IndexedTarget() {}

  // Operation codes start at 1.
  @Override
  public final Object a(int method, Object arg1) {
    // For example, code 3 lands on case 2 and passes a two-entry array, one entry per declared
    // field, while code 4 lands on case 3 and returns a brand-new instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects =
              new Object[] {
                "",
                "",
              };
          return a(defaultInstance, "", objects);
        }
      case 3:
        return new IndexedTarget();
      case 4:
        return new IndexedTargetBuilder();
      case 5:
        return defaultInstance;
      case 6:
        {
          com.google.android.libraries.navigation.internal.afo.cn_2<IndexedTarget> p = parser;
          if (p == null) {
            synchronized (IndexedTarget.class) {
              p = parser;
              if (p == null) {
                parser = p =
                    new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(
                        defaultInstance);
              }
            }
          }
          return p;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<IndexedTarget>
      parser;

  public static final class IndexedTargetBuilder
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
          IndexedTarget, IndexedTargetBuilder>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public IndexedTargetBuilder() {
      super(IndexedTarget.defaultInstance);
    }
  }

  // ---- fields ----
  public int index;

  /**
   * This reference starts as null on every new instance, the shared default included, because no
   * constructor or initializer sets it.
   */
  public StringMapMessage target;
}
