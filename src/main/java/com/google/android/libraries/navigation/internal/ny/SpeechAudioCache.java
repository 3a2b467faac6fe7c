/*
 * Synthesizes text into audio files through a text-to-speech engine and records, for each request,
 * the output file and whether it is finished, keyed by the string of the CacheKey's hashCode.
 * create starts engine setup; when onEngineInit receives status 0 it obtains the engine once,
 * installs SpeechProgressListener, marks the cache ready and starts any request held while
 * waiting. Until then registerCallbacks holds just one pending request and fails the one it
 * displaces. startSynthesis records the entry as in progress and calls speak; the progress
 * listener sends completions to onUtteranceDone, which marks the file finished and tells the
 * listener, and sends stops or errors to cancel, which drops the entry and reports failure.
 * setLanguage clears readiness and state, then repeats the init path for the new locale.
 */
package com.google.android.libraries.navigation.internal.ny;

import android.speech.tts.UtteranceProgressListener;

import com.google.android.libraries.navigation.internal.ek.RadioStatusSource;
import com.google.android.libraries.navigation.internal.common.PairValue;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.reporting.Reporter;
import com.google.android.libraries.navigation.internal.ur.PreferenceStore;
import com.google.android.libraries.navigation.internal.ur.TextToSpeechEngine;
import com.google.android.libraries.navigation.internal.ur.TtsEngineHolder;
import com.google.android.libraries.navigation.internal.voice.AudioCache;
import com.google.android.libraries.navigation.internal.voice.SynthesisRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpeechAudioCache implements AudioCache {

    /**
     * Maps an id to the output file and a flag that is false while synthesis runs and true once
     * the file is accepted.
     */
    private final Map<String, PairValue<File, Boolean>> fileResults;
    /**
     * Maps an id to its originating key, so completion or failure can be reported to the listener.
     */
    private final Map<String, CacheKey> requests;

    private boolean ready;
    private TextToSpeechEngine synthesizer;
    private final Reporter reporter;
    /**
     * At most one request waits while the engine is not ready, and a newer one replaces it.
     */
    private SynthesisRequest pendingRequest;

    private final CacheFileChecker diskPolicy;
    private final Listener listener;
    private final Feature2 fileProvider;
    private final TtsEngineHolder engineFactory;
    private final RadioStatusSource voiceSettings;
    private final PreferenceStore connectivity;

    private static final Logger2 logger =
            Logger2.create("com/google/android/libraries/navigation/internal/ny/b");

    private SpeechAudioCache(
            CacheFileChecker diskPolicy,
            Listener listener,
            TtsEngineHolder engineFactory,
            Feature2 fileProvider,
            Reporter reporter,
            RadioStatusSource voiceSettings,
            PreferenceStore connectivity) {
        this.fileResults = new HashMap<>();
        this.requests = new HashMap<>();
        this.diskPolicy = diskPolicy;
        this.listener = listener;
        this.fileProvider = fileProvider;
        this.engineFactory = engineFactory;
        this.reporter = reporter;
        this.voiceSettings = voiceSettings;
        this.connectivity = connectivity;
    }

    public static SpeechAudioCache create(
            CacheFileChecker diskPolicy,
            Listener listener,
            TtsEngineHolder engineFactory,
            Feature2 fileProvider,
            Reporter reporter,
            RadioStatusSource voiceSettings,
            PreferenceStore connectivity) {
        SpeechAudioCache cache =
                new SpeechAudioCache(
                        diskPolicy,
                        listener,
                        engineFactory,
                        fileProvider,
                        reporter,
                        voiceSettings,
                        connectivity);
        cache.initEngine(reporter);
        return cache;
    }

    @Override
    public final void setActive(boolean active) {}

    public final void cancel(String path) {
        CacheKey request;
        synchronized (this) {
            fileResults.remove(path);
            request = requests.remove(path);
        }
        Listener listener = this.listener;
        // Only the first cancel for an id notifies, since the key is removed above; the listener
        // runs outside the lock.
        if (listener != null && request != null) {
            listener.onCacheResult(request, false);
        }
    }

    @Override
    public final synchronized File getFile(CacheKey request) {
        // Entries are found by the hashCode string alone, so keys with equal hashes share one
        // entry.
        String key = String.valueOf(request.hashCode());
        if (!fileResults.containsKey(key) || fileResults.get(key) == null) {
            return null;
        }
        PairValue<File, Boolean> result = fileResults.get(key);
        // An entry that is still being synthesized yields null.
        return (result != null && result.second) ? result.first : null;
    }

    @Override
    public void release() {
        SynthesisRequest pending = null;
        synchronized (this) {
            pending = pendingRequest;
            pendingRequest = null;
        }
        if (pending != null) {
            // A request still waiting for the engine is reported as failed before the maps are
            // cleared.
            notifyFailed(pending.key);
        }
        TextToSpeechEngine engine = synthesizer;
        if (engine != null) {
            engine.getStatus();
        }
        synchronized (this) {
            // In-progress entries are dropped without notice, so later engine callbacks for them
            // find no key and cancel silently.
            fileResults.clear();
            requests.clear();
        }
    }

    private final void notifyFailed(CacheKey key) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onCacheResult(key, false);
        }
    }

    private void startSynthesis(SynthesisRequest request) {
        // A file is obtained before the duplicate check, so one is requested even when an existing
        // entry is reused.
        File file = fileProvider.createFile();
        CacheKey key = request.key;
        String text = key.getName();
        String id = String.valueOf(key.hashCode());
        boolean isDuplicate = false;

        synchronized (this) {
            // A finished entry for this id is handled as though synthesis had just finished for
            // this request. An entry still being synthesized is left to its own completion.
            PairValue<File, Boolean> existing = fileResults.get(id);
            if (existing != null) {
                if (!existing.second) {
                    return;
                }
                isDuplicate = true;
            } else {
                fileResults.put(id, PairValue.of(file, false));
                requests.put(id, key);
            }
        }

        // A finished duplicate goes through the completion checks again and notifies the listener
        // with the key stored for that id.
        if (isDuplicate) {
            onUtteranceDone(id);
            return;
        }

        // With no free space, the entry is dropped and failure is reported.
        if (!diskPolicy.hasFreeSpace()) {
            cancel(id);
            return;
        }

        // When connectivity.isMuted() is true, the engine must have a voice for the stored
        // language, or the request fails before speaking.
        if (connectivity.isMuted() && !synthesizer.hasVoice(connectivity.getLanguage())) {
            connectivity.getLanguage();
            cancel(id);
            return;
        }

        int status =
                synthesizer.speak(text, voiceSettings.getSource(), id, file.getAbsolutePath());
        // -1 means the engine rejected the request; any other status leaves the outcome to the
        // progress listener.
        if (status == -1) {
            cancel(id);
        }
    }

    public void onUtteranceDone(String id) {
        File file = null;
        CacheKey request;
        synchronized (this) {
            if (fileResults.containsKey(id) && fileResults.get(id) != null) {
                file = fileResults.get(id).first;
            }
            request = requests.get(id);
        }

        // The entry and its key must still exist and diskPolicy.needsRefresh must return true for
        // the file, or the id is cancelled.
        if (file == null || !diskPolicy.needsRefresh(file) || request == null) {
            cancel(id);
            return;
        }

        synchronized (this) {
            fileResults.put(id, PairValue.of(file, true));
            // The text is reported and the flag set before the listener hears of success.
            reporter.report(request.getName());
        }

        Listener listener = this.listener;
        if (listener != null) {
            listener.onCacheResult(request, true);
        }
    }

    /**
     * Engine progress callbacks, keyed by the utterance id passed to speak: done means completion,
     * stop and error mean failure, and onStart does nothing.
     */
    public class SpeechProgressListener extends UtteranceProgressListener {

        @Override
        public void onStart(String id) {}

        @Override
        public void onStop(String id, boolean completed) {
            cancel(id);
        }

        @Override
        public void onDone(String id) {
            onUtteranceDone(id);
        }

        @Override
        public void onError(String id) {
            cancel(id);
        }
    }

    public void onEngineInit(int status) {
        // Any non-zero status leaves the cache not ready and keeps any pending request waiting.
        if (status != 0) {
            return;
        }

        synchronized (this) {
            // The engine is fetched only once; if installing the listener fails, the engine stays
            // set and a later successful init skips straight to marking ready.
            if (synthesizer == null) {
                synthesizer = engineFactory.getEngine();
                int rc =
                        synthesizer != null
                                ? synthesizer.setProgressListener(new SpeechProgressListener())
                                : -1;
                if (rc != 0) {
                    return;
                }
            }
        }

        SynthesisRequest request;
        synchronized (this) {
            ready = true;
            request = pendingRequest;
            pendingRequest = null;
        }

        // Synthesis starts outside the lock after ready is set, so requests arriving from now on
        // start directly.
        if (request != null) {
            startSynthesis(request);
        }
    }

    private final void initEngine(Reporter reporter) {
        engineFactory.init(new CacheCallbackAdapter(this), reporter);
    }

    @Override
    public void registerCallbacks(SynthesisRequest request) {
        SynthesisRequest previous = null;
        boolean startNow = false;

        synchronized (this) {
            startNow = ready;
            if (!startNow) {
                // The displaced request is failed outside the lock.
                previous = pendingRequest != null ? pendingRequest : null;
                pendingRequest = request;
            }
        }

        if (previous != null) {
            notifyFailed(previous.key);
        }

        if (startNow) {
            startSynthesis(request);
        }
    }

    @Override
    public void setLanguage(Locale language) {
        synchronized (this) {
            // Clearing ready first makes requests arriving during the reload wait as pending
            // instead of starting.
            ready = false;
        }
        release();
        // The engine holder reports back through onEngineInit, which sets ready again on status 0.
        engineFactory.setLanguage(language, new LoadCallbackAdapter(this));
    }
}
