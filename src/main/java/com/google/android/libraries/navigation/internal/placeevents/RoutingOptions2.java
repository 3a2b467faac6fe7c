/*
 * Declares a message type on the ap_2 base with int width, int height and a StringMapMessage
 * style, plus a nested RoutingOptionsBuilder. Class loading creates the shared default and
 * registers it with ap_2.a. The dispatch method a maps codes 1 to 7 to constants, a three-entry
 * table call, a fresh instance or builder, the default, or a cn_2 object created once under a
 * class lock and reused.
 */
package com.google.android.libraries.navigation.internal.placeevents;

public final class RoutingOptions2
    extends com.google.android.libraries.navigation.internal.afo.ap_2<
        RoutingOptions2, RoutingOptions2.RoutingOptionsBuilder>
    implements com.google.android.libraries.navigation.internal.afo.cf_2 {

  public static final RoutingOptions2 defaultInstance = new RoutingOptions2();

  static {
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        RoutingOptions2.class, defaultInstance);
  }

  private RoutingOptions2() {}

  // Operation codes start at 1.
  @Override
  public final Object a(int method, Object arg1) {
    // Code 5 gives case 4 and a new RoutingOptionsBuilder, and code 7 gives case 6 and the cached
    // object. Codes outside 1 to 7 throw.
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
                "",
              };
          return a(defaultInstance, "", objects);
        }
      case 3:
        return new RoutingOptions2();
      case 4:
        return new RoutingOptionsBuilder();
      case 5:
        return defaultInstance;
      case 6:
        {
          com.google.android.libraries.navigation.internal.afo.cn_2<RoutingOptions2> p = parser;
          if (p == null) {
            synchronized (RoutingOptions2.class) {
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

  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<RoutingOptions2>
      parser;

  /**
   * This builder's type parameters bind it to RoutingOptions2, and its constructor starts from
   * that class's shared default.
   */
  public static final class RoutingOptionsBuilder
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
          RoutingOptions2, RoutingOptionsBuilder>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public RoutingOptionsBuilder() {
      super(RoutingOptions2.defaultInstance);
    }
  }

  // ---- fields ----
  public int width;

  public int height;

  /**
   * This starts null on every new instance, while width and height start at 0, because nothing
   * here assigns them.
   */
  public StringMapMessage style;
}
