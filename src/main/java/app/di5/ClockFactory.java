/*
 * Each get() returns a system clock in the default zone the JVM reports at that moment, so a later
 * zone change is picked up.
 */
package app.di5;

import org.threeten.bp.Clock;

/** The clock the navigation sessions and the subscription timing read: the device's. */
public final class ClockFactory implements dagger.internal.Factory<Clock> {

  public static final class InstanceHolder {
    public static final ClockFactory INSTANCE = new ClockFactory();
  }

  @Override
  public Clock get() {
    return Clock.systemDefaultZone();
  }
}
