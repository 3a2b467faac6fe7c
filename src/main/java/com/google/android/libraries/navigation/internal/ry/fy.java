/*
 * Builds an fa_2 from fifty-one inputs, first passing most of them through a(value, index), which
 * returns the value or throws on null. The index given to each check is that argument's 1-based
 * position in this method, so the error message points straight at the offending parameter.
 */
package com.google.android.libraries.navigation.internal.ry;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.styling.u_2;
import com.google.android.libraries.navigation.internal.agw.a_2;
import com.google.android.libraries.navigation.internal.qz.m_2;
import com.google.android.libraries.navigation.internal.sc.v_2;
import com.google.android.libraries.navigation.internal.style2.cj_2;
import com.google.android.libraries.navigation.internal.styletables.bq;

import java.util.concurrent.Executor;

public final class fy {
    // Argument indexes 39, 42-44 and 48-50 are passed through unchecked or replaced by constants.
    public static fa_2 a(String name, Integer optionalId, Resources resources, com.google.android.libraries.navigation.internal.sy.w_2 styleConfig, com.google.android.libraries.navigation.internal.qz.i_2 mapConfig, Context context, v_2 tileSource, u_2 clientParameters, a_2<fc.r_2> renderContextProvider, com.google.android.libraries.navigation.internal.qz.o_2 mapEvents, a_2<com.google.android.libraries.navigation.internal.tf.r_2> layerToggleProvider, a_2<com.google.android.libraries.navigation.internal.qz.d> mapStateProvider, com.google.android.libraries.navigation.internal.so.h_2 overlayHost, Context applicationContext, com.google.android.libraries.navigation.internal.ja.e timeSource, com.google.android.libraries.navigation.internal.ni.c_2 connectivity, com.google.android.libraries.navigation.internal.re.n_2 registry, com.google.android.libraries.navigation.internal.pz.b_2 policy, com.google.android.libraries.navigation.internal.js.o_2 settings, com.google.android.libraries.navigation.internal.lg.a_2 locationSource, com.google.android.libraries.navigation.internal.rs.k eventDispatcher, com.google.android.libraries.navigation.internal.je.e eventLogger, com.google.android.libraries.navigation.internal.nc.a_2 metricsReporter, com.google.android.libraries.navigation.internal.sr.d tileDecoder, com.google.android.libraries.navigation.internal.kw.f_2 counters, com.google.android.libraries.navigation.internal.ev.a_2 experiments, com.google.android.libraries.navigation.internal.tm.e renderCache, com.google.android.libraries.navigation.internal.to.a_2 textRenderer, com.google.android.libraries.navigation.internal.lb.n_2 storage, com.google.android.libraries.navigation.internal.abh.bf mainScheduler, com.google.android.libraries.navigation.internal.abh.bf backgroundScheduler, Executor executor, Executor secondaryExecutor, com.google.android.libraries.navigation.internal.abh.bf networkScheduler, bq tileCache, com.google.android.libraries.navigation.internal.rr.f_2 frameScheduler, com.google.android.libraries.navigation.internal.si.a_2 indoorState, cj_2 focusConfig, com.google.android.libraries.navigation.internal.rw.i_2 gestureConfig, cg_2<Boolean> flagSupplier, cg_2<Boolean> secondFlagSupplier, boolean flag42, boolean flag43, com.google.android.libraries.navigation.internal.qz.n_2 mapOptions, m_2 mapListener, com.google.android.libraries.navigation.internal.tq.c_2 tileRequester, ac.v_2 viewFactory, boolean flag48, boolean flag49, ds ds, String label) {
        // Java evaluates these arguments left to right, so the null argument with the lowest
        // checked index is the one reported, and fa_2's constructor never runs. For example, a
        // null resources fails with index 3 before styleConfig is examined. Index 2, optionalId,
        // is not checked either. Positions 42, 43, 48 and 49 always receive false, whatever the
        // caller passed.
        return new fa_2(a(name, 1), optionalId, a(resources, 3), a(styleConfig, 4), a(mapConfig, 5), a(context, 6), a(tileSource, 7), a(clientParameters, 8), a(renderContextProvider, 9), a(mapEvents, 10), a(layerToggleProvider, 11), a(mapStateProvider, 12), a(overlayHost, 13), a(applicationContext, 14), a(timeSource, 15), a(connectivity, 16), a(registry, 17), a(policy, 18), a(settings, 19), a(locationSource, 20), a(eventDispatcher, 21), a(eventLogger, 22), a(metricsReporter, 23), a(tileDecoder, 24), a(counters, 25), a(experiments, 26), a(renderCache, 27), a(textRenderer, 28), a(storage, 29), a(mainScheduler, 30), a(backgroundScheduler, 31), a(executor, 32), a(secondaryExecutor, 33), a(networkScheduler, 34), a(tileCache, 35), a(frameScheduler, 36), a(indoorState, 37), a(focusConfig, 38), gestureConfig, a(flagSupplier, 40), a(secondFlagSupplier, 41), false, false, mapOptions, a(mapListener, 45), a(tileRequester, 46), a(viewFactory, 47), false, false, ds, a(label, 51));
    }

    /**
     * Returns value unchanged so the check can sit inline in the constructor's argument list. A
     * null throws NullPointerException with a message built from the fixed text and the given
     * index.
     */
    private static <T> T a(T value, int index) {
        if (value == null) {
            throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", index));
        }
        return value;
    }
}
