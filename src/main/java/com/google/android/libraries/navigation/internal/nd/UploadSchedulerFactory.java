/*
 * Builds UploadScheduler instances from five providers. Each a() call resolves the two listeners
 * and the executor, keeps settings as a provider and wraps flags through agx.e.a. It then
 * constructs a new scheduler, so nothing is shared between calls beyond what the providers return.
 */
package com.google.android.libraries.navigation.internal.nd;

import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.navconfig2.bs;

public final class UploadSchedulerFactory implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<bf> executor;
    /**
     * Despite the names, fallbackListener becomes the scheduler's inBandSender and listener
     * becomes its oobSender; see buildScheduler.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<UploadListener> fallbackListener;
    private final com.google.android.libraries.navigation.internal.aht.a_2<UploadListener> listener;
    private final com.google.android.libraries.navigation.internal.aht.a_2<bs> settings;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> flags;

    private UploadSchedulerFactory(com.google.android.libraries.navigation.internal.aht.a_2<UploadListener> listener,
            com.google.android.libraries.navigation.internal.aht.a_2<UploadListener> fallbackListener,
            com.google.android.libraries.navigation.internal.aht.a_2<bf> executor,
            com.google.android.libraries.navigation.internal.aht.a_2<bs> settings,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> flags) {
        this.listener = listener;
        this.fallbackListener = fallbackListener;
        this.executor = executor;
        this.settings = settings;
        this.flags = flags;
    }

    private final UploadScheduler buildScheduler() {
        // UploadScheduler takes oobSender first, so listener lands in that slot and
        // fallbackListener in inBandSender. The scheduler then orders them fallbackListener first,
        // listener second.
        return new UploadScheduler(this.listener.a(), this.fallbackListener.a(), this.executor.a(), this.settings, com.google.android.libraries.navigation.internal.agx.e.a(this.flags));
    }

    /**
     * The constructor is private, so this is the only entry point; parameter order is listener,
     * fallbackListener, executor, settings, flags.
     */
    public static UploadSchedulerFactory create(com.google.android.libraries.navigation.internal.aht.a_2<UploadListener> listener,
            com.google.android.libraries.navigation.internal.aht.a_2<UploadListener> fallbackListener,
            com.google.android.libraries.navigation.internal.aht.a_2<bf> executor,
            com.google.android.libraries.navigation.internal.aht.a_2<bs> settings,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> flags) {
        return new UploadSchedulerFactory(listener, fallbackListener, executor, settings, flags);
    }

    /**
     * Returns a new UploadScheduler on every call.
     */
    @Override
    public final Object a() {
        return buildScheduler();
    }
}
