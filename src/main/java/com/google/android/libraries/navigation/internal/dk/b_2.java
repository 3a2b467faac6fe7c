/*
 * Holds an immutable set of route-preview display options and a nested abstract builder, with
 * accessors and setters implemented by concrete subclasses such as the package's c_2 builder
 * created in S(). S() returns a builder with every field preset, and the builder's l() derives
 * three lists (waypoint labels, per-segment label items and highlight points) from fields already
 * set before calling f() to build. T() goes back through a builder so those derived lists are
 * recomputed rather than carried over.
 */
package com.google.android.libraries.navigation.internal.dk;

import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aae.cj_2;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.fc_2;
import com.google.android.libraries.navigation.internal.aai.x_2;
import com.google.android.libraries.navigation.internal.clientinfo.ai_2;
import com.google.android.libraries.navigation.internal.places.ae_2;
import com.google.android.libraries.navigation.internal.routing2.cl_2;
import com.google.android.libraries.navigation.internal.routing2.de_2;
import com.google.android.libraries.navigation.internal.aey.u_2;
import com.google.android.libraries.navigation.internal.routing3.ah_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.routing3.ar;
import com.google.android.libraries.navigation.internal.routing3.az;
import com.google.android.libraries.navigation.internal.routing3.bc_2;
import com.google.android.libraries.navigation.internal.routing3.bl_2;
import com.google.android.libraries.navigation.internal.routing3.bm_2;
import com.google.android.libraries.navigation.internal.routing3.bs;
import com.google.android.libraries.navigation.internal.callout.i_2;
import com.google.android.libraries.navigation.internal.callout.j_2;
import com.google.android.libraries.navigation.internal.qz.k;
import com.google.android.libraries.navigation.internal.qz.q_2;

public abstract class b_2 {

  public static final com.google.android.libraries.navigation.internal.aai.d a =
      com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/dk/b");

  public abstract boolean A();

  public abstract boolean B();

  public abstract boolean C();

  public abstract boolean D();

  public abstract boolean E();

  public abstract boolean F();

  public abstract boolean G();

  public abstract boolean H();

  public abstract boolean I();

  public abstract boolean J();

  public abstract boolean K();

  public abstract boolean L();

  public abstract boolean M();

  public abstract boolean N();

  public abstract boolean O();

  public abstract boolean P();

  /**
   * Calls a() on the container from m(); the builder's a(j_2) overload stores a container made by
   * cj_2.a from one value, so the two agree.
   */
  public final j_2 Q() {
    return m().a();
  }

  /**
   * Same pattern for n(); S() presets that container with cj_2.a(i_2.TIME).
   */
  public final i_2 R() {
    return n().a();
  }

  public abstract int a();

  public abstract int b();

  public abstract int c();

  public abstract com.google.android.libraries.navigation.internal.db.c_2 d();

  public abstract ar e();

  public abstract az f();

  public abstract bm_2 g();

  public abstract b_3 h();

  public abstract a_2 i();

  public abstract c_2 j();

  public abstract q_2 k();

  public abstract at<Integer> l();

  public abstract cg_2<j_2> m();

  public abstract cg_2<i_2> n();

  public abstract dq<bs> o();

  public abstract dq<k> p();

  public abstract dq<s_2> q();

  public abstract dq<com.google.android.libraries.navigation.internal.db.b_2> r();

  public abstract dq<s_2> s();

  public abstract ai_2.a_2 t();

  public abstract Runnable u();

  public abstract boolean v();

  public abstract boolean w();

  public abstract boolean x();

  public abstract boolean y();

  public abstract boolean z();

  /**
   * Presets every builder field: route ar.a, empty lists, NORMAL priority, FIRST_DESTINATION
   * labelling, NORTH_UP, a null Runnable and a null bm_2. Callers still need l() rather than f()
   * so that the derived label and point lists are filled from these inputs.
   */
  public static b_3 S() {
    return new com.google.android.libraries.navigation.internal.dk.c_2()
        .a(ar.a)
        .d(dq.h())
        .a(q_2.NORMAL)
        .a(c_2.FIRST_DESTINATION)
        .a((at) com.google.android.libraries.navigation.internal.aae.a_2.a)
        .p(true)
        .o(false)
        .n(false)
        .m(false)
        .j(false)
        .h(false)
        .i(false)
        .g(false)
        .u(true)
        .b(false)
        .a(a_2.NORTH_UP)
        .f(false)
        .b(0)
        .c(-1)
        .a(-1)
        .d(true)
        .a(dq.h())
        .e(dq.h())
        .a((Runnable) null)
        .a((bm_2) null)
        .q(false)
        .b(cj_2.a(i_2.TIME))
        .l(true)
        .k(false)
        .s(false)
        .a(false)
        .t(true)
        .r(false)
        .c(false)
        .e(false);
  }

