package app.sms;

/** Holder whose static initializer also touches its class loader. */
public final class Defaults {
  public static final int flags;

  static {
    flags = 0;

    Defaults.class.getClassLoader();
  }
}
