/*
 * Forwards each volume-callback status unchanged to SpeechAudioCache.onEngineInit, which proceeds
 * only on 0; SpeechAudioCache.initEngine passes it for the first engine setup.
 */
package com.google.android.libraries.navigation.internal.ny;

import com.google.android.libraries.navigation.internal.ur.VolumeCallback;

/** Adapts VolumeCallback onVolumeChanged(int status) callback to delegate. */
final class CacheCallbackAdapter implements VolumeCallback {

    private final SpeechAudioCache delegate;

    public CacheCallbackAdapter(SpeechAudioCache delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onVolumeChanged(int newVolume) {
        delegate.onEngineInit(newVolume);
    }
}
