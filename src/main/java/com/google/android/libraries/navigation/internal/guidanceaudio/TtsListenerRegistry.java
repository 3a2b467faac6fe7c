/*
 * Contract for registering and unregistering Cue objects as listeners.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

public interface TtsListenerRegistry {

    void addListener(Cue cue);

    void removeListener(Cue cue);
}
