package com.google.android.libraries.navigation.internal.ut;

import android.app.Application;

import com.google.android.libraries.navigation.internal.routing2.ab_2;
import com.google.android.libraries.navigation.internal.guidanceres.g_2;
import com.google.android.libraries.navigation.internal.util.o_2;

/** Formats distances in meters into display strings from string resources. */
public final class b_2 {
  // metric formats, in meters and kilometers
  private final c_2 c = new c_2();
  private final c_2 d = new c_2();
  private final c_2 e_3 = new c_2();
  private final c_2 f = new c_2();

  // formats in feet and miles
  private final c_2 g = new c_2();
  private final c_2 h = new c_2();
  private final c_2 i = new c_2();
  private final c_2 j = new c_2();

  // formats in yards and miles
  private final c_2 k = new c_2();
  private final c_2 l = new c_2();
  private final c_2 m = new c_2();
  private final c_2 n = new c_2();

  public final Application a;
  private final com.google.android.libraries.navigation.internal.lq.b_2 b;

  private b_2(Application application,
      com.google.android.libraries.navigation.internal.lq.b_2 settings) {
    this.a = application;
    this.b = settings;
  }

  /**
   * Selects the first metric, feet or yards format list by the ordinal of the given kind; the flag
   * is not used.
   */
  private final c_2 a(ab_2.a_2 verbosity, boolean longRange) {
    int ordinal = verbosity.ordinal();
    // Ordinal 1 selects the feet list g, ordinal 2 the yards list k, and every other ordinal the
    // metric list c.
    return ordinal != 1 ? ordinal != 2 ? c : k : g;
  }

  /**
   * Creates an instance of {@link b_2}.
   *
   * @param application instance of {@link Application} context used to acquire string resources
   * @param settings maps the requested kind to the one used to select the formats
   */
  public static b_2 a(Application application,
      com.google.android.libraries.navigation.internal.lq.b_2 settings) {
    b_2 formats = new b_2(application, settings);
    // The lists must be filled before use; with empty lists every distance logs and returns an
    // empty string.
    formats.a();
    return formats;
  }

  /** Formats the distance with the first format in the list whose upper bound it is below. */
  private static String a(c_2 list, int rawDistanceInMeters,
      String distanceWithUnits) {
    // The first format whose bound exceeds the distance wins, so bounds must rise along each list.
    for (d formatter : list) {
      if (formatter.a(rawDistanceInMeters)) {
        // Localized text is always null here, so each format shows only its fixed number or plain
        // text.
        return formatter.a(rawDistanceInMeters, null);
      }
    }
    // Every filled list ends with an Integer.MAX_VALUE bound, so only a distance of exactly
    // Integer.MAX_VALUE or an empty list reaches here.
    o_2.b("Cannot format distance: %s", rawDistanceInMeters);
    return "";
  }

  /** Formats the given raw distance in meters. */
  public final String a(int rawDistanceMeters, ab_2.a_2 regionType) {
    // The requested kind is mapped through b.a before a list is picked; the true flag does not
    // change the choice.
    return a(a(b.a(regionType), true), rawDistanceMeters, null);
  }

  private final String a(int resId, int arg1, Object arg2, Object translation) {
    // One argument without translation, two with it; a resource expecting more format arguments
    // than given throws when formatted.
    Object[] args = new Object[translation == null ? 1 : 2];
    args[0] = arg2;
    if (translation != null) {
      args[1] = translation;
    }
    // Example: the 145 m format calls this with quantity 100 and args {"100"}, so 100 picks the
    // plural form and its text is shown.
    return a.getResources().getQuantityString(resId, arg1, args);
  }

