/*
 * Builds a j_2 from a time and a b_2 mapper, and exposes a Location and an sd e.
 */
package com.google.android.libraries.navigation.internal.rc;

import ac.j_2;

import android.location.Location;

import com.google.android.libraries.navigation.internal.sd.e;

public interface a_2 {
   j_2 a(long time, b_2 mapper);

   Location c();

   e h();
}
