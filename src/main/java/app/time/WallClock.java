package app.time;

/**
 * A [Clock] that uses the Unix time, the number of
 * milliseconds since January 1, 1970.
 *
 * @see java.lang.System#currentTimeMillis
 */
public final class WallClock implements Clock {

  @Override
  public final long getTime() {
    // This value can jump if the user or network changes the system time.
    return System.currentTimeMillis();
  }
}
