/*
 * Supplies the two q_2 callbacks for a w_2, and each one runs while holding the monitor of
 * w_2.c(a), the same object whose l() or h() it then calls. a() first applies any pending volume
 * delta and resets it to 0, then switches the state to t_2.a. b() calls w_2.d before h().
 */
package com.google.android.libraries.navigation.internal.uq;

import android.media.AudioManager;

final class y_2 implements q_2 {
    private final w_2 a;

    public y_2(w_2 audioFocusManager) {
        a = audioFocusManager;
    }

    @Override
    public final void a() {
        synchronized (w_2.c(a)) {
            // Applies the pending volume change to the music stream, clamped to the stream's range.
            if (w_2.a(a) != 0) {
                int streamVolume = w_2.b(a).getStreamVolume(AudioManager.STREAM_MUSIC) + w_2.a(a);
                int streamMaxVolume = w_2.b(a).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // For example, a current volume of 14 plus a delta of 3 with a maximum of 15 gives
                // 15, and 2 plus -5 gives 0.
                int min = Math.min(Math.max(streamVolume, 0), streamMaxVolume);
                w_2.b(a).setStreamVolume(AudioManager.STREAM_MUSIC, min, AudioManager.FLAG_SHOW_UI);
                w_2.b(a, 0);
            }
            w_2.a(a, t_2.a);
            w_2.c(a).l();
        }
    }

    @Override
    public final void b() {
        synchronized (w_2.c(a)) {
            w_2.d(a);
            w_2.c(a).h();
        }
    }
}
