/*
 * Creates, updates and removes a map feature that draws a marker's bitmap, and passes feature
 * events back to the marker on a UI executor. createFeature asks the marker for a bitmap of the
 * given size, registers it with the map and builds a feature from the reused requestBuilder. The
 * returned handle in bitmapHandle doubles as the "feature exists" flag read by updateFeature,
 * removeFeature and the event notifications. recreateFeature removes and then rebuilds; clear
 * removes and then tells the marker.
 */
package com.google.android.libraries.navigation.internal.mapview;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.ack.r_2;
import com.google.android.libraries.navigation.internal.ack.z_2;
import com.google.android.libraries.navigation.internal.metrics.ei_2;
import com.google.android.libraries.navigation.internal.polyline.av;
import com.google.android.libraries.navigation.internal.polyline.bc_2;
import com.google.android.libraries.navigation.internal.polyline.bj_2;
import com.google.android.libraries.navigation.internal.polyline.by;
import com.google.android.libraries.navigation.internal.polyline.dq;
import com.google.android.libraries.navigation.internal.styledline.bf;
import com.google.android.libraries.navigation.internal.styledline.w_2;

import java.util.concurrent.Executor;

/**
 * Controls the rendering of the markers bitmap.
 */
public class MarkerBitmapController implements bf {

  @NonNull
  private final com.google.android.libraries.navigation.internal.rd.ab_2 map;

  @NonNull
  private final ei_2 marker;

  @NonNull private final Executor uiExecutor;

  /**
   * Null means no feature exists; createFeature sets it and removeFeature resets it.
   */
  @Nullable @VisibleForTesting public com.google.android.libraries.navigation.internal.rd.v_2 bitmapHandle;
  /**
   * Kept across createFeature calls: the shared properties are written into it once, while the
   * bitmap placement and position are overwritten on every call.
   */
  @NonNull private final com.google.android.libraries.navigation.internal.aef.bf.b_2 requestBuilder;

  public MarkerBitmapController(
      @NonNull com.google.android.libraries.navigation.internal.rd.ab_2 map, @NonNull ei_2 marker) {
    // Marker notifications run on the executor from z_2.b().
    this(map, marker, z_2.b());
  }

  @VisibleForTesting
  private MarkerBitmapController(
      @NonNull com.google.android.libraries.navigation.internal.rd.ab_2 phoenix,
      @NonNull ei_2 marker,
      @NonNull Executor uiExecutor) {
    map = r_2.a(phoenix, "phoenixGoogleMap");
    this.marker = r_2.a(marker, "markerImpl");
    this.uiExecutor = r_2.a(uiExecutor, "uiThreadExecutor");
    bitmapHandle = null;
    requestBuilder =
        (com.google.android.libraries.navigation.internal.aef.bf.b_2)
            com.google.android.libraries.navigation.internal.aef.bf.a.q();
  }

  /**
   * Builds a by request holding a stream with c = 0 and a segment whose i is Integer.MAX_VALUE,
   * registers it through map.f() and returns the resulting w_2.
   */
  private final w_2 buildRequest(int z) {
    by.a_2 outline3DBuilder = (by.a_2) by.a.q();
    av.a_2 streamBuilder = (av.a_2) av.a.q();
    // Fields are written directly only after r() has run whenever B() is false on the builder's
    // current message; the same guard precedes every direct write below.
    if (!streamBuilder.b.B()) {
      streamBuilder.r();
    }
    av widthUtil = (av) streamBuilder.b;
    // Bit 1 of b is set alongside c; later writes pair bits 16, 4 and others with their fields the
    // same way.
    int i = widthUtil.b | 1;
    widthUtil.b = i;
    widthUtil.c = 0;
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2 segmentBuilder =
        (bj_2.a_2) bj_2.a.q();
    if (!segmentBuilder.b.B()) {
      segmentBuilder.r();
    }
    bj_2 segmentBase = (bj_2) segmentBuilder.b;
    int segmentBits = segmentBase.b | 16;
    segmentBase.b = segmentBits;
    segmentBase.i = Integer.MAX_VALUE;
    if (!streamBuilder.b.B()) {
      streamBuilder.r();
    }
    av widthUtil2 = (av) streamBuilder.b;
    // The finished segment becomes the stream's e field, flagged by bit 4.
    bj_2 segmentBase2 = (bj_2) segmentBuilder.p();
    segmentBase2.getClass();
    widthUtil2.e = segmentBase2;
    widthUtil2.b |= 4;
    by request = (by) outline3DBuilder.a(streamBuilder).p();
    return map.f().a(request);
  }

  private final void createAndUpdateFeature(int i, int i2) {
    // If createFeature returns early, updateFeature also does nothing because bitmapHandle is
    // still null.
    createFeature(i, i2);
    updateFeature();
  }

