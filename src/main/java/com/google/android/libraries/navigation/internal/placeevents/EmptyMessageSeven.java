/*
 * Declares a message type with no declared fields on the ap_2 base, with a nested builder seeded
 * from the shared default. Static initialization builds that default and then passes it to ap_2.a.
 * The method a dispatches on codes 1 to 7, returning fixed values, fresh instances or builders,
 * the default itself, or a cn_2 object that is created once under a class lock and then reused.
 */
package com.google.android.libraries.navigation.internal.placeevents;

public final class EmptyMessageSeven
    extends com.google.android.libraries.navigation.internal.afo.ap_2<
        EmptyMessageSeven, EmptyMessageSeven.EmptyMessageSevenBuilder>
    implements com.google.android.libraries.navigation.internal.afo.cf_2 {

  public static final EmptyMessageSeven defaultInstance = new EmptyMessageSeven();

  static {
    // This runs after defaultInstance is assigned because field initializers and static blocks
    // execute in the order they are written.
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        EmptyMessageSeven.class, defaultInstance);
  }

  private EmptyMessageSeven() {}

  // Operation codes start at 1.
  @Override
  public final Object a(int method, Object arg1) {
    // The case is chosen from the code minus one. Code 5 gives case 4 and a new builder, code 6
    // gives case 5 and the shared default, and code 8 falls to default and throws.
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
        return new EmptyMessageSeven();
      case 4:
        return new EmptyMessageSevenBuilder();
      case 5:
        return defaultInstance;
      case 6:
        {
          com.google.android.libraries.navigation.internal.afo.cn_2<EmptyMessageSeven> p = parser;
          if (p == null) {
            synchronized (EmptyMessageSeven.class) {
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

  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<EmptyMessageSeven>
      parser;

  public static final class EmptyMessageSevenBuilder
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
          EmptyMessageSeven, EmptyMessageSevenBuilder>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public EmptyMessageSevenBuilder() {
      super(EmptyMessageSeven.defaultInstance);
    }
  }
}
