/*
 * Scores a Rect by how close its width-to-height ratio is to a fixed target, returning a Double
 * that is at most 1 for positive sizes.
 */
package com.google.android.libraries.navigation.internal.routetiles;

import android.graphics.Rect;

final class AspectRatioFunction implements com.google.android.libraries.navigation.internal.aae.ai_2 {
   private final double targetRatio;

   // Smaller of the two aspect ratios divided by the larger; 1.0 means an exact match.
   private final Double ratio(Rect rect) {
      double rectRatio = (double) rect.width() / rect.height();
      double target = this.targetRatio;
      // Example: with target 1.5, a 200×100 rect has ratio 2.0, so the score is 1.5 / 2.0 = 0.75.
      if (target < rectRatio) {
         return target / rectRatio;
      } else {
         return rectRatio / target;
      }
   }

   @Override
   public final Object a(Object rect) {
      return this.ratio((Rect) rect);
   }

   public AspectRatioFunction(double targetRatio) {
      this.targetRatio = targetRatio;
   }
}
