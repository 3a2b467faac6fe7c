package com.google.android.libraries.navigation.internal.uq;

import java.util.Locale;

/**
 * Extends o_2 with a locale setter and an asynchronous request that reports back through a bq
 * listener with the given timing.
 */
public interface bn_2 extends o_2 {

    void a(Locale locale);

    void a(
            com.google.android.libraries.navigation.internal.uu.b_2 request, bq listener,
            com.google.android.libraries.navigation.internal.nz.b_2.a_2 timing);
}
