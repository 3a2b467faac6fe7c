/*
 * The shared instance a casts its argument to this package's b_2 and returns that object's public
 * field a; any other argument type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.av;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.aae.at;

public final class d implements ai_2 {
    public static final d a = new d(0);

    @Override
    public final Object a(Object source) {
        b_2 props = (b_2) source;
        at place = props.a;
        return place;
    }

    private d() {}

    public d(int i) {}
}
