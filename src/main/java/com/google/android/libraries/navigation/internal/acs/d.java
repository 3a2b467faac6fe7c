/*
 * Lazily builds and caches three ARGB_8888 bitmaps: a 1x1 opaque pixel, a 1x512 column and a
 * 512x512 image drawn with a rectangle and a circle. Callers normally go through the process-wide
 * instance from a() and pick a bitmap by type code. Each getter is synchronized, so each bitmap is
 * created at most once per instance and then reused.
 */
package com.google.android.libraries.navigation.internal.acs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.ack.r_2;

import java.util.Arrays;

public final class d {
   @VisibleForTesting
   private static final Paint b = b(-16777216);
   @VisibleForTesting
   private static final Bitmap.Config c;
   @Nullable
   private Bitmap e;
   @Nullable
   private static d a;
   @Nullable
   private Bitmap f;
   @Nullable
   private Bitmap d;

   @NonNull
   @VisibleForTesting
   private static Paint b(int paintColor) {
      Paint paint = new Paint();
      paint.setColor(-16777216);
      return paint;
   }

   @VisibleForTesting
   public d() {
      // The constructor is public for tests, so instances other than the shared one can exist,
      // each with its own cache.
      synchronized(this) {
         this.d = null;
         this.e = null;
         this.f = null;
      }
   }

   @NonNull
   public static synchronized d a() {
      // Because the method is static synchronized, concurrent first calls still create a single
      // shared instance.
      if (a == null) {
         a = new d();
      }

      return a;
   }

   @NonNull
   public final Bitmap a(int type) {
      // Codes 0 and 3, and any unknown code, return the column bitmap; 1 returns the 1x1 pixel; 2
      // returns the drawn 512x512 image.
      switch (type) {
         case 0:
            return this.d();
         case 1:
            return this.f();
         case 2:
            return this.e();
         case 3:
         default:
            return this.d();
      }
   }

   @NonNull
   private synchronized Bitmap f() {
      // The bitmap is created only on the first call and is held afterwards under the instance
      // lock.
      if (this.d == null) {
         (this.d = this.c()).isMutable();
      }

      return this.d;
   }

   @NonNull
   @VisibleForTesting
   private synchronized Bitmap c() {
      int[] pixels = new int[]{-16777216};
      return Bitmap.createBitmap(pixels, 1, 1, c);
   }

   @NonNull
   private synchronized Bitmap e() {
      if (this.f == null) {
         (this.f = this.a(new Canvas())).isMutable();
      }

      return this.f;
   }

   @NonNull
   private synchronized Bitmap d() {
      if (this.e == null) {
         (this.e = this.b()).isMutable();
      }

      return this.e;
   }

   /** A 1x512 column whose first 257 pixels are opaque black and the rest transparent. */
   @NonNull
   @VisibleForTesting
   private synchronized Bitmap b() {
      int[] pixels = new int[512];
      Arrays.fill(pixels, 0);
      Arrays.fill(pixels, 0, 257, -16777216);
      return Bitmap.createBitmap(pixels, 1, 512, c);
   }

   @NonNull
   @VisibleForTesting
   private synchronized Bitmap a(@NonNull Canvas canvas) {
      r_2.a(canvas, "canvas");
      Bitmap bitmap = Bitmap.createBitmap(512, 512, c);
      canvas.setBitmap(bitmap);
      Paint paint = b;
      canvas.drawRect(0.0F, 257.0F, 512.0F, 0.01F, paint);
      canvas.drawCircle(256.0F, 256.0F, 256.0F, paint);
      // The drawing canvas writes into a mutable bitmap; copy with false returns an immutable
      // copy, and that copy is what gets cached.
      return bitmap.copy(c, false);
   }

   static {
      c = Bitmap.Config.ARGB_8888;
   }
}
