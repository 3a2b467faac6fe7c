/*
 * Exposes two at-wrapped values, one of adh.g_2 and one of aax.g_2; e reads the first through
 * f_2.a and g_2 reads the second through f_2.b.
 */
package com.google.android.libraries.navigation.internal.cc;

import com.google.android.libraries.navigation.internal.aae.at;

public interface b_2 {
    at<com.google.android.libraries.navigation.internal.adh.g_2> a();

    at<com.google.android.libraries.navigation.internal.aax.g_2> b();
}
