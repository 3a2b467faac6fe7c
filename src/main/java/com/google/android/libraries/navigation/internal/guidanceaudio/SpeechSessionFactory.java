/*
 * Starts a speech session for a request and releases held resources.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import com.google.android.libraries.navigation.internal.uu.SpeechRequest;

public interface SpeechSessionFactory {
   Cue startSession(SpeechRequest src);

   void release();
}
