/*
 * Declares a message type with no declared fields on the ap_2 base, with its own builder. The
 * shared default is created and then registered with ap_2.a during class initialization. The
 * method a answers codes 1 to 7 with constants, new instances or builders, the shared default, or
 * a cn_2 object that is created once and kept in a static volatile field.
 */
package com.google.android.libraries.navigation.internal.placeevents;

public final class EmptyMessageThree
    extends com.google.android.libraries.navigation.internal.afo.ap_2<
        EmptyMessageThree, EmptyMessageThree.EmptyMessageThreeBuilder>
    implements com.google.android.libraries.navigation.internal.afo.cf_2 {

  public static final EmptyMessageThree defaultInstance = new EmptyMessageThree();

  static {
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        EmptyMessageThree.class, defaultInstance);
  }

  private EmptyMessageThree() {}

  // Operation codes start at 1.
  @Override
  public final Object a(int method, Object arg1) {
    // Codes are offset by one. For example, a(1, x) returns the byte 1 and a(2, x) returns null
    // whatever x is, while unknown codes throw UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = new Object[] {};
          return a(defaultInstance, "", objects);
        }
      case 3:
        return new EmptyMessageThree();
      case 4:
        return new EmptyMessageThreeBuilder();
      case 5:
        return defaultInstance;
      case 6:
        {
          com.google.android.libraries.navigation.internal.afo.cn_2<EmptyMessageThree> p = parser;
          // p holds one read of the volatile field. The synchronized re-check is what guarantees
          // that a single object is created even if several threads arrive together.
          if (p == null) {
            synchronized (EmptyMessageThree.class) {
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

  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<EmptyMessageThree>
      parser;

  public static final class EmptyMessageThreeBuilder
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
          EmptyMessageThree, EmptyMessageThreeBuilder>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public EmptyMessageThreeBuilder() {
      super(EmptyMessageThree.defaultInstance);
    }
  }
}
