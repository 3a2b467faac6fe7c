/*
 * Immutable holder exposing one route ai_2 value through public final field a.
 */
package com.google.android.libraries.navigation.internal.ek;

import com.google.android.libraries.navigation.internal.route.ai_2;

public final class n_2 implements com.google.android.libraries.navigation.internal.jf.a_2 {
    public final ai_2 a;

    public n_2(ai_2 a) {
        this.a = a;
    }
}
