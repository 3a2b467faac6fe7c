package com.google.android.libraries.navigation.internal.ny;

import com.google.android.libraries.navigation.internal.ur.VolumeCallback;

/** Adapts VolumeCallback onVolumeChanged(int status) callback to delegate. */
final class LoadCallbackAdapter implements VolumeCallback {

    private final SpeechAudioCache delegate;

    public LoadCallbackAdapter(SpeechAudioCache delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onVolumeChanged(int newVolume) {
        // The cache uses this adapter after a language change; onEngineInit handles the status as
        // it does the initial one, and only 0 proceeds.
        delegate.onEngineInit(newVolume);
    }
}
