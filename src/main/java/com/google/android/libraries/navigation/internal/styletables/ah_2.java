package com.google.android.libraries.navigation.internal.styletables;

/**
 * Handler given an n_2 label, two float coordinates, an anchor and a source, and returning a
 * boolean.
 */
public interface ah_2 {
   boolean a(n_2 label, float x, float y, com.google.android.libraries.navigation.internal.aef.a_2.a_3 anchor,
         com.google.android.libraries.navigation.internal.sl.b_2 source);
}
