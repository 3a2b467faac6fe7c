/*
 * Supplies an at<RequestSet> through a(), computing it anew from i_2.b(a_2.a) on each call. It
 * matches CallSetModule except for the element type, and it keeps no state.
 */
package com.google.android.libraries.navigation.internal.kh;

import com.google.android.libraries.navigation.internal.aae.a_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;
import com.google.android.libraries.navigation.internal.jr.RequestSet;

public final class RequestSetModule implements d {

    @Override
    public final Object a() {
        return createRequestSet();
    }

    private static at<RequestSet> createRequestSet() {
        // Casting through the raw at type leaves the RequestSet argument unchecked; erasure
        // removes it, so nothing verifies it at runtime.
        return (at<RequestSet>) (at) i_2.b(a_2.a);
    }
}
