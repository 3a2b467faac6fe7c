/*
 * Wraps a directions response, pulls its route message into b, and serves read-only views over it.
 * When the request or route is absent, a shared default instance takes its place. The constructor
 * first validates the response through the static a, then builds one bl_2 per entry of b.f and
 * sizes a shape cache to b.m, which e fills on first request. Most accessors substitute a default
 * instance for an absent message and test presence bits of b.b or the metadata's b. Equality and
 * hashing follow the identity of the wrapped response, not its contents.
 */
package com.google.android.libraries.navigation.internal.dd;

import geometry.PolylineDecoder;
import geometry.Shape;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.routing2.cg_2;
import com.google.android.libraries.navigation.internal.routing2.cr;
import com.google.android.libraries.navigation.internal.routing2.cv;
import com.google.android.libraries.navigation.internal.routing2.dd_2;
import com.google.android.libraries.navigation.internal.routing2.di_2;
import com.google.android.libraries.navigation.internal.navconfig2.ff_2;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class u_2 {

  public final ff_2.k a;

  public final String c;

  public final ff_2.b_2 b;

  private final Shape[] e_3;

  private final bl_2[] d_3;

  public u_2(ff_2.k response) {
    // Each call makes a new random route id, so two wrappers of one response still compare equal,
    // because equality ignores c.
    this(response, UUID.randomUUID().toString());
  }

  public u_2(ff_2.k response, String routeId) {
    this.a = a(response);
    ff_2.d request = response.c;
    // With no request, the default request's c is read; a null route then falls back to
    // ff_2.b_2.a, so b holds the default route rather than null.
    ff_2.b_2 route = (request == null ? ff_2.d.a : request).c;
    this.b = route == null ? ff_2.b_2.a : route;
    // One cache slot per entry of b.m; slots stay null until e decodes them.
    this.e_3 = new Shape[b.m.size()];
    int steps = b.f.size();
    bl_2[] legs = new bl_2[steps];
    for (int i = 0; i < steps; i++) {
      // Every leg gets the same offline flag, computed again from the response on each pass.
      legs[i] = new bl_2(b.f.get(i), b(response));
    }
    this.d_3 = legs;

    // A null id is replaced by a fresh random UUID string.
    this.c = routeId == null ? UUID.randomUUID().toString() : routeId;
    // The built list is not kept.
    a(b);
  }

  public final com.google.android.libraries.navigation.internal.aep.u_2.g_2 c(int num) {
    return b.r.get(num);
  }

  public final cv j() {
    cv details = b.q;
    return details == null ? cv.a : details;
  }

  public final cg_2 i() {
    cg_2 options = b.v;
    return options == null ? cg_2.a : options;
  }

  public final com.google.android.libraries.navigation.internal.aei.a_2 f() {
    com.google.android.libraries.navigation.internal.aei.a_2 value = b.p;
    return value == null ? com.google.android.libraries.navigation.internal.aei.a_2.a : value;
  }

  public final int e() {
    return b.c.size();
  }

  public final int a() {
    return b.d_3.size();
  }

  public final int c() {
    return b.h;
  }

  public final di_2 d(int num) {
    return b.c.get(num);
  }

  public final ff_2.b_2.b_3 k() {
    ff_2.b_2.b_3 settings = b.w;
    return settings == null ? ff_2.b_2.b_3.a : settings;
  }

  public final bl_2 a(int num) {
    // Out-of-range indices, including negatives, give null, unlike d(int), which passes its index
    // straight to the list.
    return (num >= 0 && d_3.length > num) ? d_3[num] : null;
  }

  public final int d() {
    return b.f.size();
  }

  /**
   * Scans legs in order and returns the index of the first whose p flag is set; e.g. flags false,
   * true, true give 1, and no set flag gives -1.
   */
  public final int b() {
    for (int i = 0; i < b.f.size(); i++) {
      if (b.f.get(i).p) {
        return i;
      }
    }
    return -1;
  }

  public final com.google.android.libraries.navigation.internal.aep.u_2.f_2 b(int num) {
    return b.s.get(num);
  }

  public final com.google.android.libraries.navigation.internal.aep.u_2.f_2 h() {
    // Bit 0x4000 of b.b gates t; when it is clear, or t falls outside b.s, null is returned
    // instead of an entry.
    if ((b.b & 0x4000) == 0) {
      return null;
    }

    int selected = b.t;
    if (selected < 0 || selected >= b.s.size()) {
      return null;
    }

    return b.s.get(selected);
  }

  public final List<dd_2> p() {
    return b.d_3;
  }

  public final ff_2.d l() {
    ff_2.d request = a.c;
    return request == null ? ff_2.d.a : request;
  }

  public final byte[] z() {
    return b.u.j();
  }

  /**
   * Only when bit 0x100 of the step's b is set is l used as a path index; the shape comes from the
   * lazy cache in e, which gives null for an index past b.m.
   */
  public final Shape b(bl_2 leg) {
    cr step = leg.a;
    if ((step.b & 0x100) != 0) {
      return e(step.l);
    }

    return null;
  }

  /**
   * Returns 0 both when bit 0x100 is clear and when l is at or past the size of b.m, so these
   * cases look the same as a stored 0.
   */
  public final int a(bl_2 leg) {
    cr step = leg.a;
    if ((step.b & 0x100) == 0) {
      return 0;
    }

    if (step.l >= b.m.size()) {
      return 0;
    }

    return b.m.get(leg.a.l).e;
  }

  /**
   * A source number with no matching constant maps to UNKNOWN_DIRECTIONS_SOURCE_ENUM, so only an
   * explicit OFFLINE gives true.
   */
  public static boolean b(ff_2.k response) {
    ff_2.k.b_2 source = ff_2.k.b_2.a(response.e);
    return (source == null ? ff_2.k.b_2.UNKNOWN_DIRECTIONS_SOURCE_ENUM : source)
        == ff_2.k.b_2.OFFLINE;
  }

  /**
   * An unrecognized status number reads as SUCCESS, which y then also reports as success.
   */
  public final com.google.android.libraries.navigation.internal.aep.u_2.d g() {
    com.google.android.libraries.navigation.internal.aep.u_2.d status =
        com.google.android.libraries.navigation.internal.aep.u_2.d.a(b.i);
    return status == null
        ? com.google.android.libraries.navigation.internal.aep.u_2.d.SUCCESS
        : status;
  }

  public final boolean q() {
    return (l().b & 0x10) != 0;
  }

  public final String n() {
    return l().g;
  }

  public final String o() {
    ff_2.i_2 metadata = a.f;
    return (metadata == null ? ff_2.i_2.a : metadata).d;
  }

  /**
   * r tests bit 2 and v tests bit 4 of the metadata's b, with the default metadata used when a.f
   * is absent.
   */
  public final boolean r() {
    ff_2.i_2 metadata = a.f;
    return ((metadata == null ? ff_2.i_2.a : metadata).b & 2) != 0;
  }

  public final Long m() {
    ff_2.i_2 metadata = a.f;
    return (metadata == null ? ff_2.i_2.a : metadata).e;
  }

  /**
   * s, t, u, w and x each test one bit of the route's b: 0x100000, 0x8000, 2, 0x20 and 0x40000
   * respectively.
   */
  public final boolean s() {
    return (b.b & 0x100000) != 0;
  }

  public final boolean t() {
    return (b.b & 0x8000) != 0;
  }

  public final boolean u() {
    return (b.b & 2) != 0;
  }

  public final boolean v() {
    ff_2.i_2 metadata = a.f;
    return ((metadata == null ? ff_2.i_2.a : metadata).b & 4) != 0;
  }

  public final boolean w() {
    return (b.b & 0x20) != 0;
  }

  public final boolean x() {
    return (b.b & 0x40000) != 0;
  }

  public final boolean y() {
    return g() == com.google.android.libraries.navigation.internal.aep.u_2.d.SUCCESS;
  }

  /**
   * Equal only when both wrap the very same response object; content-equal copies of a response do
   * not match, and route ids play no part.
   */
  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof u_2)) {
      return false;
    }
    u_2 other = (u_2) obj;
    return a == other.a;
  }

  @Override
  public final int hashCode() {
    // Matches equals by hashing the identity of the response, not its contents.
    return System.identityHashCode(a);
  }

  /**
   * Hands the response, its bit 1, and the request's bit 1 to the az checks, then returns the same
   * object; the constructor runs this before reading anything else.
   */
  public static ff_2.k a(ff_2.k directions) {
    az.a(directions);
    az.b((directions.b & 1) != 0);
    ff_2.d request = directions.c;
    az.b(((request == null ? ff_2.d.a : request).b & 1) != 0);
    return directions;
  }

  /**
   * Decodes path num at most once; later calls return the cached Shape, and an index at or past
   * the cache length gives null.
   */
  private final Shape e(int num) {
    Shape[] shapes = this.e_3;
    if (num >= shapes.length) {
      return null;
    }

    if (shapes[num] == null) {
      ff_2.a_2 path = b.m.get(num);

      Shape shape =
          Shape.DEFAULT;

      // Uses the shorter of the two delta lists, so unmatched trailing deltas are dropped; e.g.
      // sizes 5 and 4 give 4 points and an 8-int array.
      int points = Math.min(path.c.size(), path.d.size());

      int[] encodedPoints = new int[points * 2];
      z_2 point = new z_2();
      int sum0 = 0;
      int sum1 = 0;
      // The path stores deltas; accumulate them into absolute coordinates.
      for (int i = 0; i < points; i++) {
        // The first coordinate adds plainly, the second through PolylineDecoder.addWrapped; e.g.
        // first deltas 10, 5, -3 give running values 10, 15, 12.
        sum0 += path.c.b(i);

        sum1 = PolylineDecoder.addWrapped(sum1, path.d.b(i));

        point.b0(sum0, sum1);
        // Points are interleaved: point i fills slots 2i and 2i+1 with the converted u0 and v0.
        encodedPoints[i << 1] = point.u0;
        encodedPoints[(i << 1) + 1] = point.v0;
      }

      shapes[num] = new Shape(encodedPoints, 0, 0, 0);
    }

    return this.e_3[num];
  }

  /**
   * Builds one entry per element of route.k; only BUSYNESS paths get extra data, looked up in
   * route.l by their position, and an unrecognized kind is treated as UNKNOWN and so gets null.
   */
  private static dq<com.google.android.libraries.navigation.internal.ck.g_2> a(ff_2.b_2 route) {
    dq.b_2 builder = dq.g();
    for (int i = 0; i < route.k.size(); i++) {
      com.google.android.libraries.navigation.internal.aep.aw path = route.k.get(i);
      com.google.android.libraries.navigation.internal.aep.aw.k kind =
          com.google.android.libraries.navigation.internal.aep.aw.k.a(path.g);
      if (kind == null) {
        kind = com.google.android.libraries.navigation.internal.aep.aw.k.UNKNOWN;
      }
      ff_2.f_2 stopInfo =
          kind == com.google.android.libraries.navigation.internal.aep.aw.k.BUSYNESS
              ? (ff_2.f_2) Collections.unmodifiableMap(route.l).get(Integer.valueOf(i))
              : null;
      builder.a(com.google.android.libraries.navigation.internal.ck.g_2.a(path, stopInfo));
    }
    return (dq) builder.a();
  }
}
