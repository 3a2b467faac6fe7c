/*
 * Turns location fixes and navigation instruction updates into listener callbacks for speed, speed
 * limit, unit region and route source. Listeners live in j; adding the first one passes the
 * registry and this object to l_2.a, and removing the last calls c.a(this) and resets the tracked
 * limit, route and offset. a(sw.a_2) reports speed. a(uy.m_2) walks from the instruction to its
 * step and the route in P, sending each speed limit whose start offset has just been passed. The
 * fields h, i, d_3 and e carry state between instruction updates so the same notices aren't
 * repeated.
 */
package com.google.android.libraries.navigation.internal.gx;

import com.google.android.libraries.navigation.internal.aae.bi_2;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.routing2.ab_2;
import com.google.android.libraries.navigation.internal.routing2.bt;
import com.google.android.libraries.navigation.internal.aey.u_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.routing3.az;
import com.google.android.libraries.navigation.internal.je.e;

import java.util.List;

public class a_2 {

  private static final d b = d.a("com/google/android/libraries/navigation/internal/gx/a");

  private final e c;
  private final com.google.android.libraries.navigation.internal.ws.b_2<b_2> j;

  private boolean h = false;
  private boolean i = false;
  private int f;
  private u_2 g;
  public com.google.android.libraries.navigation.internal.eo.g_2 a;
  private az d_3;
  private int e;

  /**
   * a(float) gets a speed, or 0 when it can't be told from standing still; a(int, int, units) gets
   * a limit range where -1, -1 means none; a() fires on the first usable instruction; b() fires
   * when speed is unusable.
   */
  public interface b_2 {
    void a(float speedMetersPerSecond);
    void a(int minSpeedLimit, int maxSpeedLimit, ab_2.a_2 units);
    void a();
    void b();
    void a(u_2 source);
    void a(a_3 mapRegion);
  }

  public enum a_3 {
    UNKNOWN,
    STANDARD, // Routes whose regions include neither the US nor Canada.
    NORTH_AMERICA // Routes whose regions include the US or Canada.
  }

  public a_2(e navigatorRegistry) {
    j = new com.google.android.libraries.navigation.internal.ws.b_2<>();
    this.c = com.google.android.libraries.navigation.internal.aae.az.a(navigatorRegistry);
  }

  public final synchronized void b(b_2 listener) {
    int listenersSizeBefore = j.a();
    j.a(listener);
    int listenersSizeAfter = j.a();
    // Only a call that takes the count from above zero to exactly zero resets the state.
    if (listenersSizeBefore > 0 && listenersSizeAfter == 0) {
      c.a(this);
      f = -1;
      d_3 = null;
      e = -1;
    }
  }

  public final synchronized void a(b_2 listener) {
    boolean wasEmpty = j.a() == 0;
    j.a(listener, com.google.android.libraries.navigation.internal.abh.ab_2.INSTANCE);
    if (wasEmpty) {
      l_2.a(c, this);
    }
  }

  public final void a(com.google.android.libraries.navigation.internal.sw.a_2 locAndMatch) {
    final com.google.android.libraries.navigation.internal.eo.g_2 loc =
        (com.google.android.libraries.navigation.internal.eo.g_2) locAndMatch.a();

    if (loc == null) {
      b();
      return;
    }

    if ("gmfc".equals(loc.getProvider())) {
      if (loc.hasSpeed() && loc.hasSpeedAccuracy()) {
        final double speed = Math.abs(loc.getSpeed());
        double speedAccuracy = loc.getSpeedAccuracyMetersPerSecond();
        // A NaN accuracy also passes this test. E.g. speed 3 and accuracy 4 give -1, so 0 is sent;
        // speed 10 and accuracy 2 send 10; accuracy 5 falls through to b().
        if (!(speedAccuracy > 4)) {
          if (speed - speedAccuracy <= 0) {
            j.a(c_2.a);
          } else {
            j.a(ss -> ss.a((float) speed));
          }
          return;
        }
      }
    }

    // Reached for any other provider, or when speed or accuracy is missing or accuracy is above 4.
    b();
  }

