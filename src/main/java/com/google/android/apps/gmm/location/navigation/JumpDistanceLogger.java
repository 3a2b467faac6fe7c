/*
 * Logs how far the blue dot and the raw location moved between consecutive points, for comparison.
 * Each path is turned into jump distances between neighbouring points. These are either grouped
 * into power-of-two distance buckets and added to indexed counters, or summed into one total per
 * path and recorded. Each public method catches its own exceptions and reports them through
 * Diagnostics, so a logging failure does not reach the caller.
 */
package com.google.android.apps.gmm.location.navigation;

import geometry.SphericalGeometry;

import android.location.Location;

import com.google.android.libraries.geo.mapcore.api.model.LatLng;
import com.google.android.libraries.navigation.internal.intmaps.Histogram;
import com.google.android.libraries.navigation.internal.navlocation.NavLocation;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.clearcut.IndexedMetric;
import com.google.android.libraries.navigation.internal.clearcut.TimerMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions;

import java.util.List;

public final class JumpDistanceLogger {
   private final ConfigurableMetricSink loggerFactory;

   public JumpDistanceLogger(ConfigurableMetricSink factory) {
      this.loggerFactory = factory;
   }

   /**
    * Drops altitude and all other fields and compares only latitude and longitude through the
    * spherical distance helper.
    */
   private static double distanceMeters(Location p1, Location p2) {
      return SphericalGeometry.distanceBetween(new LatLng(p1.getLatitude(), p1.getLongitude()), new LatLng(p2.getLatitude(), p2.getLongitude()));
   }

   /**
    * Produces one count per bucket for the n−1 jumps between neighbours in the list.
    */
   private static Histogram<JumpDistanceBucket> bucketJumpDistances(List<NavLocation> locations) {
      Histogram<JumpDistanceBucket> histogram = new Histogram<>();
      JumpDistanceBucket[] jumpDistanceBuckets = JumpDistanceBucket.values();
      int length = jumpDistanceBuckets.length;

      JumpDistanceBucket bucket;
      // Seeds every bucket with 0, so each later get-plus-one starts from a defined count and
      // empty buckets still appear.
      for(int i = 0; i < length; ++i) {
         bucket = jumpDistanceBuckets[i];
         histogram.set(bucket, 0);
      }

      length = locations.size();

      // An empty or one-point list skips this loop, leaving all buckets at zero.
      for(int i = 0; i < length - 1; ++i) {
         double distance = distanceMeters(locations.get(i), locations.get(i + 1));
         // Jumps up to 0.05 count as no movement, and jumps up to 1 go into their own bucket
         // before the logarithm is used.
         if (distance <= 0.05) {
            bucket = JumpDistanceBucket.ZERO;
            histogram.set(bucket, histogram.get(bucket) + 1);
         } else if (distance <= 1.0D) {
            bucket = JumpDistanceBucket.ZERO_TO_ONE;
            histogram.set(bucket, histogram.get(bucket) + 1);
         } else if (distance >= 128.0D) {
            bucket = JumpDistanceBucket.GREATER_THAN_HUNDRED_AND_TWENTY_EIGHT;
            histogram.set(bucket, histogram.get(bucket) + 1);
         } else {
            // The truncated base-2 logarithm picks the bucket: 5 gives 2.32, so 2 and
            // FOUR_TO_EIGHT; 64 gives 6, so the 64–128 bucket.
            switch((int)(Math.log(distance) / Math.log(2.0D))) {
            case 0:
               bucket = JumpDistanceBucket.ONE_TO_TWO;
               histogram.set(bucket, histogram.get(bucket) + 1);
               break;
            case 1:
               bucket = JumpDistanceBucket.TWO_TO_FOUR;
               histogram.set(bucket, histogram.get(bucket) + 1);
               break;
            case 2:
               bucket = JumpDistanceBucket.FOUR_TO_EIGHT;
               histogram.set(bucket, histogram.get(bucket) + 1);
               break;
            case 3:
               bucket = JumpDistanceBucket.EIGHT_TO_SIXTEEN;
               histogram.set(bucket, histogram.get(bucket) + 1);
               break;
            case 4:
               bucket = JumpDistanceBucket.SIXTEEN_TO_THIRTY_TWO;
               histogram.set(bucket, histogram.get(bucket) + 1);
               break;
            case 5:
               bucket = JumpDistanceBucket.THIRTY_TWO_TO_SIXTY_FOUR;
               histogram.set(bucket, histogram.get(bucket) + 1);
               break;
            case 6:
               bucket = JumpDistanceBucket.SIXTY_FOUR_TO_HUNDRED_AND_TWENTY_EIGHT;
               histogram.set(bucket, histogram.get(bucket) + 1);
            }
         }
      }

      return histogram;
   }

   /**
    * Adds up the distance between each pair of neighbouring points; with fewer than two points the
    * total is 0.
    */
   private static long totalJumpDistance(List<NavLocation> locations) {
      double total = 0.0D;
      int length = locations.size();

      for(int i = 0; i < length - 1; ++i) {
         total += distanceMeters(locations.get(i), locations.get(i + 1));
      }

      // The cast truncates the total, so 12.9 is logged as 12.
      return (long)total;
   }

   /**
    * Each jump becomes one increment at its bucket's index on the matching counter, so a bucket
    * holding 3 adds 3 to that index.
    */
   public final void logJumpDistribution(List<NavLocation> blueDotPath, MetricDefinitions.CountMetric blueDotBucketMetric, List<NavLocation> rawPath, MetricDefinitions.CountMetric rawBucketMetric) {
      try {
         Histogram<JumpDistanceBucket> blueDotBuckets = bucketJumpDistances(blueDotPath);
         Histogram<JumpDistanceBucket> rawBuckets = bucketJumpDistances(rawPath);
         JumpDistanceBucket[] jumpDistanceBuckets = JumpDistanceBucket.values();
         int length = jumpDistanceBuckets.length;

         for(int i = 0; i < length; ++i) {
            JumpDistanceBucket bucket = jumpDistanceBuckets[i];

            // The counter is looked up again for each increment.
            for(int j = 0; j < blueDotBuckets.get(bucket); ++j) {
               ((IndexedMetric)this.loggerFactory.readCounter(blueDotBucketMetric)).increment(bucket.bucketIndex);
            }

            for(int j = 0; j < rawBuckets.get(bucket); ++j) {
               ((IndexedMetric)this.loggerFactory.readCounter(rawBucketMetric)).increment(bucket.bucketIndex);
            }
         }
      } catch (Exception e) {
         // Increments made before a failure are kept; the remaining buckets are skipped.
         Diagnostics.logError("Exception in computing jump distance distribution: ", e);
      }

   }

   /**
    * Records each path's truncated total once on its own metric, blue dot first.
    */
   public final void logJumpTotals(List<NavLocation> blueDotPath, MetricDefinitions.SmallCountMetric blueDotTotalMetric, List<NavLocation> rawPath, MetricDefinitions.SmallCountMetric rawTotalMetric) {
      try {
         long blueDotTotal = totalJumpDistance(blueDotPath);
         long rawTotal = totalJumpDistance(rawPath);
         ((TimerMetric)this.loggerFactory.readTimer(blueDotTotalMetric)).record(blueDotTotal);
         ((TimerMetric)this.loggerFactory.readTimer(rawTotalMetric)).record(rawTotal);
      } catch (Exception e) {
         Diagnostics.logError("Exception in clearcut logging of jump distance totals for blue dot stability: ", e);
      }

   }
}
