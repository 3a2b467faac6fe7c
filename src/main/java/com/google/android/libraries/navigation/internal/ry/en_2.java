/*
 * Exposes an ea_2's view size and camera through rm.b_2 and applies position changes to it. Width
 * and height are read from the holder's view on every call. A position update first applies the
 * position to the object from ea_2.a with its h flag cleared, then sets h to true. It then calls
 * i(true) on the owner and notifies the listener. Finally it moves the object from ea_2.b with
 * duration 0 and a null interpolator, so the duration and interpolator arguments are not used.
 */
package com.google.android.libraries.navigation.internal.ry;

import android.animation.TimeInterpolator;

import com.google.android.libraries.navigation.internal.ro.a_2;

import app.render.c0_2;

final class en_2 implements com.google.android.libraries.navigation.internal.rm.b_2 {
    private final ea_2 c;
    private final c0_2 a;
    private final com.google.android.libraries.navigation.internal.sp.b_2 b;

    public en_2(ea_2 owner, c0_2 viewHolder, com.google.android.libraries.navigation.internal.sp.b_2 listener) {
        this.c = owner;
        this.a = viewHolder;
        this.b = listener;
    }

    @Override // com.google.android.libraries.navigation.internal.rm.b_2
    public final int a() {
        return this.a.a().getHeight();
    }

    @Override // com.google.android.libraries.navigation.internal.rm.b_2
    public final void a(a_2 position, int duration, TimeInterpolator interpolator) {
        ea_2.a(this.c).h = false;
        ea_2.a(this.c).a(position);
        ea_2.a(this.c).h = true;
        this.c.i(true);
        this.b.g();
        ea_2.b(this.c).a(position, 0, null);
    }

    @Override // com.google.android.libraries.navigation.internal.rm.b_2
    public final int b() {
        return this.a.a().getWidth();
    }

    @Override // com.google.android.libraries.navigation.internal.rm.b_2
    public final com.google.android.libraries.navigation.internal.rm.w_2 c() {
        return ea_2.a(this.c).b();
    }
}
