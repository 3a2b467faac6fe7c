/*
 * Dagger factory whose get() builds a new DurationConverter on each call; Holder keeps one factory
 * instance.
 */
package app.duration;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory {

  public static final class Holder {
    public static final InstanceProvider INSTANCE = new InstanceProvider();
  }

  @Override
  public final Object get() {
    return new DurationConverter();
  }
}
