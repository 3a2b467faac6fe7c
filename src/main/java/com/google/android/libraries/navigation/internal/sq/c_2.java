/*
 * Holds per-draw scale state for a shader: a scale b worked out from the current zoom unless a
 * fixed scale has been set, plus the zoom and an inversion flag that subclasses upload.
 */
package com.google.android.libraries.navigation.internal.sq;

import app.render.u1_2;
import app.render.v1_2;

public class c_2 extends u1_2
{
    private final float i;
    public boolean a;
    public final com.google.android.libraries.navigation.internal.tf.a_2 d;
    public float b;
    public float c;
    public float e;
    public float f;
    public boolean g;
    
    public c_2(final Class<? extends v1_2> clazz, final float zoom, final com.google.android.libraries.navigation.internal.tf.a_2 view) {
        super(clazz);
        this.a = false;
        this.b = 1.0f;
        this.c = 1.0f;
        this.e = 0.0f;
        this.f = 1.0f;
        this.g = false;
        // Equals 2^(22 - zoom), so a zoom of 20 gives 4.
        this.i = (float)Math.pow(2.0, 22.0f - zoom);
        this.d = view;
    }
    
    /**
     * Unless a fixed scale was set, b = c * i * 2^-(snapped zoom - referenceZoom). With i 4, c 1,
     * zoom 15.6 and reference 15, the snapped zoom is 15.5 and b is about 2.83.
     */
    public final void a(final float zoom, final float referenceZoom, final boolean inverted) {
        // Zoom is snapped to quarter steps before the scale is derived.
        final double delta = Math.floor(zoom / 0.25) * 0.25 - referenceZoom;
        if (!this.a) {
            this.b = this.c * this.i * (float)Math.pow(2.0, -delta);
        }
        this.e = zoom;
        this.g = inverted;
    }
    
    /**
     * Sets b to the given scale and sets the flag, so later zoom updates leave b unchanged.
     */
    public final void a(final float scale) {
        this.a = true;
        this.b = scale;
    }
}
