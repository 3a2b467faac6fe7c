/*
 * Builds two values from a bw key and a zoom level through static tf.ab_2 calls and keeps only a
 * and b; the results of the other three calls are not stored.
 */
package com.google.android.libraries.navigation.internal.st;

import com.google.android.libraries.navigation.internal.style2.bw;

final class ah_2 {
   public com.google.android.libraries.navigation.internal.tf.ab_2 a;
   public com.google.android.libraries.navigation.internal.tf.ab_2 b;

   public ah_2(bw key, int closestZoom) {
      this.a = com.google.android.libraries.navigation.internal.tf.ab_2.b(key);
      com.google.android.libraries.navigation.internal.tf.ab_2.a(key);
      this.b = com.google.android.libraries.navigation.internal.tf.ab_2.a(key, closestZoom);
      com.google.android.libraries.navigation.internal.tf.ab_2.a(key, 1.0F);
      // The factor is 2 to the power of 18 minus key.a, so key.a 16 gives 4.0 and key.a 20 gives
      // 0.25.
      com.google.android.libraries.navigation.internal.tf.ab_2.a(key, (float)Math.pow(2.0D, 18 - key.a));
   }
}
