/*
 * Provider that builds a new WallClock on every get; Holder keeps one shared instance of this
 * provider.
 */
package app.time;

public final class ReportingClockFactory implements javax.inject.Provider {

  @Override
  public final Object get() {
    return new WallClock();
  }

  public static final class Holder {

    public static final ReportingClockFactory INSTANCE = new ReportingClockFactory();
  }
}