  /**
   * Takes a builder from h(), clears the m and n flags, and rebuilds through l(), so the labels,
   * label items and points are derived again from the builder's inputs.
   */
  public final b_2 T() {
    return h().m(false).n(false).l();
  }

  /**
   * Selects which waypoints receive labels: NONE gives none, the FIRST, FINAL and INDEXED modes
   * narrow the list to one waypoint, and ALL_DESTINATIONS keeps every waypoint.
   */
  public enum c_2 {
    NONE,
    FIRST_DESTINATION,
    FINAL_DESTINATION,
    INDEXED_DESTINATION,
    ALL_DESTINATIONS
  }

  public enum a_2 {
    NORTH_UP,
    DESTINATION_UP
  }

  /**
   * Builder whose abstract getters supply the inputs that l() reads when deriving lists.
   */
  public abstract static class b_3 {

    /**
     * Wraps the single option with cj_2.a and hands it to the container setter a(cg_2<j_2>).
     */
    public final b_3 a(j_2 transitOption) {
      a(cj_2.a(transitOption));
      return this;
    }

    // Derives the polylines, labels and highlight points before building.
    public final b_2 l() {
      // Waypoint labels come from waypoints i(), priority g(), mode e() and index h(), and go to
      // b(dq<k>), replacing any list set earlier.
      b(a(i(), g(), e(), h()));
      // One label item per segment of route d(), produced by label source c().
      d(a(d(), c()));
      // Highlight points come from the waypoints, flag k(), the route, the ints a() and b() used
      // as start and end indexes, and the existing points j().
      c(a(i(), k(), d(), a(), b(), j()));
      return f();
    }

    private static dq<k> a(
        dq<bs> waypoints,
        q_2 travelPriority,
        c_2 labelMode,
        at<Integer> optionalSegmentIndex) {
      // NONE returns before the null and empty checks, so it never reaches the d.b.a call.
      if (labelMode == c_2.NONE) {
        return dq.h();
      }
      // Null and empty waypoint lists both make the same d.b.a(x_2.SMALL) call and yield an empty
      // list.
      if (waypoints == null) {
        com.google.android.libraries.navigation.internal.aai.d.b.a(x_2.SMALL);
        return dq.h();
      }
      if (waypoints.isEmpty()) {
        com.google.android.libraries.navigation.internal.aai.d.b.a(x_2.SMALL);
        return dq.h();
      }
      switch (labelMode) {
        case NONE:
          break;
        case FIRST_DESTINATION:
          waypoints = dq.a(waypoints.get(0));
          break;
        case FINAL_DESTINATION:
          waypoints = dq.a(fc_2.a(waypoints));
          break;
        case INDEXED_DESTINATION:
          // Returns empty when optionalSegmentIndex.c() is false or a() falls outside 0..size-1.
          // For example, with three waypoints, index 1 keeps W1 and index 3 gives an empty list.
          if (!optionalSegmentIndex.c()) {
            com.google.android.libraries.navigation.internal.aai.d.b.a(x_2.SMALL);
            return dq.h();
          } else if (optionalSegmentIndex.a() >= waypoints.size() || optionalSegmentIndex.a() < 0) {
            com.google.android.libraries.navigation.internal.aai.d.b.a(x_2.SMALL);
            optionalSegmentIndex.a();
            waypoints.size();
            return dq.h();
          }
          waypoints = dq.a(waypoints.get(optionalSegmentIndex.a()));
          break;
        case ALL_DESTINATIONS:
          break;
      }
      // This is computed after narrowing, so only ALL_DESTINATIONS can keep more than one
      // waypoint; every other mode leaves it false.
      boolean isLegibleRoutePreview = travelPriority == q_2.NORMAL && waypoints.size() > 1;
      dq.b_2<k> builder = dq.g();
      for (int i = 0; i < waypoints.size(); i++) {
        // i is the position in the narrowed list, so INDEXED_DESTINATION with index 2 still passes
        // 0 to the per-waypoint mapper.
        builder.a(a(waypoints.get(i), travelPriority, isLegibleRoutePreview, i));
      }
      return builder.a();
    }

