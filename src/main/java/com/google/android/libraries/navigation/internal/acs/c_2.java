/*
 * Converts between the public map model types (camera positions, coordinates, bounds, visible
 * regions, points of interest) and the internal camera and geometry types, and flattens coordinate
 * lists into interleaved latitude/longitude arrays. All methods are static and keep no state,
 * except the tile-provider adapter factory, which is reached through the shared instance.
 * Coordinate conversions are built on the two single-point converters, which the bounds, region,
 * camera and point-of-interest conversions all call.
 */
package com.google.android.libraries.navigation.internal.acs;

import viewport.AutoScrollPosition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.libraries.geo.mapcore.api.model.r_2;
import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.metrics.br;
import com.google.android.libraries.navigation.internal.metrics.hl_2;
import com.google.android.libraries.navigation.internal.polyline.bf;
import com.google.android.libraries.navigation.internal.polyline.bi_2;
import com.google.android.libraries.navigation.internal.styledline.bp_2;

import app.map.parcel.TileProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class c_2 {
   /** A singleton instance of {@link c_2}. */
   public static final c_2 a = new c_2();

   private c_2() {
   }

   /** Scales {@code f} relative to {@code usableRange} into eighths, rounded to the nearest int. */
   public static int a(float f, float usableRange) {
      // Example: f = 3 and usableRange = 12 gives 3 / 12 * 8 = 2.0, so 2; a product of 0.5 rounds
      // up to 1.
      return Math.round(f / usableRange * 8.0F);
   }

   /** Maps a float to an int whose signed order follows the float's order; -0.0 counts as 0.0. */
   public static int a(float f) {
      int i = Float.floatToIntBits(f);
      // Without this step, -0.0 would map to -1 and sort below +0.0, which maps to 0.
      if (i == Float.floatToIntBits(-0.0F)) {
         i = Float.floatToIntBits(0.0F);
      }

      // Negative floats have the sign bit set, so larger magnitudes give larger raw bits; XOR with
      // 0x7FFFFFFF flips the magnitude bits to reverse that. For example, -2.0f maps to
      // 0xBFFFFFFF, which is below -1.0f's 0xC07FFFFF.
      return i < 0 ? i ^ 2147483647 : i;
   }

   public static int a(int i) {
      // Flipping only the sign bit makes an unsigned comparison of the results follow the signed
      // order of the inputs: Integer.MIN_VALUE becomes 0, -1 becomes 0x7FFFFFFF and 0 becomes
      // 0x80000000.
      return i ^ -2147483648;
   }

   public static CameraPosition a(com.google.android.libraries.navigation.internal.ro.a_2 cameraSettings) {
      // The settings' point goes through the single-point converter; the three floats are passed
      // on unchanged as zoom, tilt and bearing.
      LatLng target = a(cameraSettings.h);
      float zoom = cameraSettings.j;
      float tilt = cameraSettings.k;
      float bearing = cameraSettings.l;
      return new CameraPosition(target, zoom, tilt, bearing);
   }

   public static LatLng a(s_2 point) {
      // The point's u0 is taken as latitude and v0 as longitude; the reverse converter below keeps
      // the same order.
      return new LatLng(point.u0, point.v0);
   }

   private static LatLngBounds a(r_2 bounds) {
      // The first corner becomes the southwest and the second the northeast argument of
      // LatLngBounds.
      return new LatLngBounds(a(bounds.u0), a(bounds.v0));
   }

   /**
    * Returns null when the label's info equals the shared Q.b value, or unless both flag bits 16
    * and 32 are set; otherwise it builds a timing message from the info's g and h values, derives
    * the place ID from it, and takes the name from the render op.
    */
   @Nullable
   public static PointOfInterest a(@NonNull bf labelRenderOp, @NonNull z_2 location) {
      com.google.android.libraries.navigation.internal.ack.r_2.a(labelRenderOp, "labelRenderOp");
      com.google.android.libraries.navigation.internal.ack.r_2.a(location, "location");
      com.google.android.libraries.navigation.internal.aef.as labelInfo =
              com.google.android.libraries.navigation.internal.rf.m_2.a((bi_2) labelRenderOp);
      if (labelInfo.equals(com.google.android.libraries.navigation.internal.aef.ad_2.Q.b)) {
         return null;
      }
      boolean anyCase = (labelInfo.b & 16) != 0;
      boolean endCase = (labelInfo.b & 32) != 0;
      if (anyCase && endCase) {
         com.google.android.libraries.navigation.internal.age.b_2.a_2.a_3 event
                 = (com.google.android.libraries.navigation.internal.age.b_2.a_2.a_3) com.google.android.libraries.navigation.internal.age.b_2.a_2.a.q();
         com.google.android.libraries.navigation.internal.ace.b_2.a_2.a_3 timinge
                 = (com.google.android.libraries.navigation.internal.ace.b_2.a_2.a_3) com.google.android.libraries.navigation.internal.ace.b_2.a_2.a.q();
         long startTime = labelInfo.g;
         if (!timinge.b.B()) {
            timinge.r();
         }

         com.google.android.libraries.navigation.internal.ace.b_2.a_2 pr = (com.google.android.libraries.navigation.internal.ace.b_2.a_2) timinge.b;
         // The start time is stored together with bit 1 of the message's b field, and the end time
         // below with bit 2.
         pr.b |= 1;
         pr.c = startTime;
         long endTime = labelInfo.h;
         if (!timinge.b.B()) {
            timinge.r();
         }

         com.google.android.libraries.navigation.internal.ace.b_2.a_2 timingMessage = (com.google.android.libraries.navigation.internal.ace.b_2.a_2) timinge.b;
         timingMessage.b |= 2;
         timingMessage.d = endTime;
         com.google.android.libraries.navigation.internal.ace.b_2.a_2 timing = ((com.google.android.libraries.navigation.internal.ace.b_2.a_2) timinge.p());
         if (!event.b.B()) {
            event.r();
         }

         com.google.android.libraries.navigation.internal.age.b_2.a_2 eventMessage = (com.google.android.libraries.navigation.internal.age.b_2.a_2) event.b;
         // This fails with a NullPointerException before the event message is touched if no timing
         // message was produced.
         Objects.requireNonNull(timing);
         eventMessage.c = timing;
         eventMessage.b |= 1;
         String placeId = hl_2.a((com.google.android.libraries.navigation.internal.age.b_2.a_2) event.p());
         String name = com.google.android.libraries.navigation.internal.rf.m_2.b((bi_2) labelRenderOp);
         // The point's position comes from the location's d0() value, converted like any other
         // internal point.
         return new PointOfInterest(a(location.d0()), placeId, name);
      } else {
         return null;
      }
   }

   public static VisibleRegion a(AutoScrollPosition autoScrollPosition) {
      s_2 nearLeft = autoScrollPosition.nearLeft;
      s_2 nearRight = autoScrollPosition.nearRight;
      s_2 farLeft = autoScrollPosition.farLeft;
      s_2 farRight = autoScrollPosition.farRight;
      // The argument order near-left, near-right, far-left, far-right, bounds matches the
      // VisibleRegion constructor.
      return new VisibleRegion(
              a(nearLeft), a(nearRight), a(farLeft), a(farRight), a(autoScrollPosition.latLngBounds));
   }

   public final bp_2 a(@NonNull TileProvider tileProvider, @NonNull String tileProviderNameForPhoenix) {
      // Both arguments are checked before the adapter is built, so the adapter itself never sees a
      // null provider or name.
      com.google.android.libraries.navigation.internal.ack.r_2.a(tileProvider, "tileProvider");
      com.google.android.libraries.navigation.internal.ack.r_2.a(tileProviderNameForPhoenix, "tileProviderNameForPhoenix");
      return new f_2(tileProviderNameForPhoenix, tileProvider);
   }

   public static s_2 a(LatLng latLng) {
      return new s_2(latLng.latitude, latLng.longitude);
   }

   public static com.google.android.libraries.navigation.internal.ro.a_2 a(CameraPosition cameraPosition) {
      // A null scale is replaced by the default ro.d.a in the overload below.
      return a(cameraPosition, null);
   }

   public static com.google.android.libraries.navigation.internal.ro.a_2 a(CameraPosition cameraPosition,
           @Nullable com.google.android.libraries.navigation.internal.ro.d mapScale) {
      com.google.android.libraries.navigation.internal.ro.c_2 builder =
              com.google.android.libraries.navigation.internal.ro.a_2.c().a(a(cameraPosition.target));
      builder.c = cameraPosition.zoom;
      builder.d_3 = cameraPosition.tilt;
      builder.e = cameraPosition.bearing;
      if (mapScale == null) {
         mapScale = com.google.android.libraries.navigation.internal.ro.d.a;
      }

      builder.f = mapScale;
      return builder.a();
   }

   /**
    * Flattens the outline and the non-empty holes into one latitude/longitude array; after each ring the
    * running point count is recorded as that ring's end index.
    */
   public static e a(@NonNull List<LatLng> outline, @NonNull List<List<LatLng>> holes) {
      com.google.android.libraries.navigation.internal.ack.r_2.a(outline, "outline");
      com.google.android.libraries.navigation.internal.ack.r_2.a(holes, "holes");
      // Only the outline must be non-empty; empty holes are allowed and are skipped below.
      com.google.android.libraries.navigation.internal.ack.r_2.a(!outline.isEmpty(), "Outline cannot be empty");
      List<List<LatLng>> rings = new ArrayList<>(holes.size() + 1);
      rings.add(outline);
      rings.addAll(holes);
      // The array is sized from br.a's count over all rings, at two doubles per point.
      int pointCount = br.a(rings);
      double[] coords = new double[pointCount * 2];
      List<Integer> lineEndIndices = new ArrayList<>(rings.size());

      int i = 0;
      for (List<LatLng> ring : rings) {
         // A skipped ring records no end index, so lineEndIndices can hold fewer entries than
         // there are rings. Example: an outline of 4 points, an empty hole and a hole of 3 points
         // give end indices [4, 7].
         if (ring.isEmpty()) {
            continue;
         }

         for (LatLng latLng : ring) {
            coords[i] = latLng.latitude;
            coords[i + 1] = latLng.longitude;
            i += 2;
         }

         // i counts doubles, so i / 2 is the number of points written so far.
         lineEndIndices.add(i / 2);
      }

      return new e(coords, lineEndIndices);
   }

   public static com.google.android.libraries.navigation.internal.afo.q_2 a(@NonNull List<LatLng> list) {
      com.google.android.libraries.navigation.internal.ack.r_2.a(list, "latLngs");
      // An empty list yields an empty array; points are stored as latitude then longitude.
      double[] coords = new double[list.size() * 2];
      int i = 0;

      for (LatLng latLng : list) {
         coords[i] = latLng.latitude;
         coords[i + 1] = latLng.longitude;
         i += 2;
      }

      return com.google.android.libraries.navigation.internal.rf.q_2.a(coords);
   }
}
