/*
 * Tracks the map tier for one map ID (c) and keeps the load registration and the listeners in step
 * with it. The constructor resolves a first tier with e(). b() resolves the tier again; on a
 * change it runs a(int), and otherwise it starts the load for the current tier once. a(int)
 * replaces the dj_2 registration, records the load type, notifies each listener and reports the
 * map ID. a(b_3, String) handles load reports and can drop premium to basic.
 */
package com.google.android.libraries.navigation.internal.acn;

import android.util.Log;

import com.google.android.libraries.navigation.internal.ack.n_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class dy {
  private final String c;
  private final fk_2 b;
  private final ff_2 e;
  private final f_2 f;
  private final bh_2 g;
  private final Executor h;
  private final ds i;
  private final gp_2 j;
  private dj_2 k;
  private final ArrayList<ea_2> d = new ArrayList<>();

  public ec_2 a = ec_2.TIER_UNSPECIFIED;
  /**
   * Stays true until a b() call that sees no tier change starts the load.
   */
  private boolean l = true;

  public dy(
      String mapId,
      fk_2 tierSource,
      ff_2 loadTracker,
      f_2 environment,
      bh_2 contextManager,
      ds statsReporter,
      gp_2 eventLogger) {
    this.c = mapId;
    this.b = tierSource;
    this.e = loadTracker;
    this.f = environment;
    this.g = contextManager;
    this.h = com.google.android.libraries.navigation.internal.ack.z_2.b();
    this.i = statsReporter;
    this.j = eventLogger;
    e();
  }

  /**
   * Basic maps to BASE_MAP_CREATE_DYNAMIC; premium and unspecified both map to PREMIUM_MAP_LOAD.
   */
  private com.google.android.libraries.navigation.internal.agt.a_2.a_3.b_2.b_3 c() {
    if (a == ec_2.TIER_BASIC) {
      return com.google.android.libraries.navigation.internal.agt.a_2.a_3.b_2.b_3.BASE_MAP_CREATE_DYNAMIC;
    }
    return com.google.android.libraries.navigation.internal.agt.a_2.a_3.b_2.b_3.PREMIUM_MAP_LOAD;
  }

  private void d() {
    if (!com.google.android.libraries.navigation.internal.aha.q_2.c()) {
      return;
    }
    if (a == ec_2.TIER_PREMIUM) {
      i.b(c);
    } else {
      i.b("");
    }
  }

  // Falls back to a tier derived from the map ID while no tier is known yet.
  private boolean e() {
    ec_2 newTier = b.a(c);

    // Example: the source answers TIER_UNSPECIFIED and no tier is set yet, so ax.d(c) picks basic
    // or premium. Once a tier is set, an unspecified answer keeps it.
    if (newTier.equals(a) && newTier.equals(ec_2.TIER_UNSPECIFIED)) {
      if (com.google.android.libraries.navigation.internal.aae.ax.d(c)) {
        newTier = ec_2.TIER_BASIC;
      } else {
        newTier = ec_2.TIER_PREMIUM;
      }
    }

    // Returns true only when the stored tier actually changes.
    if (newTier != a && newTier != ec_2.TIER_UNSPECIFIED) {
      a = newTier;
      return true;
    }

    return false;
  }

  public void a(ea_2 listener) {
    d.add(listener);
  }

  public void a(String str) {
    h.execute(
        () -> {
          i.a(str);
        });
  }

  private void b(
      com.google.android.libraries.navigation.internal.agt.a_2.a_3.b_2.b_3 loadType) {
    // The old registration is removed first, so only one dj_2 holds this object.
    if (k != null) {
      k.b(this);
    }
    k =
        dr.a(f, g, loadType, j);
    k.a(this);
  }

  private void a(
      com.google.android.libraries.navigation.internal.agt.a_2.a_3.b_2.b_3 loadType) {
    // Each load type is recorded only once with the tracker.
    if (!e.a(loadType)) {
      e.a(loadType, c);
    }
  }

  public void a(
      com.google.android.libraries.navigation.internal.agt.a_2.a_3.b_2.b_3
          loadType,
      String debugString) {
    // Only a premium load report while premium causes the downgrade; a repeat finds the tier basic
    // and does nothing.
    if (loadType.equals(com.google.android.libraries.navigation.internal.agt.a_2.a_3.b_2.b_3.PREMIUM_MAP_LOAD)
        && a.equals(ec_2.TIER_PREMIUM)) {
      a = ec_2.TIER_BASIC;
      a(ed_2.b);
      n_2.a(Log.INFO, "Out of quota for the Map ID.");
    } else if (loadType.equals(
            com.google.android.libraries.navigation.internal.agt.a_2.a_3.b_2.b_3.BASE_MAP_CREATE_DYNAMIC)
        && a.equals(ec_2.TIER_BASIC)) {
      // In basic tier, a base map report only passes the debug string to the executor.
      a(debugString);
    }
  }

  private void b(ea_2 listener) {
    d.remove(listener);
  }

  public boolean b() {
    if (e()) {
      a(ed_2.a);
      return true;
    }
    if (l) {
      l = false;
      com.google.android.libraries.navigation.internal.agt.a_2.a_3.b_2.b_3 loadType =
          c();
      b(loadType);
      a(loadType);
    }
    return false;
  }

  public void a() {
    if (k != null) {
      k.b(this);
    }
    // Walks a copy because b(ea_2) removes entries from the list.
    for (ea_2 listener : new ArrayList<>(d)) {
      b(listener);
    }
  }

  private void a(int tierEvent) {
    j.a(
        com.google.android.libraries.navigation.internal.add.a_2.a_3.b_2.MAP_TIER_CHANGED);

    // The registration and the load record use the tier already stored in a, so callers set a
    // before calling this.
    com.google.android.libraries.navigation.internal.agt.a_2.a_3.b_2.b_3 loadType =
        c();
    b(loadType);
    a(loadType);

    for (ea_2 listener : d) {
      listener.a(a, tierEvent);
    }

    d();
  }
}
