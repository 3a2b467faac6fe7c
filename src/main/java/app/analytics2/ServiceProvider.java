/*
 * Dagger factory whose get() builds a new LocalLogTracker on each call; Holder keeps one factory
 * instance.
 */
package app.analytics2;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory {

  public static final class Holder {
    public static final ServiceProvider INSTANCE = new ServiceProvider();
  }

  @Override
  public final Object get() {
    return new LocalLogTracker();
  }
}
