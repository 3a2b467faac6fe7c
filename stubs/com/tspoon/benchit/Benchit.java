// Stand-in for com.tspoon.benchit:benchit (not served): named stopwatches whose result is
// written to the log (tag Benchit).
package com.tspoon.benchit;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Benchit {
  private static final Map<String, Long> STARTS = new HashMap<>();

  private Benchit() {}

  public static void begin(String tag) {
    synchronized (STARTS) {
      STARTS.put(tag, SystemClock.elapsedRealtime());
    }
  }

  /** The time since begin(tag), or zero when it was never begun. */
  public static Result end(String tag) {
    Long start;
    synchronized (STARTS) {
      start = STARTS.remove(tag);
    }
    return new Result(tag, start == null ? 0 : SystemClock.elapsedRealtime() - start);
  }

  public static final class Result {
    private final String tag;
    private final long millis;

    Result(String tag, long millis) {
      this.tag = tag;
      this.millis = millis;
    }

    public void log() {
      Log.d("Benchit", tag + ": " + millis + "ms");
    }
  }
}
