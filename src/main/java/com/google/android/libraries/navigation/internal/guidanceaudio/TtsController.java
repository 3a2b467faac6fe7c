/*
 * Owns one TtsProxy engine and turns its asynchronous init result into a three-way VolumeCallback
 * code. init builds the proxy from the stored dependencies and starts it with a TtsInitCallback.
 * When the engine reports, that callback stores the status here and calls handleInitResult with
 * the default locale. handleInitResult checks the locale, sets the speech rate on success, reports
 * 0, 1 or 2 and wakes monitor waiters. setLanguage later replays the stored status with a new
 * locale, so it only has effect after the first init result has arrived.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.aai.s_2;
import com.google.android.libraries.navigation.internal.navconfig2.NavigationParameters;
import com.google.android.libraries.navigation.internal.providers4.ConfigSource;
import com.google.android.libraries.navigation.internal.ur.TextToSpeechEngine;
import com.google.android.libraries.navigation.internal.ur.TtsEngineHolder;
import com.google.android.libraries.navigation.internal.ur.VolumeCallback;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.ttsevents.TtsEventLogger;

import java.util.Locale;
import java.util.concurrent.Executor;

final class TtsController implements TtsEngineHolder {
    private static final d logger = d.a("com/google/android/libraries/navigation/internal/uq/by");

    private final Application application;
    private final ExecutorSource platformInfo;
    private final Executor executor;
    private final ConfigSource<NavigationParameters> configSupplier;
    private final TtsFactory ttsFactory;

    /**
     * Null until init runs, so getEngine returns null before then.
     */
    private TextToSpeechEngine proxy;

    /**
     * Set by every handleInitResult run; setLanguage checks it and clears it before replaying.
     */
    private volatile boolean awaitingInit;
    /**
     * Raw init status written by TtsInitCallback before it dispatches, and reused by setLanguage
     * replays.
     */
    public volatile int status;

    public TtsController(Application application, ExecutorSource platformInfo, Executor executor, ConfigSource<NavigationParameters> configSupplier, TtsFactory ttsFactory) {
        this.application = application;
        this.platformInfo = platformInfo;
        this.executor = executor;
        this.configSupplier = configSupplier;
        this.ttsFactory = ttsFactory;
        this.proxy = null;
    }

    /**
     * Returns -2 (not supported) for a null locale. With TtsProxy as the engine, setLanguage only
     * queries availability, while isLanguageAvailable applies the locale and records it. That
     * second call runs only when the requested locale differs in language or country from the
     * engine's current one.
     */
    private final int resolveLanguageStatus(Locale locale, TextToSpeechEngine engine) {
        int result = -2;
        Locale currentLocale = engine.getLanguage2();
        if (locale != null) {
            result = engine.setLanguage(locale);
        }
        if (!TtsProxy.localesMatch(locale, currentLocale)) {
            result = engine.isLanguageAvailable(locale);
            engine.getLanguage2();
        }
        return result;
    }

    @Override
    public final TextToSpeechEngine getEngine() {
        return this.proxy;
    }

    private synchronized void handleInitResult(int status, Locale locale, VolumeCallback callback) {
        boolean success = false;
        int langStatus = -2;

        // A failed init (nonzero status) leaves langStatus at -2; -2 and -1 (missing data) both
        // count as unusable.
        if (status == 0 && this.proxy != null) {
            langStatus = resolveLanguageStatus(locale, this.proxy);
            if (langStatus != -2 && langStatus != -1) {
                this.proxy.setSpeechRate(1.0f);
                success = true;
            }
        }

        this.awaitingInit = true;
        Object lang = "";
        s_2 log = d.b;
        if (status == 0 && this.proxy != null) {
            lang = this.proxy.getLanguage2();
        }
        log.a("TTS Initialized: status:%d supported:%b locale:%s", Integer.valueOf(status), Boolean.valueOf(success), lang);

        // Example: init status 0 with langStatus 1 reports 0, and langStatus -1 reports 1; a
        // nonzero init status keeps -2 and reports 2.
        if (callback != null) {
            if (success) {
                callback.onVolumeChanged(0);
            } else if (langStatus == -1) {
                callback.onVolumeChanged(1);
            } else {
                callback.onVolumeChanged(2);
            }
        }
        notifyAll();
    }

    private synchronized void attachProxy(TextToSpeechEngine engine, VolumeCallback callback) {
        this.proxy = engine;
        engine.init(new TtsInitCallback(this, callback));
    }

    @Override
    public final synchronized boolean setLanguage(Locale locale, VolumeCallback callback) {
        if (this.awaitingInit) {
            this.awaitingInit = false;
            handleInitResult(this.status, locale, callback);
            return true;
        }
        return false;
    }

    @Override
    public final void init(VolumeCallback callback, TtsEventLogger eventLogger) {
        attachProxy(new TtsProxy(this.application, this.platformInfo, this.executor, this.configSupplier, eventLogger, this.ttsFactory), callback);
    }

    public static void dispatchInitResult(TtsController instance, int status, Locale locale, VolumeCallback callback) {
        instance.handleInitResult(status, locale, callback);
    }
}
