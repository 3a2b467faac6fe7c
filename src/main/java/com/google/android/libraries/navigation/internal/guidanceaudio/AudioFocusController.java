/*
 * Contract for acquiring and releasing guidance audio focus and setting its mode.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import com.google.android.libraries.navigation.internal.ur.PlaybackType;

public interface AudioFocusController {
   int requestFocus(PlaybackType src);

   void setMode(int mode);

   boolean releaseFocus();
}