  public void a(com.google.android.libraries.navigation.internal.uy.m_2 instructionInfo) {
    if (!instructionInfo.f()) {
      a((ab_2.a_2) null);
      a = null;
      i = false;
      return;
    }

    // i makes a() fire once per run of valid instructions; an invalid one clears i, so the next
    // valid one fires a() again.
    if (!i) {
      a();
      i = true;
    }

    com.google.android.libraries.navigation.internal.ui.a_2 instruction =
        instructionInfo.d().i.c();
    a(instruction.a.f);
    a = instructionInfo.d().a;
    List<String> regionAndLanguage = instruction.a.L;
    boolean isNorthAmerica =
      regionAndLanguage.contains("US") || regionAndLanguage.contains("CA");
    an_2 currentLeg = instruction.a;
    ab_2.a_2 units = currentLeg.D;

    if (!instruction.i) {
      a(units);
      a(isNorthAmerica);
      return;
    }

    if (!currentLeg.F()) {
      if (f != -1) {
        // The source is read here but not acted on.
        u_2 source = instruction.a.f;
      }
      a(units);
      a(isNorthAmerica);
      return;
    }

    az step = instruction.b;
    if (step == null) {
      return;
    }
    az nextRoute = step.P;
    // With no next route the limit is cleared once; h then blocks repeat clears until a route
    // appears again.
    if (nextRoute == null) {
      if (h) {
        return;
      }
      a(units);
      a(isNorthAmerica);
      h = true;
      return;
    }

    h = false;
    int distanceToNextRoute = instruction.d;
    // E.g. step.l 500 and instruction.d 200 give 300.
    int distanceToNextStep = step.l - distanceToNextRoute;

    if (d_3 == null || !d_3.equals(nextRoute)) {
      d_3 = nextRoute;
      e = -1; // It's a different route, so set to -1 for this new route
    }

    // E.g. with e 100 and distanceToNextStep 300, limits starting at 150 and 300 are sent in list
    // order, so listeners end on the later one; limits at 100 or 400 are skipped.
    for (bt.f_2 speedLimit : nextRoute.K) {
      // If the speed limit starts after the last processed offset, and at or before
      // distanceToNextStep, it hasn't been applied before and is in range of its
      // current step, so its speed limit should apply now.
      if (speedLimit.c > e && speedLimit.c <= distanceToNextStep) {
        ab_2.a_2 speedUnits = a(speedLimit, regionAndLanguage);
        if (speedUnits == null) {
          a(units);
          a(isNorthAmerica);
          continue;
        }
        a(speedLimit, speedUnits);
        a(isNorthAmerica);
      }
    }
    // The next update only takes limits starting past this offset, so one already sent on this
    // route isn't sent again while the offset grows.
    e = distanceToNextStep;
  }

  private static ab_2.a_2 a(bt.f_2 speedLimit, List<String> regionAndLanguage) {
    // The segment may have its own information,
    // which we respect if present.
    ab_2.a_2 units;
    bt.f_2.a_2 speedUnits =
      bt.f_2.a_2.a(speedLimit.e);
    if (speedUnits == null) {
      speedUnits = bt.f_2.a_2.UNKNOWN_DISPLAY_UNITS;
    }
    if (speedUnits == bt.f_2.a_2.KILOMETERS_PER_HOUR) {
      units = ab_2.a_2.KILOMETERS;
    } else if (speedUnits == bt.f_2.a_2.MILES_PER_HOUR) {
      units = ab_2.a_2.MILES;
    }
    // If units were not present, we guess based on the route's region.
    else {
      // With several region entries the guess is ambiguous, so null is returned and the caller
      // clears the limit; an empty list reaches the last branch and also returns null.
      if (regionAndLanguage.size() > 1) {
        return null;
      }
      if (regionAndLanguage.contains("US")) {
        units = ab_2.a_2.MILES;
      } else if (regionAndLanguage.contains("AU")
        || regionAndLanguage.contains("BR")
        || regionAndLanguage.contains("CA")) {
        units = ab_2.a_2.KILOMETERS;
      } else {
        // Don't show speed limit, since we don't know what units they are in.
        return null;
      }
    }
    return units;
  }

  private final void a() {
    j.a((bi_2<b_2>) b_2::a);
  }

  private final void b() {
    j.a(b_2::b);
  }

  private final void a(bt.f_2 speedLimit, ab_2.a_2 units) {
    com.google.android.libraries.navigation.internal.aae.az.a(speedLimit);
    int lower = speedLimit.d;
    int upper = speedLimit.f;
    com.google.android.libraries.navigation.internal.aae.az.a(units);
    // f keeps the unconverted lower bound; elsewhere it is only compared with -1.
    f = lower;
    j.a(
        ss -> ss.a(a(lower, units), a(upper, units), units));
  }

  private final void a(ab_2.a_2 units) {
    f = -1;
    j.a(ss -> ss.a(-1, -1, units));
  }

  private final void a(u_2 source) {
    // Compared by reference, so only a different object notifies listeners.
    if (source != g) {
      j.a(new g_2(source));
    }
    g = source;
  }

  private final void a(boolean isNorthAmerica) {
    j.a(
        ss -> ss.a(isNorthAmerica ? a_3.NORTH_AMERICA : a_3.STANDARD));
  }

  /**
   * Zero or negative bounds pass through unchanged. Any units other than KILOMETERS are scaled,
   * e.g. 100 becomes round(62.137) = 62.
   */
  private static int a(final int distance, ab_2.a_2 units) {
    if (distance <= 0) {
      return distance;
    }

    if (units == ab_2.a_2.KILOMETERS) {
      return distance;
    }

    return Math.round(distance * 0.62137f);
  }
}
