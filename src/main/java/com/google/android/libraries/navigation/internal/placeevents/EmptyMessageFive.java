/*
 * Declares a message type with no declared fields, built on the ap_2 base class and paired with a
 * nested builder. Loading the class creates one shared default instance and passes it to ap_2.a.
 * The dispatch method a turns integer codes 1 to 7 into fixed results: the byte 1, null, the
 * result of a table call, a fresh instance, a fresh builder, the shared default, or a cn_2 object
 * that is built once and cached.
 */
package com.google.android.libraries.navigation.internal.placeevents;

public final class EmptyMessageFive
    extends com.google.android.libraries.navigation.internal.afo.ap_2<
        EmptyMessageFive, EmptyMessageFive.EmptyMessageFiveBuilder>
    implements com.google.android.libraries.navigation.internal.afo.cf_2 {

  /**
   * This must stay above the static block. Static initializers run in source order, so moving it
   * below would pass null to ap_2.a.
   */
  public static final EmptyMessageFive defaultInstance = new EmptyMessageFive();

  static {
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        EmptyMessageFive.class, defaultInstance);
  }

  private EmptyMessageFive() {}

  // Operation codes start at 1.
  @Override
  public final Object a(int method, Object arg1) {
    // Subtracting one makes code 1 hit case 0. For example, code 7 lands on case 6 and returns the
    // cached object. Codes 0, negatives and anything above 7 reach default and throw.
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
        return new EmptyMessageFive();
      case 4:
        return new EmptyMessageFiveBuilder();
      case 5:
        return defaultInstance;
      case 6:
        {
          com.google.android.libraries.navigation.internal.afo.cn_2<EmptyMessageFive> p = parser;
          if (p == null) {
            synchronized (EmptyMessageFive.class) {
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

  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<EmptyMessageFive>
      parser;

  public static final class EmptyMessageFiveBuilder
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
          EmptyMessageFive, EmptyMessageFiveBuilder>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public EmptyMessageFiveBuilder() {
      super(EmptyMessageFive.defaultInstance);
    }
  }
}
