/*
 * Holds one stored directions result: a route wrapper, waypoint and extra lists, option messages
 * wrapped in b_2, long and int values, and flags, all set once through the nested builder a_2.
 * Java serialization writes the default fields and then the route's response message; reading
 * rebuilds the transient route wrapper from those bytes. Per-leg an_2 descriptions are built
 * lazily from the route and cached in the transient g under the object's lock. b resolves a travel
 * mode from the selected step, the route options and the per-leg modes in turn.
 */
package com.google.android.libraries.navigation.internal.dd;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.routing2.cc_2;
import com.google.android.libraries.navigation.internal.routing2.cp_2;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.message.cn_2;
import com.google.android.libraries.navigation.internal.navconfig2.ff_2;
import com.google.android.libraries.navigation.internal.ld.d;
import com.google.android.libraries.navigation.internal.proto.b_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;

public class w_2 implements Serializable {
  public static final long serialVersionUID = 451564227077576556L;

  /**
   * Modes b may return from per-leg data; any other leg-0 result falls back to h.
   */
  private static final em_2<com.google.android.libraries.navigation.internal.aey.u_2> f =
      em_2.a(
          com.google.android.libraries.navigation.internal.aey.u_2.DRIVE,
          com.google.android.libraries.navigation.internal.aey.u_2.BICYCLE,
          com.google.android.libraries.navigation.internal.aey.u_2.WALK,
          com.google.android.libraries.navigation.internal.aey.u_2.TRANSIT,
          com.google.android.libraries.navigation.internal.aey.u_2.TAXI,
          com.google.android.libraries.navigation.internal.aey.u_2.TWO_WHEELER,
          new com.google.android.libraries.navigation.internal.aey.u_2[0]);

  public final int d_3;

  /**
   * Transient: rebuilt in readObject from the serialized response.
   */
  public transient u_2 a;

  public final long c;

  private final long m;

  private final dq<bn_2> i;

  public final dq<bm_2> b;

  private final b_2<ff_2.g_2> j;

  private final b_2<com.google.android.libraries.navigation.internal.ags.as.a_2> k_2;

  private final com.google.android.libraries.navigation.internal.aey.u_2 h;

  private final b_2<ff_2.j_2> l;

  private final boolean n;

  public final boolean e;

  /**
   * Lazily filled by a(Context); being transient, it is null again after deserialization until
   * first use.
   */
  private transient dq<an_2> g;

  public w_2(a_2 builder) {
    // Builder values a, b and c go through az.a; d, e and f have fallbacks when null, while h and
    // the primitives are copied as given.
    a = az.a(builder.a);
    h = az.a(builder.b);
    b = dq.a(az.a(builder.c));
    i =
        builder.d != null
            ? dq.a(builder.d)
            : dq.h();
    j =
        builder.e == null
            ? b_2.a(ff_2.g_2.a)
            : builder.e;
    k_2 =
        builder.f == null
            ? b_2.a(com.google.android.libraries.navigation.internal.ags.as.a_2.a)
            : builder.f;
    c = builder.g;
    l = builder.h;
    m = builder.i;
    d_3 = builder.j;
    e = builder.k;
    n = builder.l;
  }

  /**
   * The one-argument u_2 constructor assigns a new random route id, so the id held before
   * serialization is not restored.
   */
  private static u_2 a(InputStream stream) throws IOException {
    return new u_2(ap_2.a(ff_2.k.a, stream));
  }

