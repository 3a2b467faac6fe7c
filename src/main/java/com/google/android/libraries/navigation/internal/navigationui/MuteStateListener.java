/*
 * Passes each volume level chosen in the tri-state mute view straight to the speech queue, so the
 * view's selection becomes the queue's volume. TriStateMuteController creates one of these per
 * queue.
 */
package com.google.android.libraries.navigation.internal.navigationui;

import com.google.android.apps.gmm.navigation.ui.common.views.TriStateMuteView;
import com.google.android.libraries.navigation.internal.ur.SpeechQueue;
import com.google.android.libraries.navigation.internal.ur.VolumeLevel;

final class MuteStateListener implements TriStateMuteView.Listener {

    private final SpeechQueue muteSource;

    public MuteStateListener(SpeechQueue queue) {
        this.muteSource = queue;
    }

    /**
     * @param tag not used here.
     */
    @Override
    public final void onMuteStateChanged(VolumeLevel volumeLevel, String tag) {
        muteSource.setVolume(volumeLevel);
    }
}
