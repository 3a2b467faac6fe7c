/*
 * Declares a message type with no declared fields, extending ap_2 and holding a nested builder. It
 * creates one shared default instance at class load and registers it through ap_2.a. The dispatch
 * method a maps codes 1 to 7 to the byte 1, null, a table call, a fresh instance or builder, the
 * default, or a cn_2 object that is built lazily and cached in the volatile parser field.
 */
package com.google.android.libraries.navigation.internal.placeevents;

public final class EmptyMessageSix
    extends com.google.android.libraries.navigation.internal.afo.ap_2<
        EmptyMessageSix, EmptyMessageSix.EmptyMessageSixBuilder>
    implements com.google.android.libraries.navigation.internal.afo.cf_2 {

  public static final EmptyMessageSix defaultInstance = new EmptyMessageSix();

  static {
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        EmptyMessageSix.class, defaultInstance);
  }

  private EmptyMessageSix() {}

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
        return new EmptyMessageSix();
      case 4:
        return new EmptyMessageSixBuilder();
      case 5:
        return defaultInstance;
      case 6:
        {
          com.google.android.libraries.navigation.internal.afo.cn_2<EmptyMessageSix> p = parser;
          // Double-checked locking happens here: the unlocked check keeps later calls cheap, and
          // the re-read inside the lock stops two racing threads from each creating an object.
          if (p == null) {
            synchronized (EmptyMessageSix.class) {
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

  /**
   * The field is volatile so that a thread seeing a non-null value also sees the object fully
   * built. It stays null until code 7 first asks for it.
   */
  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<EmptyMessageSix>
      parser;

  public static final class EmptyMessageSixBuilder
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
          EmptyMessageSix, EmptyMessageSixBuilder>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public EmptyMessageSixBuilder() {
      super(EmptyMessageSix.defaultInstance);
    }
  }
}
