/*
 * Holds a record with scalar fields, two strings, two Segment lists c and e, and two ba_2 fields d
 * and f, and lets its Builder append Segment values to c. The constructor seeds both lists and
 * both ba_2 fields from shared static values. ensureSegmentsMutable replaces c with ap_2.a(c)
 * whenever c.c() is false, and each addSegments call runs it just before adding. As in the other
 * classes here, a(int, Object) supplies instances, builders, DEFAULT_INSTANCE and a parser built
 * once.
 */
package com.google.android.libraries.navigation.internal.polyline;

import java.util.Objects;

public final class PolylineDetails extends
    com.google.android.libraries.navigation.internal.afo.ap_2<
        PolylineDetails,
        PolylineDetails.Builder> implements
    com.google.android.libraries.navigation.internal.afo.cf_2 {
  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<PolylineDetails> PARSER;
  public static final PolylineDetails DEFAULT_INSTANCE = new PolylineDetails();
  public int b;
  public int g;
  public boolean h;
  public float k;
  public float l;
  public int m;
  public com.google.android.libraries.navigation.internal.afo.be_2<Segment> c;
  public com.google.android.libraries.navigation.internal.afo.ba_2 d;
  public com.google.android.libraries.navigation.internal.afo.be_2<Segment> e;
  public com.google.android.libraries.navigation.internal.afo.ba_2 f;
  public String i;
  public String j;

  static {
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        PolylineDetails.class, DEFAULT_INSTANCE);
  }

  private PolylineDetails() {
    // The detour through the raw be_2 type lets the shared cr.b value be stored in the
    // Segment-typed field as an unchecked conversion, and e below repeats the same cast.
    c = (com.google.android.libraries.navigation.internal.afo.be_2<Segment>)
        (com.google.android.libraries.navigation.internal.afo.be_2)
            com.google.android.libraries.navigation.internal.afo.cr.b;
    d = com.google.android.libraries.navigation.internal.afo.as.b;
    e = (com.google.android.libraries.navigation.internal.afo.be_2<Segment>)
        (com.google.android.libraries.navigation.internal.afo.be_2)
            com.google.android.libraries.navigation.internal.afo.cr.b;
    f = com.google.android.libraries.navigation.internal.afo.as.b;
    // Both strings start empty, so a new instance reads them as empty rather than null until they
    // are assigned.
    i = "";
    j = "";
  }

  // Handles the base message class's numbered operations (selector is 1-based).
  @java.lang.Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
          Object[] objects = {"", "", Segment.class, "", "", "", "", "", "", "", "", "",
              Segment.class, ""};
          return com.google.android.libraries.navigation.internal.afo.ap_2.a(DEFAULT_INSTANCE,
              "", objects);
      }
      case 3:
        return new PolylineDetails();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        com.google.android.libraries.navigation.internal.afo.cn_2<PolylineDetails> parser = PARSER;
        if (parser == null) {
          synchronized (PolylineDetails.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Copies only when needed. If c.c() reports true the list is kept; otherwise c is replaced by
   * ap_2.a(c), so later calls leave c alone as long as c() stays true.
   */
  public final void ensureSegmentsMutable() {
    com.google.android.libraries.navigation.internal.afo.be_2<Segment> tmp = c;
    if (!tmp.c()) {
      c = com.google.android.libraries.navigation.internal.afo.ap_2.a(tmp);
    }
  }

  public static final class Builder extends
      com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
          PolylineDetails, PolylineDetails.Builder> implements
      com.google.android.libraries.navigation.internal.afo.cf_2 {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder addSegments(
        Segment.Builder builderForValue) {
      // B() is checked and r() is run before the cast and before any change to b, so the append
      // below lands on whatever b is after r().
      if (!this.b.B()) {
        r();
      }
      PolylineDetails details = (PolylineDetails) this.b;
      // p() is called on the given builder first, and a null result fails at requireNonNull before
      // c is touched.
      Segment value = (Segment) builderForValue.p();
      Objects.requireNonNull(value);
      details.ensureSegmentsMutable();
      details.c.add(value);
      return this;
    }

    public final Builder addSegments(
        Segment value) {
      if (!this.b.B()) {
        r();
      }
      PolylineDetails details = (PolylineDetails) this.b;
      // A null Segment throws NullPointerException here, after r() may already have run but before
      // c changes.
      Objects.requireNonNull(value);
      details.ensureSegmentsMutable();
      details.c.add(value);
      return this;
    }
  }
}
