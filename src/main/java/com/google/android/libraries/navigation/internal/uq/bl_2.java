/*
 * Receives playback events for bi_2 a through its field h. a(playback) reports the end: under the
 * owner's lock it calls a.a.h() and reports CANCELLED when the owner was cancelled, or a finish
 * result chosen by playback kind. b(playback) reports the start time and then calls
 * a.c.a(a.f.h.a).
 */
package com.google.android.libraries.navigation.internal.uq;

import com.google.android.libraries.navigation.internal.threading.bk_2;

final class bl_2 implements c_2 {
    private final bi_2 a;

    public bl_2(bi_2 owner) {
        this.a = owner;
    }

    @Override
    public void a(a_2 playback) {
        bk_2.UI_THREAD.a(true);
        synchronized (a.a) {
            a.a.h();

            bi_2 captured = a;
            com.google.android.libraries.navigation.internal.ur.a_2.a_3 callback = captured.e_3;
            if (callback != null) {
                if (captured.g) {
                    callback.a(com.google.android.libraries.navigation.internal.ur.c_2.CANCELLED);
                } else {
                    // The kind with ordinal 3 is reported as FINISHED_NON_AUDIO; every other kind
                    // is reported as FINISHED_AUDIO.
                    if (playback.b().ordinal() != 3) {
                        a.e_3.a(com.google.android.libraries.navigation.internal.ur.c_2.FINISHED_AUDIO);
                    } else {
                        a.e_3.a(com.google.android.libraries.navigation.internal.ur.c_2.FINISHED_NON_AUDIO);
                    }
                }
            }
        }
    }

    @Override
    public void b(a_2 playback) {
        bk_2.UI_THREAD.a(true);
        com.google.android.libraries.navigation.internal.ur.a_2.a_3 callback = a.e_3;
        if (callback != null) {
            // The start is reported as playback.a(), which is -1 for br.
            callback.a(playback.a());
        }
        a.c.a(a.f.h.a);
    }
}
