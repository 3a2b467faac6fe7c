/*
 * Comparator over provider names. It compares the values the tracker's a.a returns for each of the
 * two strings, using the ordering from jm_2.a.c(), and holds this object's lock while doing so.
 */
package com.google.android.libraries.navigation.internal.vk;

import com.google.android.libraries.navigation.internal.aag.jm_2;
import com.google.android.libraries.navigation.internal.aag.js;

final class b_2 extends js {
    private final c_2 a;

    public b_2(c_2 tracker) {
        this.a = tracker;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return a((String) obj, (String) obj2);
    }

    private final synchronized int a(String str, String str2) {
        return jm_2.a.c().compare(this.a.a.a(str), this.a.a.a(str2));
    }
}
