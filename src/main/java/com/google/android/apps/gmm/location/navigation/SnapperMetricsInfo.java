/*
 * Builds a one-line description of metric histograms once, in the constructor, and returns it from
 * toString wrapped as snapper-metrics[...]. c() always returns true.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.geometry.i_2;
import com.google.android.libraries.navigation.internal.geometry.k;
import com.google.android.libraries.navigation.internal.nr.d;

import java.util.Iterator;
import java.util.List;

public final class SnapperMetricsInfo extends d {
   private final String description;

   /**
    * Each entry is written as H, the histogram's g, b, the entry's d, c, and the entry's e;
    * entries are joined by ", ". An unrecognized code falls back to UNKNOWN_METRICS_HISTOGRAM. An
    * empty list gives an empty description.
    */
   public SnapperMetricsInfo(List<i_2.a_2> histograms) {
      StringBuilder builder = new StringBuilder();
      // Starts empty, so no separator goes before the first entry; from then on it is ", ".
      String separator = "";
      Iterator<i_2.a_2> iterator = histograms.iterator();

      while (iterator.hasNext()) {
         i_2.a_2 entry = iterator.next();
         builder.append(separator);
         builder.append('H');
         k histogram = k.a(entry.c);
         if (histogram == null) {
            histogram = k.UNKNOWN_METRICS_HISTOGRAM;
         }

         builder.append(histogram.g);
         builder.append('b');
         builder.append(entry.d);
         builder.append('c');
         builder.append(entry.e);
         separator = ", ";
      }

      this.description = builder.toString();
   }

   @Override
   public final boolean c() {
      return true;
   }

   @Override
   public final String toString() {
      return androidx.compose.compiler.plugins.kotlin.lower.d.c("snapper-metrics[", this.description, "]");
   }
}
