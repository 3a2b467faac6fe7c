/*
 * Drives a shader that blends between two neighbouring pattern levels of a texture whose width
 * comes from p_2. a(zoom, referenceZoom) turns the zoom difference into a level pair, a blend
 * weight, texture coordinates and two scale values, and every draw uploads them through locations
 * cached by the nested a_2. The nested a_2 also picks the shader variant and the attribute list
 * from a flag read from the renderer.
 */
package com.google.android.libraries.navigation.internal.sq;

import ac.l0_2;

import android.opengl.GLES20;

import com.google.android.libraries.geo.mapcore.renderer.bz;
import com.google.android.libraries.navigation.internal.aae.az;

import app.render.q2_2;
import app.render.u1_2;
import app.render.v1_2;

import java.util.Objects;

public final class n_2 extends u1_2
{
    /**
     * Width of one level step in texture coordinates, count / textureWidth, which is 6 / 32 =
     * 0.1875 for p_2's width of 32.
     */
    private final float f;
    /**
     * Offset of level 0: four texels, so 4 / 32 = 0.125.
     */
    private final float k;
    /**
     * One texel in texture coordinates, 1 / textureWidth.
     */
    private final float d;
    public float a;
    public float b;
    /**
     * vec4 uploaded as uniform e: the blend weight, the lower level's coordinate, the upper
     * level's coordinate and the lower level index.
     */
    private float[] e;
    private float g;
    private float j;
    private float i;
    private float c;
    private float l;
    
    /**
     * Uses the pattern texture width p_2.b, which is 32, and a level step of six texels.
     */
    public n_2(final p_2 patternBase, final float baseScale) {
        this(patternBase.b, 6, a_2.class, baseScale, 1.0f);
    }
    
    /**
     * Uploads the cached values. They change only in a(zoom, referenceZoom), so that method must
     * run before the draw for the uniforms to match the current zoom.
     */
    private final void b(final bz renderer) {
        final a_2 scaledLocations = az.a((a_2)this.h);
        final float alpha = this.a;
        Objects.requireNonNull(renderer);
        GLES20.glUniform1f(scaledLocations.a, alpha);
        GLES20.glUniform1f(scaledLocations.c, this.b);
        GLES20.glUniform1f(scaledLocations.d, this.d);
        GLES20.glUniform4fv(scaledLocations.e, 1, this.e, 0);
        GLES20.glUniform1f(scaledLocations.b, this.g);
        GLES20.glUniform1f(scaledLocations.f, this.c);
        GLES20.glUniform1f(scaledLocations.g, this.l);
    }
    
    @Override
    public final void a(final bz renderer, final fc.q_2 renderView, final q2_2 frameState, final float[] firstMatrix, final float[] secondMatrix, final float[] thirdMatrix) {
        super.a(renderer, renderView, frameState, firstMatrix, secondMatrix, thirdMatrix);
        this.b(renderer);
    }
    
    /**
     * Stores the zoom and sets g = j * 2^-delta * 1.25; with j 1 and delta 1, g is 0.625.
     */
    public final void a(final float zoom, final float referenceZoom) {
        this.l = zoom;
        final float delta = zoom - referenceZoom;
        this.g = this.j * (float)Math.pow(2.0, -delta) * 1.25f;
        // Picks the two neighbouring levels (at most three apart) and the blend between them.
        int lower;
        float blend;
        int upper;
        // At three or more levels the pair stays at 2 and 3, fully on the upper level; below zero
        // it stays at 0 and 1, fully on the lower level.
        if (delta >= 3.0f) {
            lower = 2;
            blend = 1.0f;
            upper = 3;
        }
        else if (delta < 0.0f) {
            lower = 0;
            blend = 0.0f;
            upper = 1;
        }
        else {
            // For delta 1.4 this gives levels 1 and 2 with blend 0.4, so at width 32, e becomes
            // [0.4, 0.3125, 0.5, 1].
            lower = (int)delta;
            blend = delta - lower;
            upper = lower + 1;
        }
        this.a(blend, lower, upper);
        this.b(referenceZoom, zoom);
    }
    
