/*
 * Factory that creates e presenters. Its constructor keeps fourteen providers of shared
 * dependencies. Its a takes the per-prompt values, pulls one value from each provider and passes
 * everything to e's constructor. Every provider, and every value a provider yields, goes through
 * requireNotNull, so a missing dependency fails with NullPointerException before an e is built.
 * Provider values are fetched on each call to a, so each presenter gets whatever the providers
 * return at that moment.
 */
package com.google.android.libraries.navigation.internal.gv;

import android.content.Context;

import java.util.concurrent.Executor;

public final class g_2 {
    private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> executor;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Context> context;
    private final com.google.android.libraries.navigation.internal.aht.a_2<c_2.a_2> callback;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> eventBus;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.bx.l_2> projectedModeController;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.db.a_2> analytics;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.h_2> eventLogger;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> propertyHelper;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.t.a_2> preferences;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> functionQueue;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clock;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Boolean> useCelsius;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> navigationState;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.a_2> speechPlayer;

    public g_2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> eventBus,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.a_2> speechPlayer,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clock,
            com.google.android.libraries.navigation.internal.aht.a_2<Context> context,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> navigationState,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> propertyHelper,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.h_2> eventLogger,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.bx.l_2> projectedModeController,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> functionQueue,
            com.google.android.libraries.navigation.internal.aht.a_2<Executor> executor,
            com.google.android.libraries.navigation.internal.aht.a_2<c_2.a_2> callback,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.db.a_2> analytics,
            com.google.android.libraries.navigation.internal.aht.a_2<Boolean> useCelsius,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.t.a_2> preferences) {
        // Indexes here follow the constructor's parameter order, from 1 for eventBus up to 14 for
        // preferences. A null provider fails at this point rather than later, when a is called.
        this.eventBus = requireNotNull(eventBus, 1);
        this.speechPlayer = requireNotNull(speechPlayer, 2);
        this.clock = requireNotNull(clock, 3);
        this.context = requireNotNull(context, 4);
        this.navigationState = requireNotNull(navigationState, 5);
        this.propertyHelper = requireNotNull(propertyHelper, 6);
        this.eventLogger = requireNotNull(eventLogger, 7);
        this.projectedModeController = requireNotNull(projectedModeController, 8);
        this.functionQueue = requireNotNull(functionQueue, 9);
        this.executor = requireNotNull(executor, 10);
        this.callback = requireNotNull(callback, 11);
        this.analytics = requireNotNull(analytics, 12);
        this.useCelsius = requireNotNull(useCelsius, 13);
        this.preferences = requireNotNull(preferences, 14);
    }

    /**
     * Creates one e per prompt. deadline is passed through unchecked, since a primitive cannot be
     * null.
     */
    public final e a(com.google.android.libraries.navigation.internal.vp.c_2 prompt,
            com.google.android.libraries.navigation.internal.gw.b_2.b_3 etaProvider, long deadline,
            com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.ga.c_2> stateController) {
        // Indexes here count a's own four parameters first: prompt is 1, etaProvider 2, the
        // unchecked deadline 3 and stateController 4. The provider values follow as 5 to 18 in e's
        // argument order. So a null from the eventBus provider reports 5, not the constructor's 1.
        // useCelsius is checked before booleanValue, so a null Boolean gives the indexed message
        // rather than a bare unboxing failure.
        return new e(requireNotNull(prompt, 1), requireNotNull(etaProvider, 2), deadline, requireNotNull(stateController, 4), requireNotNull(this.eventBus.a(), 5), requireNotNull(this.speechPlayer.a(), 6), requireNotNull(this.clock.a(), 7), requireNotNull(this.context.a(), 8), requireNotNull(this.navigationState.a(), 9), requireNotNull(this.propertyHelper.a(), 10), requireNotNull(this.eventLogger.a(), 11), requireNotNull(this.projectedModeController.a(), 12), requireNotNull(this.functionQueue.a(), 13), requireNotNull(this.executor.a(), 14), requireNotNull(this.callback.a(), 15), requireNotNull(this.analytics.a(), 16), requireNotNull(this.useCelsius.a(), 17).booleanValue(), requireNotNull(this.preferences.a(), 18));
    }

    /**
     * Returns value unchanged when it is non-null. On null it throws NullPointerException, with
     * the message that a_2.b returns for the fixed text and argIndex.
     */
    private static <T> T requireNotNull(T value, int argIndex) {
        if (value == null) {
            throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", argIndex));
        }
        return value;
    }
}
