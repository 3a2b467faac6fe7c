/*
 * Declares a message type with no declared fields on the ap_2 base, with a nested builder that
 * starts from the shared default. At class load the default instance is created and then handed to
 * ap_2.a in the static block. All other behaviour is the integer dispatch in a, which maps codes 1
 * to 7 to constant answers, new objects, or a lazily built cn_2 object held in a volatile static
 * field.
 */
package com.google.android.libraries.navigation.internal.placeevents;

public final class EmptyMessageFour
    extends com.google.android.libraries.navigation.internal.afo.ap_2<
        EmptyMessageFour, EmptyMessageFour.EmptyMessageFourBuilder>
    implements com.google.android.libraries.navigation.internal.afo.cf_2 {

  public static final EmptyMessageFour defaultInstance = new EmptyMessageFour();

  static {
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        EmptyMessageFour.class, defaultInstance);
  }

  private EmptyMessageFour() {}

  // Operation codes start at 1.
  @Override
  public final Object a(int method, Object arg1) {
    // Code 4 (case 3) builds a new instance on every call, while code 6 (case 5) always returns
    // the same shared one.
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
        return new EmptyMessageFour();
      case 4:
        return new EmptyMessageFourBuilder();
      case 5:
        return defaultInstance;
      case 6:
        {
          com.google.android.libraries.navigation.internal.afo.cn_2<EmptyMessageFour> p = parser;
          // The volatile field is read once into p. The lock and the second read ensure that only
          // one thread creates the object, and once it is set, later calls skip the lock entirely.
          if (p == null) {
            synchronized (EmptyMessageFour.class) {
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

  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<EmptyMessageFour>
      parser;

  public static final class EmptyMessageFourBuilder
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
          EmptyMessageFour, EmptyMessageFourBuilder>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public EmptyMessageFourBuilder() {
      super(EmptyMessageFour.defaultInstance);
    }
  }
}
