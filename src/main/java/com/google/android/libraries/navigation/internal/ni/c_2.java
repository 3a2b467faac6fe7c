/*
 * Extends the metric sink b_2 and the f_2 callback, and adds an event entry point and nested types
 * that supply or configure it.
 */
package com.google.android.libraries.navigation.internal.ni;

import com.google.android.libraries.navigation.internal.navconfig2.p_2;

/**
 * The outer b_2 is written out in full because the nested b_2 shadows it inside this type.
 */
public interface c_2
        extends com.google.android.libraries.navigation.internal.ni.b_2, f_2
{
    interface b_2
    {
        void a(p_2.a_2 builder);
    }

    c_3 b();

    void a(
        com.google.android.libraries.navigation.internal.ix.e event,
        com.google.android.libraries.navigation.internal.na.a_2 extension,
        boolean force
    );

    interface c_3 extends d
    {
    }

    interface a_2 extends com.google.android.libraries.navigation.internal.jl.h_2
    {
        c_2 a();
    }
}
