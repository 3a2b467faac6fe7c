/*
 * Converts the int callback to a boolean for the target: 0 passes false, and any other value, such
 * as 1 or -1, passes true.
 */
package com.google.android.libraries.navigation.internal.ry;

import app.render.g0_2;

final class fw implements g0_2 {
    private final com.google.android.libraries.navigation.internal.tf.r_2 a;

    public fw(com.google.android.libraries.navigation.internal.tf.r_2 target) {
        this.a = target;
    }

    @Override // fc.g0_2
    public final void a(int i) {
        this.a.a(i != 0);
    }
}
