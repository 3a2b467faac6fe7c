/*
 * Uploads up to 64 color pairs plus one float to a shader on each bind. a(List) splits each
 * entry's two ints into high and low 16-bit halves, four ints per entry, and keeps the entry count
 * in d. The bind method runs the base binding first, then sends d ivec4 values from c and the
 * float field a. Nested a_2 resolves three uniform locations by name and reports a five-entry name
 * list. Until a list is set, d is 0, so nothing from c is sent.
 */
package com.google.android.libraries.navigation.internal.st;

import android.opengl.GLES20;

import com.google.android.libraries.geo.mapcore.renderer.bz;
import com.google.android.libraries.navigation.internal.aae.az;

import app.render.FrameState;
import render.RenderContext;
import render.UniformBinding;
import render.UniformLocations;

import java.util.List;

public final class ab_2 extends UniformBinding {
    /**
     * Shared empty array, so c is never null before the first list arrives.
     */
    private static final int[] b = new int[0];
    private int d;
    public float a;
    private int[] c = b;

    public ab_2() {
        super(a_2.class);
    }

    @Override
    public final void a(bz renderer, RenderContext context, FrameState frame, 
                  float[] tileOrigin, float[] scaleFactor, float[] colorScaleFactor) {
        super.a(renderer, context, frame, tileOrigin, scaleFactor, colorScaleFactor);
        
        a_2 locations = az.a((a_2) this.uniforms);
        
        // The count d matches c's length of d times 4, so GL reads exactly the packed entries.
        GLES20.glUniform4iv(locations.a, this.d, this.c, 0);
        GLES20.glUniform1f(locations.b, this.a);
    }

    public final void a(List<com.google.android.libraries.navigation.internal.su.a_2> colorList) {
        int previousCount = this.d;
        // Caps the entry count at 64; a list of 70 entries keeps the first 64 and needs 256 ints.
        this.d = Math.min(colorList.size(), 64);
        
        // Reallocates only when the count changes, so a list of the same size reuses the array in
        // place.
        if (this.d != previousCount) {
            this.c = new int[this.d * 4];
        }

        // Each value is stored as its high and low 16 bits.
        int offset = 0;
        int index = 0;
        while (index < this.d) {
            com.google.android.libraries.navigation.internal.su.a_2 colorValue = colorList.get(index);
            int fillColor = colorValue.a;
            int strokeColor = colorValue.b;
            
            // For a fill of 0xFF336699 this writes 0xFF33 and then 0x6699; the unsigned shift
            // keeps the high half non-negative.
            this.c[offset++] = (fillColor >>> 16);
            this.c[offset++] = (fillColor & 65535);
            this.c[offset++] = (strokeColor >>> 16);
            this.c[offset++] = (strokeColor & 65535);
            index++;
        }
    }

    public static class a_2 extends UniformLocations {
        private final y_2 c = new y_2();
        public int a;
        public int b;
        
        private final String[] d;

        public a_2() {
            aa_2 colorNames = this.c.d;
            // Slots 1 to 3 hold placeholder names.
            this.d = new String[]{
                colorNames.a,
                "unused",
                "unused",
                "unused",
                colorNames.b
            };
        }

        @Override
        public final void a(bz renderer, int index) {
            z_2 shaderNames = this.c.c;
            this.baseLocation = renderer.a(index, shaderNames.a);
            this.a = renderer.a(index, shaderNames.b);
            this.b = renderer.a(index, shaderNames.c);
        }

        @Override
        public final String a() {
            return this.c.b;
        }

        @Override
        public final String b() {
            return this.c.a;
        }

        @Override
        public final String[] c() {
            return this.d;
        }
    }
}