    private static k a(
        bs waypoint,
        q_2 travelPriority,
        boolean isLegibleRoutePreview,
        int index) {
      // Imprecise lodging destinations take a separate conversion.
      if (de_2.c_2.IMPRECISE_LODGING.equals(waypoint.d())) {
        // Lodging waypoints with imprecise location bypass the builder and ignore priority and
        // index.
        return com.google.android.libraries.navigation.internal.tu.d.a(waypoint);
      }
      k.b_2 mapperBuilder = k.r()
          .a(waypoint.c())
          .a(waypoint.b());
      // Index and priority are mutually exclusive: legible previews number each waypoint, and
      // otherwise the travel priority is recorded instead.
      if (isLegibleRoutePreview) {
        mapperBuilder.b(index);
      } else {
        mapperBuilder.a(travelPriority);
      }
      return mapperBuilder.b();
    }

    /**
     * Emits one entry per element of route.b(), and passes true only where i equals route.a(). For
     * example, with three segments and route.a() == 1, the flags are false, true, false.
     */
    private static dq<com.google.android.libraries.navigation.internal.db.b_2> a(
        ar route,
        com.google.android.libraries.navigation.internal.db.c_2 labelSource) {
      dq.b_2<com.google.android.libraries.navigation.internal.db.b_2> builder = dq.g();
      for (int i = 0; i < route.b().size(); i++) {
        builder.a(labelSource.a(route.a(i).f, i == route.a()));
      }
      return builder.a();
    }

    private static dq<s_2> a(
        dq<bs> waypoints,
        boolean isLegibleRoutePreview,
        ar route,
        int startIndex,
        int endIndex,
        dq<s_2> existingPoints) {
      // Waypoint positions come first, then the transit-derived points, which may simply be
      // existingPoints passed back unchanged.
      dq.b_2<s_2> pointsBuilder = dq.g();
      dq<s_2> waypointPoints = a(
          waypoints, isLegibleRoutePreview, startIndex, endIndex);
      pointsBuilder.a(waypointPoints);
      dq<s_2> transitPoints =
          a(route, startIndex, endIndex, existingPoints);
      pointsBuilder.a(transitPoints);
      return pointsBuilder.a();
    }

    private static dq<s_2> a(
        dq<bs> waypoints,
        boolean isLegibleRoutePreview,
        int startIndex,
        int endIndex) {
      dq.b_2<s_2> builder = dq.g();
      if (!waypoints.isEmpty()) {
        // A legible preview takes every waypoint's position. Otherwise positions are added only
        // when endIndex is -1, and an endIndex of any other value yields nothing here.
        if (isLegibleRoutePreview) {
          for (int i = 0; i < waypoints.size(); i++) {
            builder.a(waypoints.get(i).c());
          }
        } else if (endIndex == -1) {
          // Adds the waypoints before and at startIndex, each only if it is in range. startIndex 0
          // adds waypoint 0 alone, and startIndex 2 with two waypoints adds only waypoint 1.
          int targetIndex = startIndex - 1;
          if (targetIndex >= 0 && targetIndex < waypoints.size()) {
            builder.a(waypoints.get(targetIndex).c());
          }
          if (startIndex >= 0 && startIndex < waypoints.size()) {
            builder.a(waypoints.get(startIndex).c());
          }
        }
      }
      return builder.a();
    }

