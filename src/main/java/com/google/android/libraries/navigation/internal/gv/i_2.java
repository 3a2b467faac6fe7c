/*
 * Base presenter that remembers the last card passed to c and reports it from J, the method it
 * implements for gw.a_2. Its constructor only forwards every argument to c_2.
 */
package com.google.android.libraries.navigation.internal.gv;

import android.content.Context;
import android.content.res.Resources;

import java.util.concurrent.Executor;

public class i_2<T extends com.google.android.libraries.navigation.internal.vp.u_2>
        extends com.google.android.libraries.navigation.internal.gv.c_2<T>
        implements com.google.android.libraries.navigation.internal.gw.a_2 {
    /**
     * Only c assigns this field, so it is null until c first runs.
     */
    private com.google.android.libraries.navigation.internal.gw.b_2.a_2 currentCard;

    /**
     * The card goes to a before it is recorded, so while a runs, currentCard, and with it J, still
     * holds the previous card.
     */
    public final void c(com.google.android.libraries.navigation.internal.gw.b_2.a_2 newCard) {
        a(newCard);
        this.currentCard = newCard;
    }

    public i_2(T prompt, Context context, com.google.android.libraries.navigation.internal.je.e eventBus,
            com.google.android.libraries.navigation.internal.js.h_2 navigationState,
            com.google.android.libraries.navigation.internal.ur.a_2 speechPlayer, Resources resources,
            com.google.android.libraries.navigation.internal.pz.b_2 clock,
            com.google.android.libraries.navigation.internal.ms.l_2 propertyHelper,
            com.google.android.libraries.navigation.internal.ms.h_2 eventLogger,
            com.google.android.libraries.navigation.internal.abh.bf functionQueue, Executor executor,
            com.google.android.libraries.navigation.internal.gv.c_2.a_2 callback, boolean useCelsius, long deadline,
            com.google.android.libraries.navigation.internal.t.a_2 preferences) {
        super(prompt, context, eventBus, navigationState, speechPlayer, resources, clock, propertyHelper, eventLogger, functionQueue, executor, callback, useCelsius, deadline, preferences);
    }

    @Override
    public com.google.android.libraries.navigation.internal.gw.b_2.a_2 J() {
        return this.currentCard;
    }
}
