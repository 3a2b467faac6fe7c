/*
 * Chooses and adjusts rects for content. pickBestRect scores each candidate with
 * AspectRatioFunction against the content's b/c ratio. offsetTop moves a rect's top edge in place,
 * using the content size and the point's offset.
 */
package com.google.android.libraries.navigation.internal.routetiles;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.aag.gc_2;
import com.google.android.libraries.navigation.internal.aag.jm_2;

import java.util.ArrayList;

public final class RectUtils {
   // Returns the rect whose aspect ratio is closest to the content's.
   public static Rect pickBestRect(Rect[] rects, ac.n_2 content) {
      ArrayList candidates = gc_2.a(rects);
      double contentWidth = (double) content.b;
      double contentHeight = (double) content.c;
      AspectRatioFunction closeness = new AspectRatioFunction(contentWidth / contentHeight);
      return (Rect) jm_2.a.a(closeness).a(candidates);
   }

   public static void offsetTop(Rect rect, int margin, ac.n_2 content, com.google.android.libraries.geo.mapcore.api.model.z_2 point) {
      double width = (double) rect.width();
      double height = (double) rect.height();
      double contentWidth = (double) content.b;
      double contentHeight = (double) content.c;
      com.google.android.libraries.geo.mapcore.api.model.z_2 origin = new com.google.android.libraries.geo.mapcore.api.model.z_2();
      origin.f0(content.a);
      com.google.android.libraries.geo.mapcore.api.model.z_2 offset = point.g0(origin);
      offset.I(Math.toRadians(content.d));
      double extent = contentHeight / 2.0 + offset.v0;
      double padding = (double) margin;
      // Example: a 100×200 rect, margin 10, content 50×100 and v0 80 give extent 130 and scale
      // 190/130 ≈ 1.46. Both fit checks pass, shift ≈ 30 × 1.46 + 10 ≈ 53.8, and top grows by 54.
      double scale = Math.max(0.0, (height - padding) / extent);
      if (!(contentHeight * scale < height)) {
         scale = height / contentHeight;
      }

      // If the scaled content is too wide, width/contentWidth is used instead. Negative results
      // clamp to 0, so top never decreases.
      double shift = Math.max(0.0, (extent - contentHeight) * (!(contentWidth * scale <= width) ? width / contentWidth : scale) + padding);
      rect.top += (int) Math.round(shift);
   }
}
