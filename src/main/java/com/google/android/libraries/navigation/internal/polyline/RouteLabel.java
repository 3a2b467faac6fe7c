/*
 * Holds two int fields and a String c that starts empty rather than null, and routes the creation
 * of instances, builders and its parser through the numbered dispatcher a(int, Object). The static
 * block hands the class and DEFAULT_INSTANCE to ap_2.a during class initialization.
 */
package com.google.android.libraries.navigation.internal.polyline;

public final class RouteLabel extends com.google.android.libraries.navigation.internal.afo.ap_2<
    RouteLabel,
    RouteLabel.Builder>
    implements com.google.android.libraries.navigation.internal.afo.cf_2 {
  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<RouteLabel> PARSER;
  public static final RouteLabel DEFAULT_INSTANCE = new RouteLabel();
  public int b;
  public int d;
  /**
   * Starting at "" means a fresh or default instance reads c as empty, not null.
   */
  public String c = "";

  static {
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        RouteLabel.class, DEFAULT_INSTANCE);
  }

  private RouteLabel() {}

  // Handles the base message class's numbered operations (selector is 1-based).
  @java.lang.Override
  public final Object a(int method, Object arg) {
    // Subtracting one turns selectors 1 to 7 into cases 0 to 6; anything else throws
    // UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        // The argument is ignored and nothing is stored.
        return null;
      case 2: {
          Object[] objects = {"", "", ""};
          return com.google.android.libraries.navigation.internal.afo.ap_2.a(DEFAULT_INSTANCE,
              "", objects);
      }
      case 3:
        return new RouteLabel();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Reads the volatile field once into a local, then checks again under the class lock, so
        // only one parser is ever assigned.
        com.google.android.libraries.navigation.internal.afo.cn_2<RouteLabel> parser = PARSER;
        if (parser == null) {
          synchronized (RouteLabel.class) {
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

  public static final class Builder extends
      com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
          RouteLabel, RouteLabel.Builder>
      implements
      com.google.android.libraries.navigation.internal.afo.cf_2 {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