    private final void a(final float blend, final float lower, final float upper) {
        this.e[0] = blend;
        this.e[1] = this.k + this.f * lower;
        this.e[2] = this.k + this.f * upper;
        this.e[3] = lower;
    }
    
    /**
     * c = 2^(snapped zoom - referenceZoom) / i, where i stays 1. Zoom 16.3 with reference 16 snaps
     * to 16.25 and gives about 1.19.
     */
    private final void b(final float referenceZoom, final float zoom) {
        this.c = (float)Math.pow(2.0, Math.floor(zoom / 0.25) * 0.25 - referenceZoom) / this.i;
    }
    
    /**
     * Derives the texture-coordinate constants from the texture width and the number of texels per
     * level.
     */
    private n_2(final int textureWidth, final int count, final Class<? extends v1_2> clazz, final float baseScale, final float pixelScale) {
        super(clazz);
        this.e = new float[] { 0.0f, 0.0f, 0.0f, 0.0f };
        this.g = 1.0f;
        this.b = 1.0f;
        this.j = baseScale;
        this.i = 1.0f;
        this.f = count / (float)textureWidth;
        this.d = 1.0f / textureWidth;
        this.k = this.d * 4.0f;
    }
    
    /**
     * Shader sources, attribute names and uniform locations for n_2, all read from one m_2
     * instance.
     */
    public static class a_2 extends v1_2
    {
        private final m_2 h;
        private final String[] m;
        private final String[] n;
        private boolean i;
        private int j;
        private int k;
        private int l;
        public int a;
        public int c;
        public int d;
        public int e;
        public int b;
        public int f;
        public int g;
        
        public a_2() {
            this.h = new m_2();
            // Flag read from the renderer; it selects the VERTEX_TEXTURES shader variant and the
            // six-entry attribute list.
            this.i = com.google.android.libraries.geo.mapcore.renderer.c_2.b().a();
            (this.m = new String[] { null, null, null, null, null, null })[0] = this.h.d.a;
            this.m[1] = "unused";
            this.m[2] = "unused";
            this.m[3] = "unused";
            this.m[4] = this.h.d.b;
            this.m[5] = this.h.d.c;
            // Eight-entry attribute list for the variant without the define; it adds the names d
            // and e in slots 6 and 7.
            this.n = new String[] { this.h.d.a, "unused", "unused", "unused", this.h.d.b, this.h.d.c, this.h.d.d, this.h.d.e };
        }
        
        /**
         * Passes l0_2.c either the define line or an empty string along with the source, so both
         * shader sources use the same variant.
         */
        @Override
        public final String a() {
            return l0_2.c(this.i ? "#define VERTEX_TEXTURES\n" : "", this.h.b);
        }
        
        @Override
        public final String b() {
            return l0_2.c(this.i ? "#define VERTEX_TEXTURES\n" : "", this.h.a);
        }
        
        @Override
        public final String[] c() {
            if (this.i) {
                return this.m;
            }
            return this.n;
        }
        
        /**
         * Sampler j goes to unit 1 and l to unit 0; k exists only in the VERTEX_TEXTURES variant
         * and also goes to unit 0. These calls act on the program in use.
         */
        @Override
        public final void a(final bz renderer, final int program) {
            this.r = renderer.a(program, this.h.c.g);
            this.j = renderer.a(program, this.h.c.k);
            GLES20.glUniform1i(this.j, 1);
            if (this.i) {
                this.k = renderer.a(program, this.h.c.h);
                GLES20.glUniform1i(this.k, 0);
            }
            this.l = renderer.a(program, this.h.c.j);
            GLES20.glUniform1i(this.l, 0);
            this.a = renderer.a(program, this.h.c.f);
            this.c = renderer.a(program, this.h.c.e);
            this.d = renderer.a(program, this.h.c.d);
            this.e = renderer.a(program, this.h.c.i);
            this.b = renderer.a(program, this.h.c.c);
            this.f = renderer.a(program, this.h.c.b);
            this.g = renderer.a(program, this.h.c.a);
        }
    }
}
