/*
 * Only the static a does any work. It forwards its eleven arguments, in the same order, to the
 * eleven-argument v_2.a and passes the result through agx.i_2.b. Because the arguments pass
 * straight through, any change to v_2.a's parameter list needs the same change here.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.navconfig2.bq;

public final class ai_2 implements com.google.android.libraries.navigation.internal.agx.d {
    public static com.google.android.libraries.navigation.internal.fd.d a(bq displaySettings,
            com.google.android.libraries.navigation.internal.adk.as statusMessage,
            com.google.android.libraries.navigation.internal.je.e configProvider,
            com.google.android.libraries.navigation.internal.pz.b_2 clock,
            com.google.android.libraries.navigation.internal.lg.a_2 secondClock,
            com.google.android.libraries.navigation.internal.jd.c_2 deviceMonitor,
            com.google.android.libraries.navigation.internal.ek.a_2 radioStatusSource,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ek.o_2> provider,
            com.google.android.libraries.navigation.internal.he.d nightModeState,
            com.google.android.libraries.navigation.internal.lh.be_2 executorSource,
            com.google.android.libraries.navigation.internal.fc.h_2 locationDotController) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(v_2.a(displaySettings, statusMessage, configProvider, clock, secondClock, deviceMonitor, radioStatusSource, provider, nightModeState, executorSource, locationDotController));
    }

    @Override
    public final Object a() {
        // The interface method throws, so this class can't serve as a plain agx.d provider.
        // Callers must use the static a with every argument.
        throw new NoSuchMethodError();
    }
}
