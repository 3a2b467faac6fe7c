/*
 * Defines seven static h_2 values, each built by ap_2.a with SegmentRange as its value type and
 * attached to Polyline, Feature2, CapStyle, JoinStyle, TileRequest, and StrokeStyle2 twice.
 * registerAllExtensions hands every one of them to the given registry's a method. Because they are
 * assigned during class initialization, they are all set before that method runs.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.navigation.internal.afo.eh_2;

import java.util.List;

public final class PolylineExtensions {
  public static void registerAllExtensions(
      com.google.android.libraries.navigation.internal.afo.ae_2 registry) {
    // There is one registry.a call per field, in declaration order; a field added to the class
    // must also be added here, or the registry never receives it.
    registry.a(segmentExtension);
    registry.a(lineExtension);
    registry.a(capExtension);
    registry.a(joinExtension);
    registry.a(strokeStyleExtension);
    registry.a(repeatedStyleExtension);
    registry.a(featureExtension);
  }
  static {
    // Each single-valued call passes the container's DEFAULT_INSTANCE,
    // SegmentRange.DEFAULT_INSTANCE twice, null, an integer, eh_2.MESSAGE and SegmentRange.class,
    // and the integers are all different across the seven calls.
    segmentExtension = com.google.android.libraries.navigation.internal.afo.ap_2.a(
        Polyline.DEFAULT_INSTANCE,
        SegmentRange.DEFAULT_INSTANCE,
        SegmentRange.DEFAULT_INSTANCE,
        null,
        168744373,
        eh_2.MESSAGE,
        SegmentRange.class);
    lineExtension = com.google.android.libraries.navigation.internal.afo.ap_2.a(
        Feature2.DEFAULT_INSTANCE,
        SegmentRange.DEFAULT_INSTANCE,
        SegmentRange.DEFAULT_INSTANCE,
        null,
        168744374,
        eh_2.MESSAGE,
        SegmentRange.class);
    capExtension = com.google.android.libraries.navigation.internal.afo.ap_2.a(
        CapStyle.DEFAULT_INSTANCE,
        SegmentRange.DEFAULT_INSTANCE,
        SegmentRange.DEFAULT_INSTANCE,
        null,
        182849961,
        eh_2.MESSAGE,
        SegmentRange.class);
    joinExtension = com.google.android.libraries.navigation.internal.afo.ap_2.a(
        JoinStyle.DEFAULT_INSTANCE,
        SegmentRange.DEFAULT_INSTANCE,
        SegmentRange.DEFAULT_INSTANCE,
        null,
        168744375,
        eh_2.MESSAGE,
        SegmentRange.class);
    strokeStyleExtension = com.google.android.libraries.navigation.internal.afo.ap_2.a(
        StrokeStyle2.DEFAULT_INSTANCE,
        SegmentRange.DEFAULT_INSTANCE,
        SegmentRange.DEFAULT_INSTANCE,
        null,
        168744376,
        eh_2.MESSAGE,
        SegmentRange.class);
    // Uses another ap_2.a overload: one SegmentRange default, a false argument after eh_2.MESSAGE,
    // and a List<SegmentRange> value type. Like strokeStyleExtension it targets StrokeStyle2, but
    // with a different integer.
    repeatedStyleExtension = com.google.android.libraries.navigation.internal.afo.ap_2.a(
        StrokeStyle2.DEFAULT_INSTANCE,
        SegmentRange.DEFAULT_INSTANCE,
        null,
        230980158,
        eh_2.MESSAGE,
        false,
        SegmentRange.class);
    featureExtension = com.google.android.libraries.navigation.internal.afo.ap_2.a(
        TileRequest.DEFAULT_INSTANCE,
        SegmentRange.DEFAULT_INSTANCE,
        SegmentRange.DEFAULT_INSTANCE,
        null,
        168744377,
        eh_2.MESSAGE,
        SegmentRange.class);
  }

  /**
   * These are declared after the static block; Java lets that block assign blank static finals,
   * and each one is assigned exactly once there.
   */
  public static final com.google.android.libraries.navigation.internal.afo.ap_2.h_2<
      Polyline,
      SegmentRange> segmentExtension;
  public static final com.google.android.libraries.navigation.internal.afo.ap_2.h_2<
      Feature2,
      SegmentRange> lineExtension;
  public static final com.google.android.libraries.navigation.internal.afo.ap_2.h_2<
      CapStyle,
      SegmentRange> capExtension;
  public static final com.google.android.libraries.navigation.internal.afo.ap_2.h_2<
      JoinStyle,
      SegmentRange> joinExtension;
  public static final com.google.android.libraries.navigation.internal.afo.ap_2.h_2<
      StrokeStyle2,
      SegmentRange> strokeStyleExtension;
  public static final com.google.android.libraries.navigation.internal.afo.ap_2.h_2<
      StrokeStyle2,
      List<SegmentRange>> repeatedStyleExtension;
  public static final com.google.android.libraries.navigation.internal.afo.ap_2.h_2<
      TileRequest,
      SegmentRange> featureExtension;
}