  private final void removeFeature() {
    if (bitmapHandle == null) {
      return;
    }
    // Both calls on map.c() run before the handle is cleared, so a second removeFeature returns at
    // the null check.
    map.c().b(bitmapHandle);
    map.c().a(bitmapHandle);
    bitmapHandle = null;
  }

  @Override
  public final void b(Object obj) {
    // Relays this feature event to the marker as a secondary notification.
    notifySecondaryFeatureEvent();
  }

  /**
   * Updates the existing feature. Does nothing if the feature has not been created.
   */
  public final void updateFeature() {
    if (bitmapHandle == null) return;
    map.c().c(bitmapHandle);
  }

  public final void recreateFeature(int width, int height) {
    // Removal must come first because createFeature returns early while a handle exists, so a new
    // width and height would otherwise be ignored.
    removeFeature();
    createAndUpdateFeature(width, height);
  }

  private final com.google.android.libraries.navigation.internal.rd.bb_2 registerBitmap(
      @NonNull Bitmap bitmap) {
    r_2.a(bitmap, "bitmap");
    return map.f().a(bitmap);
  }

  public final void createFeature(int width, int height) {
    // An existing feature is kept as is; a size change needs recreateFeature.
    if (bitmapHandle != null) return;
    Bitmap bitmapForImage = marker.b.a.a(this.marker, width, height);
    // When the marker supplies no bitmap, nothing is created and bitmapHandle stays null.
    if (bitmapForImage == null) return;

    // The shared feature properties are only set up once.
    if (!((((com.google.android.libraries.navigation.internal.aef.bf) requestBuilder.b).b & 32) != 0)) {
      // Metadata gets i = true with bit 65536, and when aha.e.e() is true also o = true with bit
      // 67108864.
      com.google.android.libraries.navigation.internal.aek.f_2.b_2 metadataBuilder =
          (com.google.android.libraries.navigation.internal.aek.f_2.b_2)
              com.google.android.libraries.navigation.internal.aek.f_2.a.q();
      if (!metadataBuilder.b.B()) {
        metadataBuilder.r();
      }
      com.google.android.libraries.navigation.internal.aek.f_2 featureMetadata =
          (com.google.android.libraries.navigation.internal.aek.f_2) metadataBuilder.b;
      int i = featureMetadata.b | 65536;
      featureMetadata.b = i;
      featureMetadata.i = true;
      if (com.google.android.libraries.navigation.internal.aha.e.e()) {
        if (!metadataBuilder.b.B()) {
          metadataBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aek.f_2 featureMetadata2 =
            (com.google.android.libraries.navigation.internal.aek.f_2) metadataBuilder.b;
        // Reuses i from the earlier write, so bit 65536 stays set together with 67108864.
        featureMetadata2.b = i | 67108864;
        featureMetadata2.o = true;
      }
      com.google.android.libraries.navigation.internal.aef.bf.b_2 featureBuilder = requestBuilder;
      // The id of the request from buildRequest is stored in l, flagged by bit 2048.
      int requestId = buildRequest(Integer.MAX_VALUE).a();
      if (!featureBuilder.b.B()) {
        featureBuilder.r();
      }
      com.google.android.libraries.navigation.internal.aef.bf feature2 =
          (com.google.android.libraries.navigation.internal.aef.bf) featureBuilder.b;
      feature2.b |= 2048;
      feature2.l = requestId;
      if (!featureBuilder.b.B()) {
        featureBuilder.r();
      }
      com.google.android.libraries.navigation.internal.aef.bf feature3 =
          (com.google.android.libraries.navigation.internal.aef.bf) featureBuilder.b;
      feature3.b |= 8192;
      feature3.n = Integer.MAX_VALUE;
      if (!featureBuilder.b.B()) {
        featureBuilder.r();
      }
      com.google.android.libraries.navigation.internal.aef.bf feature4 =
          (com.google.android.libraries.navigation.internal.aef.bf) featureBuilder.b;
      // Setting bit 32 here is what the guard above tests, so this block runs only on the first
      // createFeature that gets a bitmap.
      feature4.b |= 32;
      feature4.h = 3;

      ((com.google.android.libraries.navigation.internal.aef.bf.b_2)
              featureBuilder.b(
                  com.google.android.libraries.navigation.internal.aek.d.a,
                  (com.google.android.libraries.navigation.internal.aek.f_2) metadataBuilder.p()))
          .b(com.google.android.libraries.navigation.internal.aek.d.f, Boolean.valueOf(true));
    }
    // From here on runs on every creation: bitmap placement and map position.
    com.google.android.libraries.navigation.internal.aef.bf.b_2 featureBuilder2 = requestBuilder;
    bc_2.b_2 capStyleBuilder = (bc_2.b_2) bc_2.a.q();
    com.google.android.libraries.navigation.internal.aef.bb_2.a_2 placementBuilder =
        (com.google.android.libraries.navigation.internal.aef.bb_2.a_2)
            com.google.android.libraries.navigation.internal.aef.bb_2.a.q();
    // A fresh bitmap is registered on each call, and its id goes into the placement's d field.
    int bitmapId = registerBitmap(bitmapForImage).a();
    if (!placementBuilder.b.B()) {
      placementBuilder.r();
    }
    com.google.android.libraries.navigation.internal.aef.bb_2 placement =
        (com.google.android.libraries.navigation.internal.aef.bb_2) placementBuilder.b;
    placement.b |= 2;
    placement.d = bitmapId;
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2 capStyleWithPlacement =
        capStyleBuilder.a(placementBuilder);
    if (!featureBuilder2.b.B()) {
      featureBuilder2.r();
    }
    com.google.android.libraries.navigation.internal.aef.bf feature5 =
        (com.google.android.libraries.navigation.internal.aef.bf) featureBuilder2.b;
    bc_2 capStyle = (bc_2) capStyleWithPlacement.p();
    capStyle.getClass();
    feature5.c = capStyle;
    feature5.b |= 1;

    com.google.android.libraries.navigation.internal.afo.ap_2.b_2 positionBuilder =
        (com.google.android.libraries.navigation.internal.aef.a_2.b_2)
            com.google.android.libraries.navigation.internal.aef.a_2.a.q();
    // The anchor comes from the marker's u0 and v0, converted by z_2.o and rf.q_2.a, and is then
    // aligned TOP.
    com.google.android.libraries.navigation.internal.aef.b_2 position =
        com.google.android.libraries.navigation.internal.rf.q_2.a(
            com.google.android.libraries.geo.mapcore.api.model.z_2.o(
                marker.f().u0, marker.f().v0));
    if (!positionBuilder.b.B()) {
      positionBuilder.r();
    }
    com.google.android.libraries.navigation.internal.aef.a_2 placement2 =
        (com.google.android.libraries.navigation.internal.aef.a_2) positionBuilder.b;
    position.getClass();
    placement2.c = position;
    placement2.b |= 1;
    com.google.android.libraries.navigation.internal.aef.a_2.a_3 alignment =
        com.google.android.libraries.navigation.internal.aef.a_2.a_3.TOP;
    if (!positionBuilder.b.B()) {
      positionBuilder.r();
    }
    com.google.android.libraries.navigation.internal.aef.a_2 placement3 =
        (com.google.android.libraries.navigation.internal.aef.a_2) positionBuilder.b;
    placement3.d = alignment.j;
    placement3.b |= 2;
    if (!featureBuilder2.b.B()) {
      featureBuilder2.r();
    }
    com.google.android.libraries.navigation.internal.aef.bf feature6 =
        (com.google.android.libraries.navigation.internal.aef.bf) featureBuilder2.b;
    com.google.android.libraries.navigation.internal.aef.a_2 placement4 =
        (com.google.android.libraries.navigation.internal.aef.a_2) positionBuilder.p();
    placement4.getClass();
    feature6.e = placement4;
    feature6.b |= 4;
    // The feature is built from the accumulated requestBuilder with lat/lng E7 world encoding, and
    // this controller is registered on the handle so its a and b callbacks receive feature events.
    bitmapHandle =
        map.c()
            .c(
                (com.google.android.libraries.navigation.internal.aef.bf) requestBuilder.p(),
                dq.WORLD_ENCODING_LAT_LNG_E7);
    bitmapHandle.a(this);
  }

  @Override
  public final void a(Object obj) {
    // Relays this feature event to the marker as a primary notification.
    notifyPrimaryFeatureEvent();
  }

  /**
   * Removes the current feature, if any, and notifies the marker on the UI executor.
   */
  public final void clear() {
    // The notification is queued whether or not a feature existed.
    removeFeature();
    notifyMarkerCleared();
  }

  private final void notifyMarkerCleared() {
    // Runs on the UI executor, after removeFeature has already cleared the handle.
    uiExecutor.execute(
        () -> marker.b.g(this.marker));
  }

  private final void notifySecondaryFeatureEvent() {
    uiExecutor.execute(
        () -> {
          // The handle is checked when the task runs, not when it was queued, so events followed
          // by a clear before the task runs are dropped.
          if (bitmapHandle == null) return;
          marker.b.h(this.marker);
        });
  }

  private final void notifyPrimaryFeatureEvent() {
    uiExecutor.execute(
        () -> {
          // Same run-time check as the secondary notification, so a cleared feature reports
          // nothing.
          if (bitmapHandle == null) return;
          marker.b.f(this.marker);
        });
  }

}
