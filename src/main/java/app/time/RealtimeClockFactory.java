/*
 * Provider that builds a new ElapsedRealtimeClock on every get; Holder keeps one shared instance
 * of this provider.
 */
package app.time;

public final class RealtimeClockFactory implements javax.inject.Provider {

  @Override
  public final Object get() {
    return new ElapsedRealtimeClock();
  }

  public static final class Holder {

    public static final RealtimeClockFactory INSTANCE = new RealtimeClockFactory();
  }
}
