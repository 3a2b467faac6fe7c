package app.duration;

import zi.c_2;

/**
 * Stateless factory: every get call builds a new DurationConverter.
 */
public final class InstanceProvider implements c_2 {

  /**
   * Holds the one shared provider instance.
   */
  public static final class Holder {
    public static final InstanceProvider INSTANCE = new InstanceProvider();
  }

  @Override
  public final Object get() {
    return new DurationConverter();
  }
}
