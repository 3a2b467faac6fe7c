/*
 * Supplies a Set of uw.a_2 built from three collaborators. b() asks the three stored aht.a_2
 * sources, in field order, for a vc.l_2, an m_2 and an Extras. The static a passes these to the
 * three-argument p_2.a, which adds them to an eo_2 builder, and the resulting set then goes
 * through i_2.b. Nothing is cached, so every a() call asks each source again.
 */
package com.google.android.libraries.navigation.internal.vi;

import com.google.android.libraries.navigation.internal.agx.i_2;
import com.google.android.libraries.navigation.internal.vq.m_2;

import components.Extras;

import java.util.Set;

public final class s_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.l_2> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<m_2> b;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Extras> c;

    private s_2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.l_2> provider,
                com.google.android.libraries.navigation.internal.aht.a_2<m_2> provider2,
                com.google.android.libraries.navigation.internal.aht.a_2<Extras> provider3) {
        this.a = provider;
        this.b = provider2;
        this.c = provider3;
    }

    /**
     * The constructor is private, so this is the only entry point. The sources are only stored
     * here and are first called from a().
     */
    public static s_2 a(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.l_2> provider,
                        com.google.android.libraries.navigation.internal.aht.a_2<m_2> provider2,
                        com.google.android.libraries.navigation.internal.aht.a_2<Extras> provider3) {
        s_2 setFactory;

        setFactory = new s_2(provider,
                provider2, provider3);
        return setFactory;
    }

    /**
     * p_2.a is overloaded, and the argument types (vc.l_2, m_2, Extras) select the set-building
     * overload rather than the ones that take an executor source.
     */
    private static Set<com.google.android.libraries.navigation.internal.uw.a_2> a(
            com.google.android.libraries.navigation.internal.vc.l_2 shell,
            m_2 step,
            Extras manager) {
        Set<com.google.android.libraries.navigation.internal.uw.a_2> o;
        Set<com.google.android.libraries.navigation.internal.uw.a_2> loModRef;

        o = p_2.a(shell, step, manager);
        loModRef = i_2.b(o);
        return loModRef;
    }

    /**
     * a() is declared to return Object, so it delegates to the typed b(), and callers see the Set
     * only as an Object.
     */
    @Override
    public final Object a() {
        return b();
    }

    private final Set<com.google.android.libraries.navigation.internal.uw.a_2> b() {
        com.google.android.libraries.navigation.internal.vc.l_2 shell;
        m_2 step;
        Extras manager;
        Set<com.google.android.libraries.navigation.internal.uw.a_2> r;

        // Each source is asked once per call, in field order. If one throws, the later ones are
        // not reached and no set is built.
        shell = a.a();
        step = b.a();
        manager = c.a();
        r = a(shell, step, manager);
        return r;
    }
}
