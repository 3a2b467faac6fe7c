/*
 * Callbacks for a simulation run: one takes an s_2, one takes an an_2 with a float and a double,
 * and three take nothing.
 */
package com.google.android.libraries.navigation.internal.ir;

import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;

public interface a_2 {
    void a();

    void a(s_2 groundOverlay);

    void a(an_2 routeSection, float speedKmh, double distanceMeters);

    void b();

    void c();
}
