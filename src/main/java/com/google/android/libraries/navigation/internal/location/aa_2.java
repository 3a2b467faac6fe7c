/*
 * Interface exposing a count a(), indexed ab_2 items a(int), a routes3 list setter, a long and a
 * c_2.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.routes3.a_2;

public interface aa_2 {
    int a();

    ab_2 a(int index);

    void a(a_2.a_3 routeList);

    long b();

    com.google.android.apps.gmm.offline.routing.c_2 c();
}
