/*
 * Turns a four-part velocity into gradually applied motion using one Android Scroller. b(float[])
 * converts the pan, zoom and tilt parts into pixel distances and flings each one to learn its
 * final distance. It stores the total change per part in d, e, f and g. Last, it restarts the
 * scroller on the largest distance, whose length becomes h. a(float[]) then hands out each total
 * scaled by the driving fling's progress i/h, and c() reports done once i reaches h.
 */
package com.google.android.libraries.navigation.internal.sp;

import android.content.Context;
import android.widget.Scroller;

import java.util.Arrays;

public final class a_2 implements com.google.android.libraries.navigation.internal.rn.g_2 {
    private final float b;
    private float g;
    private float d = 0.0f;
    private float e = 0.0f;
    private float f = 0.0f;
    private int i = 0;
    private int h = 0;
    private final float a;
    private final Scroller c;

    public a_2(Context context) {
        this.c = new Scroller(context);
        float density = context.getResources().getDisplayMetrics().density;
        // a is pixels per zoom unit, one eighth of the screen height: a 2000 px screen gives 250.
        // b is twice the density.
        this.a = context.getResources().getDisplayMetrics().heightPixels * 0.125f;
        this.b = density + density;
    }

    /**
     * Each call replaces the shared scroller's fling, so only the last call, made in
     * a(int,int,int), is the one that keeps running.
     */
    private final int a(int velocity, int max) {
        this.c.abortAnimation();
        this.c.fling(0, 0, velocity, 0, -max, max, Integer.MIN_VALUE, Integer.MAX_VALUE);
        return this.c.getFinalX();
    }

    @Override
    public final boolean c() {
        return this.i == this.h;
    }

    @Override
    public final boolean e() {
        return this.g != 0.0f;
    }

    @Override
    public final void b() {
        this.c.abortAnimation();
        this.i = this.h;
    }

    @Override
    public final void b(float[] velocity) {
        float x = velocity[0];
        float y = velocity[1];
        float zoom = velocity[2];
        float tilt = velocity[3];
        // Scale all components down so that the third one is at most 15 in magnitude.
        float scale = zoom == 0.0f ? 1.0f : Math.abs(15.0f / zoom);
        // The scale only ever shrinks values. A zoom of 30 gives 0.5 and halves all four parts,
        // while a zoom of 10 gives 1.5 and leaves them as they are.
        if (scale < 1.0f) {
            x *= scale;
            y *= scale;
            zoom *= scale;
            tilt *= scale;
        }
        int panDistance = (int) Math.round(Math.hypot(x, y));
        int zoomDistance = Math.round(this.a * zoom);
        int tiltDistance = Math.round(this.b * tilt);
        int panFinal = a(panDistance, Integer.MAX_VALUE);
        // The final pan distance is split back onto x and y by their share. A zero distance yields
        // 0 instead of dividing by zero.
        this.d = panDistance == 0 ? 0.0f : (panFinal * x) / panDistance;
        this.e = panDistance == 0 ? 0.0f : (panFinal * y) / panDistance;
        // The zoom fling is clamped to four times a, so f stays within ±4 zoom units.
        this.f = a(zoomDistance, (int) (this.a * 4.0f)) / this.a;
        this.g = a(tiltDistance, Integer.MAX_VALUE) / this.b;
        a(panDistance, Math.abs(zoomDistance), Math.abs(tiltDistance));
    }

    @Override
    public final void a(float[] out) {
        // An h of 0 means there is no driving fling, so every output is zero.
        if (this.h == 0) {
            Arrays.fill(out, 0.0f);
            return;
        }
        this.c.computeScrollOffset();
        this.i = this.c.getCurrX();
        // The progress is the fraction of the driving fling travelled so far.
        float progress = (float) this.i / this.h;
        out[0] = androidx.appcompat.graphics.drawable.a_2.b(this.d, 0.0f, progress, 0.0f);
        out[1] = androidx.appcompat.graphics.drawable.a_2.b(this.e, 0.0f, progress, 0.0f);
        out[2] = androidx.appcompat.graphics.drawable.a_2.b(this.f, 0.0f, progress, 0.0f);
        out[3] = androidx.appcompat.graphics.drawable.a_2.b(this.g, 0.0f, progress, 0.0f);
    }

    private final void a(int pan, int zoom, int tilt) {
        // The chosen value is compared with pan, then zoom, then tilt, so a tie goes to the
        // earlier one.
        int selected = com.google.android.libraries.navigation.internal.abe.h_2.a(new int[]{pan, zoom, tilt});
        if (selected == pan) {
            this.h = a(pan, Integer.MAX_VALUE);
        } else if (selected == zoom) {
            this.h = a(zoom, (int) (this.a * 4.0f));
        } else {
            this.h = a(tilt, Integer.MAX_VALUE);
        }
        // Resetting i makes c() false until the scroller reaches h, unless h is 0.
        this.i = 0;
    }

    @Override
    public final boolean d() {
        return (this.d == 0.0f && this.e == 0.0f) ? false : true;
    }

    @Override
    public final float a() {
        return this.f;
    }

    @Override
    public final boolean f() {
        return this.f != 0.0f;
    }
}
