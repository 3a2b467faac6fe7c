/*
 * Draws with a shader whose uniforms come from view parameters, from the scale state inherited
 * from c_2 and from an optional data source. Each draw first runs the inherited setup. It then
 * reads the view's snapshot and uploads two matrices, the inherited scale, the zoom and f values,
 * the inversion flag and up to eight snapshot values. The nested a_2 supplies the shader sources
 * and attribute names, binds its samplers to units 1 to 5 and caches uniform locations per
 * program. The draw reads those cached locations, so they must be looked up before the first draw.
 */
package com.google.android.libraries.navigation.internal.sq;

import android.opengl.GLES20;

import com.google.android.libraries.geo.mapcore.renderer.bz;
import com.google.android.libraries.navigation.internal.aae.az;

import app.render.q2_2;
import app.render.v1_2;

public final class f_2 extends c_2
{
    /**
     * Optional source whose a() value replaces i on each draw; while it is null, i keeps
     * -Float.MAX_VALUE.
     */
    private final com.google.android.libraries.navigation.internal.rd.u_2 l;
    /**
     * Second component of the uniform at location o, set only in the constructor, to
     * Float.MAX_VALUE.
     */
    private float m;
    private float i;
    /**
     * Sixteen floats uploaded as eight vec2 values; draws write only the even slots, so each
     * second component stays 0.
     */
    private final float[] j;
    private fc.o_2 k;
    
    public f_2(final float zoom, final com.google.android.libraries.navigation.internal.tf.a_2 viewParams) {
        this(zoom, viewParams, null, null);
    }
    
    /**
     * Passes d rather than renderView to the inherited setup, then uploads this shader's uniforms
     * through the locations cached by a_2. The scale uniforms e and f are firstMatrix[0] times
     * 2^29 and 2^30, so a scale of 0.5 gives 268435456 and 536870912.
     */
    @Override
    public final void a(final bz renderer, final fc.q_2 renderView, final q2_2 frameState, final float[] firstMatrix, final float[] secondMatrix, final float[] thirdMatrix) {
        super.a(renderer, this.d, frameState, firstMatrix, secondMatrix, thirdMatrix);
        final a_2 lineLocations = az.a((a_2)this.h);
        if (this.l != null) {
            this.i = this.l.a();
        }
        renderer.y(lineLocations.a, firstMatrix);
        renderer.y(lineLocations.b, secondMatrix);
        GLES20.glUniform2f(lineLocations.o, -3.4028235E38f, this.m);
        GLES20.glUniform1f(lineLocations.p, this.i);
        final com.google.android.libraries.navigation.internal.tf.d snapshot = this.d.b();
        // Copies at most eight snapshot values and stops early when the snapshot holds fewer; the
        // slots it does not reach keep the values from earlier draws.
        for (int i = 0; i < 8; ++i) {
            if (i >= snapshot.b.length) {
                break;
            }
            this.j[i * 2] = snapshot.b[i];
        }
        GLES20.glUniform2fv(lineLocations.c, this.j.length / 2, this.j, 0);
        GLES20.glUniform1f(lineLocations.d, this.b);
        final float scale = firstMatrix[0];
        GLES20.glUniform1f(lineLocations.e, 536870912.0f * scale);
        GLES20.glUniform1f(lineLocations.f, scale * 1073741824.0f);
        GLES20.glUniform1f(lineLocations.h, 1.0f);
        GLES20.glUniform1i(lineLocations.g, this.g ? 1 : 0);
        GLES20.glUniform1f(lineLocations.i, super.e);
        GLES20.glUniform1f(lineLocations.j, super.f);
        GLES20.glUniform1f(lineLocations.k, this.d.a());
        GLES20.glUniform1i(lineLocations.l, this.d.b);
        GLES20.glUniform1f(lineLocations.m, snapshot.c);
        GLES20.glUniform1f(lineLocations.n, snapshot.d);
    }
    
    /**
     * Starts i at -Float.MAX_VALUE and m at Float.MAX_VALUE, and registers the nested a_2 with the
     * base class as the location holder type.
     */
    public f_2(final float zoom, final com.google.android.libraries.navigation.internal.tf.a_2 viewParams, final fc.o_2 program, final com.google.android.libraries.navigation.internal.rd.u_2 dataSource) {
        super(a_2.class, zoom, viewParams);
        this.i = -3.4028235E38f;
        this.j = new float[16];
        this.m = Float.MAX_VALUE;
        this.l = dataSource;
    }
    
    /**
     * Shader sources, attribute names and uniform locations for f_2, all read from one b_2
     * instance.
     */
    public static class a_2 extends v1_2
    {
        private final b_2 s;
        private final String[] z;
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;
        public int h;
        public int i;
        public int j;
        public int k;
        public int l;
        public int m;
        public int n;
        public int o;
        public int p;
        private int x;
        private int t;
        private int u;
        private int v;
        private int w;
        private int y;
        
        public a_2() {
            this.s = new b_2();
            (this.z = new String[] { null, null, null, null, null, null })[0] = this.s.d.a;
            this.z[1] = "unused";
            this.z[2] = "unused";
            this.z[3] = "unused";
            this.z[4] = this.s.d.b;
            this.z[5] = this.s.d.c;
        }
        
        @Override
        public final String a() {
            return this.s.b;
        }
        
        /**
         * Looks up each uniform by name in program. The glUniform calls act on the program
         * currently in use, so the sampler units 5, 1, 2, 3 and 4 and the pairs from h_2.a reach
         * program only if it is bound at this point.
         */
        @Override
        public final void a(final bz renderer, final int program) {
            this.x = renderer.a(program, this.s.c.o);
            this.t = renderer.a(program, this.s.c.k);
            this.u = renderer.a(program, this.s.c.l);
            this.v = renderer.a(program, this.s.c.m);
            this.w = renderer.a(program, this.s.c.n);
            this.y = renderer.a(program, this.s.c.j);
            GLES20.glUniform1i(this.x, 5);
            GLES20.glUniform1i(this.t, 1);
            GLES20.glUniform1i(this.u, 2);
            GLES20.glUniform1i(this.v, 3);
            GLES20.glUniform1i(this.w, 4);
            // h_2.a holds 14 ints, so this uploads 7 ivec2 values.
            GLES20.glUniform2iv(this.y, h_2.a.length / 2, h_2.a, 0);
            this.a = renderer.a(program, this.s.c.a);
            this.b = renderer.a(program, this.s.c.b);
            this.r = renderer.a(program, this.s.c.c);
            this.c = renderer.a(program, this.s.c.d);
            this.d = renderer.a(program, this.s.c.e);
            this.e = renderer.a(program, this.s.c.f);
            this.f = renderer.a(program, this.s.c.g);
            this.g = renderer.a(program, this.s.c.i);
            this.h = renderer.a(program, this.s.c.h);
            this.i = renderer.a(program, this.s.c.p);
            this.j = renderer.a(program, this.s.c.q);
            this.k = renderer.a(program, this.s.c.r);
            this.l = renderer.a(program, this.s.c.s);
            this.m = renderer.a(program, this.s.c.t);
            this.n = renderer.a(program, this.s.c.u);
            this.o = renderer.a(program, this.s.c.w);
            this.p = renderer.a(program, this.s.c.v);
        }
        
        @Override
        public final String b() {
            return this.s.a;
        }
        
        @Override
        public final String[] c() {
            return this.z;
        }
    }
}
