/*
 * Declares two request types that keep their data in public fields and answer calls through one
 * integer-keyed method a, which returns or records an init-state byte, builds field metadata,
 * creates an instance or builder, returns the shared default, or lazily creates a parser. Each
 * type's static block builds and registers the default instance that its builder and parser start
 * from. The route request extends ap_2.c_2 and has an ap_2.d builder, while the summary request
 * extends ap_2 and implements cf_2.
 */
package com.google.android.libraries.navigation.internal.navconfig2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import com.google.android.libraries.navigation.internal.common.MeasureMessages;
import com.google.android.libraries.navigation.internal.incident.IncidentOrigin;
import com.google.android.libraries.navigation.internal.incident.IncidentStops;
import com.google.android.libraries.navigation.internal.payload.PayloadMessages;
import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.places.PlaceKey;
import com.google.android.libraries.navigation.internal.places.RouteHint;
import com.google.android.libraries.navigation.internal.polyline.Viewport;
import com.google.android.libraries.navigation.internal.styling.TileRequest;

public final class ComplexMessages {

  public static final class ComplexRouteRequest extends ap_2.c_2<ComplexRouteRequest, ComplexRouteRequest.ComplexRouteRequestBuilder> {

    /**
     * Built and registered once in the static block; case 5 of a returns it, and the builder
     * constructor and the parser in case 6 are both seeded with it.
     */
    public static final ComplexRouteRequest DEFAULT_INSTANCE;
    private static volatile cn_2<ComplexRouteRequest> PARSER;
    public IncidentStops stops;
    public Viewport bounds;
    public DirectionsMessages.Directions route;
    public MeasureMessages.Measure startTime;
    public MeasureMessages.Measure endTime;
    public MeasureMessages.Measure duration;
    public MeasureMessages.Measure distance;
    public MeasureMessages.Measure speed;
    public be_2<PlaceMessages.Route> items;
    public IncidentOrigin origin;
    public RequestMessages.Request target;
    /**
     * Starts at 2, a value case 1 of a never writes because it stores only 0 or 1, so a fresh
     * instance can be told apart from one whose state was recorded.
     */
    private byte memoizedIsInitialized = 2;
    // Both lists start out as the same shared empty list.
    public be_2<TileRequest> itemList = (be_2<TileRequest>) (be_2) (items = (be_2<PlaceMessages.Route>) (be_2) cr.b);
    public int flags;
    public int kind;
    public int count;
    public Object payload;

    private ComplexRouteRequest() {
    }

    @Override
    public final Object a(int method, Object arg0) {
      // Subtracting one maps method codes 1 to 7 onto cases 0 to 6; for example, method 3 reaches
      // case 2 and builds metadata, while 0, negatives and 8 or more fall to default and throw
      // UnsupportedOperationException.
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          // Stores 0 when arg0 is null and 1 for any non-null object; nothing else about the
          // argument is read.
          this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        case 2:
          // A new 19-entry array is built on every call; besides strings it holds three Class
          // objects: PlaceMessages.Route at index 5, TileRequest at 7 and
          // PayloadMessages.RoutePayload at 8.
          Object[] objects = new Object[]{"", "", "", "", "", PlaceMessages.Route.class, "", TileRequest.class, PayloadMessages.RoutePayload.class, "", "", "", "", "", "", "", "", "", ""};
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new ComplexRouteRequest();
        case 4:
          return new com.google.android.libraries.navigation.internal.navconfig2.ComplexMessages.ComplexRouteRequest.ComplexRouteRequestBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // The unlocked read serves the common case, and the second read inside the lock stops
          // two threads that both saw null from each building a parser; volatile PARSER makes the
          // published parser visible to readers outside the lock, and it is not reassigned once
          // set.
          cn_2<ComplexRouteRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.google.android.libraries.navigation.internal.navconfig2.ComplexMessages.ComplexRouteRequest.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      ComplexRouteRequest defaultInstance = new ComplexRouteRequest();
      // The field is set before ap_2.a runs, so anything reached from that call that reads
      // DEFAULT_INSTANCE finds it rather than null.
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(ComplexRouteRequest.class, defaultInstance);
    }

    public static final class ComplexRouteRequestBuilder extends ap_2.d<ComplexRouteRequest, ComplexRouteRequestBuilder> {
      public ComplexRouteRequestBuilder() {
        // Reading DEFAULT_INSTANCE here runs the enclosing class's static block first if it has
        // not run yet.
        super(DEFAULT_INSTANCE);
      }
    }
  }

  public static final class ComplexSummaryRequest extends ap_2<ComplexSummaryRequest, ComplexSummaryRequest.ComplexSummaryRequestBuilder> implements cf_2 {

    public static final ComplexSummaryRequest DEFAULT_INSTANCE;
    private static volatile cn_2<ComplexSummaryRequest> PARSER;
    public PlaceKey destination;
    public RouteHint waypoint;
    private byte memoizedIsInitialized = 2;
    public int flags;
    public int kind;
    public int count;
    public ParkingDetails origin;
    public Object payload;
    public RequestMessages.SummaryTarget target;

    private ComplexSummaryRequest() {
    }

    @Override
    public final Object a(int method, Object arg0) {
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        case 2:
          // Ten entries, rebuilt on each call: strings plus PayloadMessages.SummaryPayload at
          // index 4 and SummaryMessages.Summary at index 8.
          Object[] objects = new Object[]{"", "", "", "", PayloadMessages.SummaryPayload.class, "", "", "", SummaryMessages.Summary.class, ""};
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new ComplexSummaryRequest();
        case 4:
          return new com.google.android.libraries.navigation.internal.navconfig2.ComplexMessages.ComplexSummaryRequest.ComplexSummaryRequestBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          cn_2<ComplexSummaryRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.google.android.libraries.navigation.internal.navconfig2.ComplexMessages.ComplexSummaryRequest.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      ComplexSummaryRequest defaultInstance = new ComplexSummaryRequest();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(ComplexSummaryRequest.class, defaultInstance);
    }

    /**
     * Unlike the route builder, this one extends ap_2.b_2 and implements cf_2, matching the base
     * of its message.
     */
    public static final class ComplexSummaryRequestBuilder extends ap_2.b_2<ComplexSummaryRequest, ComplexSummaryRequestBuilder> implements cf_2 {
      public ComplexSummaryRequestBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }
}
