/*
 * Declares a message type on the ap_2 base with three public mutable fields, enabled, mode and
 * visible, plus a nested builder. Class loading creates the shared default and registers it with
 * ap_2.a. The dispatch method a maps codes 1 to 7 to constants, a table call, new instances or
 * builders, the default, or a cn_2 object that is created once and cached under a class lock.
 */
package com.google.android.libraries.navigation.internal.placeevents;

public final class FlagsMessage
    extends com.google.android.libraries.navigation.internal.afo.ap_2<
        FlagsMessage, FlagsMessage.FlagsMessageBuilder>
    implements com.google.android.libraries.navigation.internal.afo.cf_2 {

  public static final FlagsMessage defaultInstance = new FlagsMessage();

  static {
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        FlagsMessage.class, defaultInstance);
  }

  private FlagsMessage() {}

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
          // The table passed to a has three entries, the same count as the fields declared at the
          // end of the class.
          Object[] objects =
              new Object[] {
                "",
                "",
                "",
              };
          return a(defaultInstance, "", objects);
        }
      case 3:
        return new FlagsMessage();
      case 4:
        return new FlagsMessageBuilder();
      case 5:
        return defaultInstance;
      case 6:
        {
          com.google.android.libraries.navigation.internal.afo.cn_2<FlagsMessage> p = parser;
          if (p == null) {
            synchronized (FlagsMessage.class) {
              p = parser;
              if (p == null) {
                // The assignment is reached only when the re-read under the lock is still null, so
                // concurrent first calls share one object.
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

  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<FlagsMessage>
      parser;

  public static final class FlagsMessageBuilder
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
          FlagsMessage, FlagsMessageBuilder>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public FlagsMessageBuilder() {
      super(FlagsMessage.defaultInstance);
    }
  }

  // ---- fields ----
  public boolean enabled;

  /**
   * These fields have no accessors here. A new instance, including the shared default, starts with
   * mode 0 and both booleans false, as Java field defaults require.
   */
  public int mode;

  public boolean visible;
}
