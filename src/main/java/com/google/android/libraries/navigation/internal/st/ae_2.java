/*
 * Binds per-draw shader uniforms: an optional 3x3 matrix from the context's first transform, up to
 * four packed keys, a fade value and a fixed int. a(List) fills d_3 with two ints per key and
 * keeps the key count in b. a(boolean) either starts a 200 ms fade on c or sets c's times so it
 * reads as finished. While the fade runs, binding sets the renderer's r flag. Nested a_2 resolves
 * five uniform locations by name.
 */
package com.google.android.libraries.navigation.internal.st;

import android.opengl.GLES20;
import android.view.animation.AnimationUtils;

import com.google.android.libraries.geo.mapcore.renderer.bz;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.style.b_2;

import app.render.FrameState;
import render.ModelTransform;
import render.RenderContext;
import render.RouteInfo;
import render.UniformBinding;
import render.UniformLocations;

import java.util.List;

public class ae_2 extends UniformBinding {
   private static final com.google.android.libraries.navigation.internal.aai.d a;
   private final RouteInfo c = new RouteInfo(true);
   private int b;
   /**
    * Room for four keys at two ints each; it is never reallocated, and slots past 2 times b keep
    * older values but are not sent.
    */
   private final int[] d_3 = new int[8];

   public ae_2() {
      super(a_2.class);
   }

   @Override
   public final void a(bz renderer, RenderContext context, FrameState frameState, float[] modelMatrix, float[] viewMatrix, float[] projectionMatrix) {
      super.a(renderer, context, frameState, modelMatrix, viewMatrix, projectionMatrix);
      
      a_2 uniformLocations = az.a((a_2) this.uniforms);
      ModelTransform transformData = context.getTransform(0);
      int matrixLocation;
      // Without a transform, the matrix uniform keeps the value it last had in the program.
      if (transformData != null) {
         matrixLocation = uniformLocations.a;
         float[] matrixArray = transformData.matrix.values;
         GLES20.glUniformMatrix3fv(matrixLocation, 1, false, matrixArray, 0);
      }

      // Sends b ivec2 values, so only the keys written by the last list call reach the shader.
      GLES20.glUniform2iv(uniformLocations.b, this.b, this.d_3, 0);
      
      long animationTime = AnimationUtils.currentAnimationTimeMillis();
      // Fading is true unless the current time has reached both start and end; after a(false) sets
      // them to 0 and 1, any real clock time reads as finished.
      boolean isFading = !(animationTime >= this.c.startTime && animationTime >= this.c.endTime);
      
      if (isFading) {
         renderer.r = true;
      }
      
      GLES20.glUniform1f(uniformLocations.c, this.c.getValue(animationTime));
      GLES20.glUniform1i(uniformLocations.d, 0);
   }

   public final void a(boolean animationState) {
      if (animationState) {
         long currentTime = AnimationUtils.currentAnimationTimeMillis();
         // Starts a 200 ms animation from now.
         this.c.start(currentTime, 200L);
      } else {
         this.c.startTime = 0L;
         this.c.endTime = 1L;
      }
   }

   public void a(List<b_2> items) {
      // Caps at four keys; a six-item list uses only the first four.
      this.b = Math.min(items.size(), 4);

      // Each key is stored as its high and low 16 bits.
      int arrayIndex = 0;
      int itemIndex = 0;

      while(itemIndex < this.b) {
         b_2 currentItem = items.get(itemIndex);
         int itemKey = currentItem.a;
         int[] packedArray = this.d_3;
         int nextIndex = arrayIndex + 1;
         // Key 0x00030004 is stored as 3 and then 4; the unsigned shift keeps the high half
         // non-negative.
         packedArray[arrayIndex] = itemKey >>> 16;
         arrayIndex = nextIndex + 1;
         packedArray[nextIndex] = itemKey & '\uffff';
         ++itemIndex;
      }

   }

   static {
      a = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/st/ae");
   }

   public static class a_2 extends UniformLocations {
      public int a;
      public int b;
      private final ad_2 e = new ad_2();
      public int c;
      public int d;
      private final String[] f;

      public a_2() {
         ac_2 animatedNames = this.e.d;
         this.f = new String[]{
               animatedNames.a,
               "unused",
               "unused",
               animatedNames.b,
               animatedNames.c
         };
      }

      @Override
      public final void a(bz renderer, int prefix) {
         af_2 varNames = this.e.c;
         this.baseLocation = renderer.a(prefix, varNames.a);
         this.a = renderer.a(prefix, varNames.b);
         this.b = renderer.a(prefix, varNames.c);
         this.c = renderer.a(prefix, varNames.d);
         this.d = renderer.a(prefix, varNames.e);
      }

      @Override
      public final String a() {
         return this.e.b;
      }

      @Override
      public final String b() {
         return this.e.a;
      }

      @Override
      public final String[] c() {
         return this.f;
      }
   }
}
