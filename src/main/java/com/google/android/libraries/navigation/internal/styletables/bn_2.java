package com.google.android.libraries.navigation.internal.styletables;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.polyline.by;
import com.google.android.libraries.navigation.internal.polyline.dg_2;

import app.render.l2_2;

import java.util.List;

/**
 * Produces bb_2 values from ids, bitmaps, l2_2 sources, aef bq styles or h_2 lists, often derived
 * from a base bb_2. It also makes dg_2, bo_2 and w_2 values and accepts bq listeners.
 */
public interface bn_2 {
   dg_2 a(int first, int second, int third);

   bb_2 a(int first, int second, bb_2 base);

   /**
    * a(int, List) and b(int, List) share a signature, so only the method name separates them.
    */
   bb_2 a(int index, List<h_2> items);

   bb_2 a(long id);

   bb_2 a(Bitmap bitmap);

   /**
    * Deprecated. a(l2_2, int, bb_2) below has the same shape with an l2_2 source in place of the
    * Bitmap.
    */
   @Deprecated
   bb_2 a(Bitmap bitmap, int value, bb_2 base);

   bb_2 a(com.google.android.libraries.navigation.internal.aef.bq style);

   bb_2 a(l2_2 source, int value, bb_2 base);

   bo_2 a();

   w_2 a(by style);

   void a(bb_2 builder);

   void a(bq listener);

   bb_2 b(int index, List<h_2> items);

   void b(bq listener);
}
