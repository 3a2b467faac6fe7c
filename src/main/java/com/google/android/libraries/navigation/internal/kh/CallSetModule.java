/*
 * Supplies an at<CallSet> through a(), computing it from i_2.b(a_2.a) on every call. The module
 * has no fields, so nothing is cached here.
 */
package com.google.android.libraries.navigation.internal.kh;

import com.google.android.libraries.navigation.internal.aae.a_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;
import com.google.android.libraries.navigation.internal.jr.CallSet;

public final class CallSetModule implements d {

    @Override
    public final Object a() {
        return createCallSet();
    }

    private static at<CallSet> createCallSet() {
        // The cast goes through the raw at type, so the CallSet type argument is not checked,
        // neither at compile time nor when this method runs.
        return (at<CallSet>) (at) i_2.b(a_2.a);
    }
}
