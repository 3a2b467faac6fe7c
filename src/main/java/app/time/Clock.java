/*
 * A single-method interface, so a lambda or a fixed value can supply the time.
 */
package app.time;

/**
 * A source of the current time in milliseconds; each implementation says which time it counts.
 */
public interface Clock {
  long getTime();
}
