/*
 * Declares a message type with no declared fields, built on ap_2 with a nested builder. At class
 * load the default instance is created and then passed to ap_2.a. The dispatch method a converts
 * codes 1 to 7 into the byte 1, null, a table call result, a fresh instance, a fresh builder, the
 * default, or a lazily built cn_2 object cached in a static field.
 */
package com.google.android.libraries.navigation.internal.placeevents;

public final class EmptyMessageTwo
    extends com.google.android.libraries.navigation.internal.afo.ap_2<
        EmptyMessageTwo, EmptyMessageTwo.EmptyMessageTwoBuilder>
    implements com.google.android.libraries.navigation.internal.afo.cf_2 {

  public static final EmptyMessageTwo defaultInstance = new EmptyMessageTwo();

  static {
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        EmptyMessageTwo.class, defaultInstance);
  }

  /**
   * The constructor is private, so outside code gets new instances only through code 4 of a. Code
   * 6 returns the shared default instead of a copy.
   */
  private EmptyMessageTwo() {}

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
        return new EmptyMessageTwo();
      case 4:
        return new EmptyMessageTwoBuilder();
      case 5:
        return defaultInstance;
      case 6:
        {
          com.google.android.libraries.navigation.internal.afo.cn_2<EmptyMessageTwo> p = parser;
          if (p == null) {
            synchronized (EmptyMessageTwo.class) {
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

  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<EmptyMessageTwo>
      parser;

  public static final class EmptyMessageTwoBuilder
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
          EmptyMessageTwo, EmptyMessageTwoBuilder>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    /**
     * This reads the outer class's shared default, which forces the outer class to finish
     * initializing before the builder is constructed.
     */
    public EmptyMessageTwoBuilder() {
      super(EmptyMessageTwo.defaultInstance);
    }
  }
}