  /**
   * Fills all format lists. This method is called once for each instance of {@link b_2}. Each
   * format gets an upper bound in meters and the string resource it uses; the four lists of a
   * group use the four variants of each resource.
   */
  private final void a() {
    // metric formats
    c_2[] shortRange = new c_2[] {c, d, e_3, f};
    // Index i pairs each list with the i-th resource variant, so these arrays must keep the same
    // order as the lists.
    int[] meterRes = new int[] {com.google.android.libraries.navigation.internal.fo.e.m,
        com.google.android.libraries.navigation.internal.fo.e.c,
        com.google.android.libraries.navigation.internal.fo.e.h,
        com.google.android.libraries.navigation.internal.fo.e.r};
    int[] kmRes = new int[] {com.google.android.libraries.navigation.internal.fo.e.l,
        com.google.android.libraries.navigation.internal.fo.e.b,
        com.google.android.libraries.navigation.internal.fo.e.g,
        com.google.android.libraries.navigation.internal.fo.e.q};
    int[] kmdRes = new int[] {g_2.H, g_2.x, g_2.C, g_2.U};
    for (int i = 0; i < 4; i++) {
      // Bounds are truncated to whole meters; e.g. 120 m is not below 95 but is below 145, so it
      // shows 100.
      shortRange[i].add(new a_2(this, 95, meterRes[i], 50));
      shortRange[i].add(new a_2(this, 145, meterRes[i], 100));
      shortRange[i].add(new a_2(this, 190, meterRes[i], 150));
      shortRange[i].add(new a_2(this, 280, meterRes[i], 200));
      shortRange[i].add(new a_2(this, 370, meterRes[i], 300));
      shortRange[i].add(new a_2(this, 460, meterRes[i], 400));
      shortRange[i].add(new a_2(this, 550, meterRes[i], 500));
      shortRange[i].add(new a_2(this, 750, meterRes[i], 600));
      shortRange[i].add(new a_2(this, 950, meterRes[i], 800));
      // Distances from 950 to 1299 m go to f_2 with the kilometer resource.
      shortRange[i].add(new f_2(this, 1300, kmRes[i], 1000.0f));
      // From 1300 to 1849 m a plain string with no number is used.
      shortRange[i].add(new a_2(this, 1850, kmdRes[i], null));
      // The Integer.MAX_VALUE bound makes the list accept every distance below it.
      shortRange[i].add(new f_2(this, Integer.MAX_VALUE, kmRes[i], 1000.0f));
    }
    // formats in feet and miles; the bounds are in meters
    c_2[] mediumRange = new c_2[] {g, h, this.i,
        j};
    int[] feetRes = new int[] {com.google.android.libraries.navigation.internal.fo.e.k,
        com.google.android.libraries.navigation.internal.fo.e.a,
        com.google.android.libraries.navigation.internal.fo.e.f,
        com.google.android.libraries.navigation.internal.fo.e.p};
    int[] mileRes = new int[] {com.google.android.libraries.navigation.internal.fo.e.n,
        com.google.android.libraries.navigation.internal.fo.e.d,
        com.google.android.libraries.navigation.internal.fo.e.i,
        com.google.android.libraries.navigation.internal.fo.e.s};
    int[] quarterMileRes = new int[] {g_2.G, g_2.w, g_2.B, g_2.T};
    int[] halfMileRes = new int[] {g_2.F, g_2.v, g_2.A, g_2.S};
    int[] threeQuartersMileRes =
      new int[] {g_2.J, g_2.z, g_2.E, g_2.W};
    int[] oneAndAHalfMileRes = new int[] {g_2.I, g_2.y, g_2.D, g_2.V};
    for (int i = 0; i < 4; i++) {
      // 28.956001f truncates to 28, so 28 m already falls to the next format.
      mediumRange[i].add(new a_2(this, 28.956001f, feetRes[i], 50));
      mediumRange[i].add(new a_2(this, 44.196f, feetRes[i], 100));
      mediumRange[i].add(new a_2(this, 57.912003f, feetRes[i], 150));
      mediumRange[i].add(new a_2(this, 85.344f, feetRes[i], 200));
      mediumRange[i].add(new a_2(this, 112.776f, feetRes[i], 300));
      mediumRange[i].add(new a_2(this, 140.20801f, feetRes[i], 400));
      mediumRange[i].add(new a_2(this, 167.64f, feetRes[i], 500));
      mediumRange[i].add(new a_2(this, 225.552f, feetRes[i], 600));
      mediumRange[i].add(new a_2(this, 289.56f, feetRes[i], 800));
      mediumRange[i].add(new a_2(this, 396.24f, feetRes[i], 1000));
      // These resources get no limit, so they are read as plain strings.
      mediumRange[i].add(
          new a_2(this, 724.2048f, quarterMileRes[i], null));
      mediumRange[i].add(
          new a_2(this, 1126.5408f, halfMileRes[i], null));
      mediumRange[i].add(
          new a_2(this, 1528.8768f, threeQuartersMileRes[i], null));
      // Here f_2 covers 1528 to 2091 m, after truncation of both bounds.
      mediumRange[i].add(
          new f_2(this, 2092.1472f, mileRes[i], 1609.344f));
      mediumRange[i].add(
          new a_2(this, 2896.819f, oneAndAHalfMileRes[i], null));
      mediumRange[i].add(
          new f_2(this, Integer.MAX_VALUE, mileRes[i], 1609.344f));
    }
    // formats in yards and miles; the bounds are in meters
    c_2[] longRange = new c_2[] {k, l, m, n};
    int[] yardRes = new int[] {com.google.android.libraries.navigation.internal.fo.e.o,
        com.google.android.libraries.navigation.internal.fo.e.e,
        com.google.android.libraries.navigation.internal.fo.e.j,
        com.google.android.libraries.navigation.internal.fo.e.t};
    for (int i = 0; i < 4; i++) {
      // From 338 m on, this list reuses the feet list's mile resources and bounds.
      longRange[i].add(new a_2(this, 86.868004f, yardRes[i], 50));
      longRange[i].add(new a_2(this, 132.58801f, yardRes[i], 100));
      longRange[i].add(new a_2(this, 173.73601f, yardRes[i], 150));
      longRange[i].add(new a_2(this, 256.032f, yardRes[i], 200));
      longRange[i].add(new a_2(this, 338.328f, yardRes[i], 300));
      longRange[i].add(
          new a_2(this, 724.2048f, quarterMileRes[i], null));
      longRange[i].add(
          new a_2(this, 1126.5408f, halfMileRes[i], null));
      longRange[i].add(
          new a_2(this, 1528.8768f, threeQuartersMileRes[i], null));
      longRange[i].add(
          new f_2(this, 2092.1472f, mileRes[i], 1609.344f));
      longRange[i].add(
          new a_2(this, 2896.819f, oneAndAHalfMileRes[i], null));
      longRange[i].add(
          new f_2(this, Integer.MAX_VALUE, mileRes[i], 1609.344f));
    }
  }

  /**
   * Lets a_2 reach the private formatter; n selects the plural form and arg1 is the first format
   * argument.
   */
  public static String a(b_2 x, int res, int n, Object arg1,
      Object arg2) {
    return x.a(res, n, arg1, arg2);
  }
}
