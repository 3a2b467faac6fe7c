/*
 * Draws with a shader set up by the nested a_2, which caches uniform locations and points sampler
 * j at texture unit 3. Each draw runs the inherited setup, then uploads two matrices, the flag a,
 * two scale values derived from firstMatrix[0], and a pair and a value fed by an optional data
 * source. The locations must therefore be cached before the first draw.
 */
package com.google.android.libraries.navigation.internal.sq;

import android.opengl.GLES20;

import com.google.android.libraries.geo.mapcore.renderer.bz;
import com.google.android.libraries.navigation.internal.aae.az;

import app.render.q2_2;
import app.render.u1_2;
import app.render.v1_2;

public final class k extends u1_2
{
    /**
     * Optional source read on every draw; while it is null, e keeps -Float.MAX_VALUE.
     */
    private final com.google.android.libraries.navigation.internal.rd.u_2 c;
    public boolean a;
    private float d;
    private float e;
    private fc.o_2 b;
    
    public k() {
        this(null, null);
    }
    
    /**
     * The scale uniforms are firstMatrix[0] times 2^29 and 2^30, so a scale of 1 uploads 536870912
     * and 1073741824.
     */
    @Override
    public final void a(final bz renderer, final fc.q_2 renderView, final q2_2 frameState, final float[] firstMatrix, final float[] secondMatrix, final float[] thirdMatrix) {
        super.a(renderer, renderView, frameState, firstMatrix, secondMatrix, thirdMatrix);
        final a_2 alphaLocations = az.a((a_2)this.h);
        renderer.y(alphaLocations.a, firstMatrix);
        renderer.y(alphaLocations.b, secondMatrix);
        GLES20.glUniform1i(alphaLocations.e, this.a ? 1 : 0);
        final float scale = firstMatrix[0];
        GLES20.glUniform1f(alphaLocations.c, 536870912.0f * scale);
        GLES20.glUniform1f(alphaLocations.d, scale * 1073741824.0f);
        if (this.c != null) {
            this.e = this.c.a();
        }
        // d is set only in the constructor, so the pair sent is always (-Float.MAX_VALUE,
        // Float.MAX_VALUE).
        GLES20.glUniform2f(alphaLocations.f, -3.4028235E38f, this.d);
        GLES20.glUniform1f(alphaLocations.g, this.e);
    }
    
    public k(final fc.o_2 program, final com.google.android.libraries.navigation.internal.rd.u_2 dataSource) {
        super(a_2.class);
        this.a = false;
        this.d = Float.MAX_VALUE;
        this.e = -3.4028235E38f;
        this.c = dataSource;
    }
    
    public static class a_2 extends v1_2
    {
        private final g_2 h;
        private final String[] i;
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;
        private int j;
        public int f;
        public int g;
        
        public a_2() {
            this.h = new g_2();
            (this.i = new String[] { null, null, null, null, null, null })[0] = this.h.d.a;
            this.i[1] = "unused";
            this.i[2] = "unused";
            this.i[3] = this.h.d.b;
            this.i[4] = "unused";
            this.i[5] = "unused";
        }
        
        @Override
        public final String a() {
            return this.h.b;
        }
        
        /**
         * Field j is used only to point its sampler at unit 3. glUniform1i applies to the program
         * in use, so program must be bound when this runs.
         */
        @Override
        public final void a(final bz renderer, final int program) {
            this.r = renderer.a(program, this.h.c.a);
            this.a = renderer.a(program, this.h.c.b);
            this.b = renderer.a(program, this.h.c.c);
            this.c = renderer.a(program, this.h.c.d);
            this.d = renderer.a(program, this.h.c.e);
            this.e = renderer.a(program, this.h.c.f);
            this.j = renderer.a(program, this.h.c.g);
            this.f = renderer.a(program, this.h.c.h);
            this.g = renderer.a(program, this.h.c.i);
            GLES20.glUniform1i(this.j, 3);
        }
        
        @Override
        public final String b() {
            return this.h.a;
        }
        
        @Override
        public final String[] c() {
            return this.i;
        }
    }
}