  /**
   * Must read in the order writeObject wrote: default fields first, then the response message.
   */
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
    a = a(stream);
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    stream.defaultWriteObject();
    a(stream, a);
  }

  private final a_2 g() {
    return new a_2(this);
  }

  /**
   * Copies every field into a fresh builder, swaps in route and builds a new item; the original is
   * left as it was, and the copy builds its own descriptions.
   */
  public final w_2 a(u_2 route) {
    a_2 builder = g();
    builder.a = route;
    return builder.a();
  }

  /**
   * True when there are at least three waypoints; e.g. two gives false.
   */
  public final boolean f() {
    return b.size() > 2;
  }

  /**
   * Returns the entry at index 1, so at least two waypoints must be present.
   */
  public final bm_2 a() {
    return b.get(1);
  }

  /**
   * c, d and e unwrap their b_2 holders the same way, handing over the default instance and a
   * value derived from it.
   */
  public final com.google.android.libraries.navigation.internal.ags.as.a_2 c() {
    b_2<com.google.android.libraries.navigation.internal.ags.as.a_2> filter = this.k_2;
    com.google.android.libraries.navigation.internal.ags.as.a_2 defaultValue =
        com.google.android.libraries.navigation.internal.ags.as.a_2.a;
    return filter.a((cn_2) defaultValue.a(ap_2.g_2.g, null), defaultValue);
  }

  public final ff_2.g_2 d() {
    b_2<ff_2.g_2> options = j;
    ff_2.g_2 defaultValue = ff_2.g_2.a;
    return options.a((cn_2) defaultValue.a(ap_2.g_2.g, null), defaultValue);
  }

  public final ff_2.j_2 e() {
    b_2<ff_2.j_2> traffic = this.l;
    // l is null when the builder's h was never set, and then there is nothing to unwrap.
    if (traffic == null) {
      return null;
    }
    ff_2.j_2 defaultValue = ff_2.j_2.a;
    return traffic.a((cn_2) defaultValue.a(ap_2.g_2.g, null), defaultValue);
  }

  /**
   * Resolves in three stages: a mode on the selected step wins; otherwise a non-UNIFORM style in
   * the route options returns h; otherwise leg 0's mode is used, upgraded from WALK to TRANSIT if
   * a later leg is TRANSIT, and kept only if it is in f.
   */
  public final com.google.android.libraries.navigation.internal.aey.u_2 b() {
    u_2 route = a;
    // Starts at 1 because leg 0 already gave selected.
    int i = 1;

    if (route != null) {
      com.google.android.libraries.navigation.internal.aep.u_2.f_2 step = route.h();
      if (step != null) {
        com.google.android.libraries.navigation.internal.aep.u_2.f_2.a_2 start = step.c;
        // Prefer the travel mode stored on the selected step.
        if (((start == null
                    ? com.google.android.libraries.navigation.internal.aep.u_2.f_2.a_2.a
                    : start).b
                & 1)
            != 0) {
          com.google.android.libraries.navigation.internal.aey.u_2 mode =
              com.google.android.libraries.navigation.internal.aey.u_2.a(
                  (start == null
                          ? com.google.android.libraries.navigation.internal.aep.u_2.f_2.a_2.a
                          : start)
                      .c);
          return mode == null
              ? com.google.android.libraries.navigation.internal.aey.u_2.DRIVE
              : mode;
        }
      }
    }

    // A missing or unknown style reads as BLENDED, which returns h.
    cp_2 options = d().f;
    cp_2.c_2 style = cp_2.c_2.a((options == null ? cp_2.a : options).d);
    if ((style == null ? cp_2.c_2.BLENDED : style) != cp_2.c_2.UNIFORM) {
      return h;
    }

    // Example: leg modes WALK, WALK, TRANSIT give TRANSIT at i = 2; WALK, WALK stays WALK; a null
    // route gives null here and then h.
    com.google.android.libraries.navigation.internal.aey.u_2 selected = a(0);

    if (selected == com.google.android.libraries.navigation.internal.aey.u_2.WALK) {
      for (; i < a.d(); i++) {
        com.google.android.libraries.navigation.internal.aey.u_2 mode = a(i);
        if (mode == com.google.android.libraries.navigation.internal.aey.u_2.TRANSIT) {
          selected = com.google.android.libraries.navigation.internal.aey.u_2.TRANSIT;
          break;
        }
      }
    }

    return selected != null && f.contains(selected) ? selected : h;
  }

  /**
   * Reads leg num's mode from its step options; an unrecognized number becomes DRIVE, while a null
   * route or num at or past the leg count gives null.
   */
  private final com.google.android.libraries.navigation.internal.aey.u_2 a(int num) {
    u_2 route = a;
    if (route != null && num < route.d()) {
      cc_2 options = a.a(num).a.h;
      com.google.android.libraries.navigation.internal.aey.u_2 mode =
          com.google.android.libraries.navigation.internal.aey.u_2.a(
              (options == null ? cc_2.a : options).c);
      return mode == null ? com.google.android.libraries.navigation.internal.aey.u_2.DRIVE : mode;
    }
    return null;
  }

  /**
   * Searches by the item's b rather than by position, since the cached list skips legs whose
   * description came back null.
   */
  public final an_2 a(int id, Context context) {
    for (an_2 item : a(context)) {
      if (item.b == id) {
        return item;
      }
    }
    return null;
  }

  private final an_2 b(int num, Context context) {
    az.a(num >= 0);
    az.a(num < a.d());

    u_2 route = a;
    if (route == null) {
      return null;
    }
    // c is passed as the third argument only when e is set; otherwise 0.
    long at = e ? c : 0L;

    an_2 result = null;
    // Building runs inside the scope returned by d.a, which try-with-resources closes even if
    // building throws.
    try (com.google.android.libraries.navigation.internal.ld.e ignored =
        d.a("DirectionsStorageItem.createRouteDescription()")) {
      an_2.a_2 itemBuilder =
          an_2.a(
              a,
              c,
              at,
              num,
              context,
              null,
              b,
              this.i,
              false,
              d());
      // A null builder from an_2.a leaves result null, so that leg is left out of the list.
      if (itemBuilder != null) {
        itemBuilder.M = n;
        result = itemBuilder.a();
      }
    }

    return result;
  }

  /**
   * Synchronized so concurrent callers build the list once; the Context of the first call fixes
   * the cached descriptions for later calls with other contexts.
   */
  public final synchronized List<an_2> a(Context context) {
    if (g == null) {
      int steps = a.d();
      dq.b_2 builder = dq.g();
      for (int i = 0; i < steps; i++) {
        an_2 item = b(i, context);
        if (item != null) {
          builder.a(item);
        }
      }
      g = (dq) builder.a();
    }
    return g;
  }

  /**
   * Writes the wrapped response message, which readObject reads back through a(InputStream).
   */
  private static void a(OutputStream stream, u_2 route) throws IOException {
    route.a.a(stream);
  }

  /**
   * Static accessors for private fields, used by the copying builder constructor.
   */
  public static int a(w_2 item) {
    return item.d_3;
  }

  public static long b(w_2 item) {
    return item.c;
  }

  public static long c(w_2 item) {
    return item.m;
  }

  public static u_2 d(w_2 item) {
    return item.a;
  }

  public static b_2 e(w_2 item) {
    return item.k_2;
  }

  public static b_2 f(w_2 item) {
    return item.l;
  }

  public static b_2 g(w_2 item) {
    return item.j;
  }

  public static dq h(w_2 item) {
    return item.i;
  }

  public static dq i(w_2 item) {
    return item.b;
  }

  public static com.google.android.libraries.navigation.internal.aey.u_2 j(w_2 item) {
    return item.h;
  }

  public static boolean k(w_2 item) {
    return item.n;
  }

  public static boolean l(w_2 item) {
    return item.e;
  }

  /**
   * Mutable builder; c and d start as dq.h() and k and l as false, with other fields at Java
   * defaults until set.
   */
  public static final class a_2 {

    public u_2 a;

    public com.google.android.libraries.navigation.internal.aey.u_2 b;

    public dq<bm_2> c = dq.h();

    public dq<bn_2> d = dq.h();

    public b_2<ff_2.g_2> e;

    public b_2<com.google.android.libraries.navigation.internal.ags.as.a_2> f;

    public long g;

    public b_2<ff_2.j_2> h;

    public long i;

    public int j;

    public boolean k = false;

    public boolean l = false;

    public a_2() {
    }

    /**
     * Option setters wrap the message in b_2; the traffic setter uses b_2.b while the others use
     * b_2.a.
     */
    public final a_2 a(com.google.android.libraries.navigation.internal.ags.as.a_2 transitFilter) {
      this.f = b_2.a(transitFilter);
      return this;
    }

    public final a_2 a(ff_2.j_2 trafficInfo) {
      this.h = b_2.b(trafficInfo);
      return this;
    }

    public final a_2 a(ff_2.g_2 routeOptions) {
      this.e = b_2.a(routeOptions);
      return this;
    }

    /**
     * If bt.a throws for this size, c keeps its previous list.
     */
    public final a_2 a(dq<bm_2> waypoints) {
      bt.a(waypoints.size());
      this.c = waypoints;
      return this;
    }

    /**
     * Varargs are copied via dq.b and then go through the same bt.a call.
     */
    public final a_2 a(bm_2... waypoints) {
      return a(dq.b(waypoints));
    }

    public final w_2 a() {
      return new w_2(this);
    }

    /**
     * Copies all twelve fields of an existing item; the lazy description cache g is not copied.
     */
    public a_2(w_2 item) {
      this.a = w_2.d(item);
      this.b = w_2.j(item);
      this.c = w_2.i(item);
      this.d = w_2.h(item);
      this.e = w_2.g(item);
      this.f = w_2.e(item);
      this.g = w_2.b(item);
      this.h = w_2.f(item);
      this.i = w_2.c(item);
      this.j = w_2.a(item);
      this.k = w_2.l(item);
      this.l = w_2.k(item);
    }
  }
}