    private static dq<s_2> a(
        ar route,
        int startIndex,
        int endIndex,
        dq<s_2> existingPoints) {
      an_2 leg = route.d();
      // A missing leg or missing trip info returns an empty list, which drops existingPoints as
      // well.
      if (leg == null) {
        return dq.h();
      }
      bl_2 tripInfo = leg.c;
      if (tripInfo == null) {
        return dq.h();
      }
      // With no subsection selected (endIndex -1) or a non-transit leg, the caller's points pass
      // through untouched.
      if (endIndex == -1 || leg.f != u_2.TRANSIT) {
        return existingPoints;
      }
      dq.b_2<s_2> builder = dq.g();
      // startIndex must be a valid index into tripInfo.b and endIndex into that section's
      // subsections, or the array access throws.
      ah_2 section = tripInfo.b[startIndex];
      bc_2 subsection = section.e()[endIndex];
      u_2 subsectionMode = u_2.a(subsection.d().c);
      // An unrecognised mode value maps to null, so the subsection is treated as DRIVE and takes
      // the neighbour-endpoint branch.
      if (subsectionMode == null) {
        subsectionMode = u_2.DRIVE;
      }
      if (subsectionMode == u_2.TRANSIT) {
        // For a transit subsection, its own start and end stops are added, then existingPoints. A
        // null stop is replaced by cl_2.a and then filtered by its presence bit.
        cl_2 subsectionStart = subsection.e().c;
        a(builder, subsectionStart == null ? cl_2.a : subsectionStart);
        cl_2 subsectionEnd = subsection.e().d;
        a(builder, subsectionEnd == null ? cl_2.a : subsectionEnd);
        builder.a(existingPoints);
      } else {
        // Add previous endpoint
        if (endIndex > 0) {
          cl_2 endpoint = section.e()[endIndex - 1].e().d;
          a(builder, endpoint == null ? cl_2.a : endpoint);
        } else {
          s_2 point = leg.c(startIndex).d_3;
          // Leg points whose d_3 is null are skipped, so the result may hold fewer than two
          // points.
          if (point != null) {
            builder.a(point);
          }
        }
        // Add next endpoint
        if (endIndex < section.a() - 1) {
          cl_2 endpoint = section.e()[endIndex + 1].e().c;
          a(builder, endpoint == null ? cl_2.a : endpoint);
        } else {
          s_2 point = leg.c(startIndex + 1).d_3;
          if (point != null) {
            builder.a(point);
          }
        }
      }
      return builder.a();
    }

    // Adds the endpoint's position only when its 0x80 presence bit is set.
    private static void a(
        dq.b_2<s_2> listBuilder,
        cl_2 endpoint) {
      if ((endpoint.b & 0x80) != 0) {
        // When the bit is set but d is null, the coordinates come from ae_2.a, and fields c and d
        // become the two constructor arguments.
        ae_2 latLng = endpoint.d == null ? ae_2.a : endpoint.d;
        s_2 point = new s_2(
            latLng.c,
            latLng.d);
        listBuilder.a(point);
      }
    }

    public abstract int a();

    public abstract b_3 a(int value);

    public abstract b_3 a(at<Integer> value);

    public abstract b_3 a(cg_2<j_2> value);

    public abstract b_3 a(dq<bs> value);

    public abstract b_3 a(com.google.android.libraries.navigation.internal.db.c_2 value);

    public abstract b_3 a(ar value);

    public abstract b_3 a(az value);

    public abstract b_3 a(bm_2 value);

    public abstract b_3 a(a_2 value);

    public abstract b_3 a(c_2 value);

    public abstract b_3 a(q_2 value);

    public abstract b_3 a(Runnable value);

    public abstract b_3 a(boolean value);

    public abstract int b();

    public abstract b_3 b(int value);

    public abstract b_3 b(cg_2<i_2> value);

    public abstract b_3 b(dq<k> value);

    public abstract b_3 b(boolean value);

    public abstract com.google.android.libraries.navigation.internal.db.c_2 c();

    public abstract b_3 c(int value);

    public abstract b_3 c(dq<s_2> value);

    public abstract b_3 c(boolean value);

    public abstract ar d();

    public abstract b_3 d(dq<com.google.android.libraries.navigation.internal.db.b_2> value);

    public abstract b_3 d(boolean value);

    public abstract b_3 e(dq<s_2> value);

    public abstract b_3 e(boolean value);

    public abstract c_2 e();

    public abstract b_3 f(boolean value);

    /**
     * f() builds from the current fields without any derivation, so the derived lists are filled
     * only when l() is called.
     */
    public abstract b_2 f();

    public abstract b_3 g(boolean value);

    public abstract q_2 g();

    public abstract at<Integer> h();

    public abstract b_3 h(boolean value);

    public abstract dq<bs> i();

    public abstract b_3 i(boolean value);

    public abstract dq<s_2> j();

    public abstract b_3 j(boolean value);

    public abstract b_3 k(boolean value);

    public abstract boolean k();

    public abstract b_3 l(boolean value);

    public abstract b_3 m(boolean value);

    public abstract b_3 n(boolean value);

    public abstract b_3 o(boolean value);

    public abstract b_3 p(boolean value);

    public abstract b_3 q(boolean value);

    public abstract b_3 r(boolean value);

    public abstract b_3 s(boolean value);

    public abstract b_3 t(boolean value);

    public abstract b_3 u(boolean value);
  }
}
