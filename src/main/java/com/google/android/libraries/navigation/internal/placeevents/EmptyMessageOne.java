/*
 * Declares a message type with no declared fields, extending ap_2 and carrying a nested builder.
 * The class creates its shared default instance first and then registers it through ap_2.a while
 * initializing. Callers use the dispatch method a with codes 1 to 7 to get the byte 1, null, a
 * table result, a new instance or builder, the default, or a cn_2 object created on first request.
 */
package com.google.android.libraries.navigation.internal.placeevents;

public final class EmptyMessageOne
    extends com.google.android.libraries.navigation.internal.afo.ap_2<
        EmptyMessageOne, EmptyMessageOne.EmptyMessageOneBuilder>
    implements com.google.android.libraries.navigation.internal.afo.cf_2 {

  public static final EmptyMessageOne defaultInstance = new EmptyMessageOne();

  static {
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        EmptyMessageOne.class, defaultInstance);
  }

  /**
   * The constructor is private, so outside this class new instances are obtained only through code
   * 4 of a.
   */
  private EmptyMessageOne() {}

  // Operation codes start at 1.
  @Override
  public final Object a(int method, Object arg1) {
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
        return new EmptyMessageOne();
      case 4:
        return new EmptyMessageOneBuilder();
      case 5:
        return defaultInstance;
      case 6:
        {
          com.google.android.libraries.navigation.internal.afo.cn_2<EmptyMessageOne> p = parser;
          if (p == null) {
            synchronized (EmptyMessageOne.class) {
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

  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<EmptyMessageOne>
      parser;

  public static final class EmptyMessageOneBuilder
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
          EmptyMessageOne, EmptyMessageOneBuilder>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    /**
     * Reading the outer class's default instance here makes the outer class initialize first, so
     * the builder always starts from that shared object.
     */
    public EmptyMessageOneBuilder() {
      super(EmptyMessageOne.defaultInstance);
    }
  }
}
