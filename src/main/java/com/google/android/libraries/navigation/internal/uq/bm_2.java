/*
 * Starts the playback of its bi_2 and is posted to the UI thread by bi_2.j(). Under the owner's
 * lock, playback that is not NON_AUDIO first asks a.c.a(f) for a focus state. For t_2.b it
 * finishes at once, and for t_2.c it returns without starting. Otherwise it reports LOCAL or
 * NETWORK playback to a.a.e_3 and starts d_3 with listener h.
 */
package com.google.android.libraries.navigation.internal.uq;

final class bm_2 implements Runnable {
    private final bi_2 a;

    public bm_2(bi_2 owner) {
        this.a = owner;
    }

    @Override
    public void run() {
        synchronized (a.a) {
            if (a.d_3 != null && a.d_3.b() != b_2.NON_AUDIO) {
                int focusState = a.c.a(a.f);
                // Finishing here also reports to the callback, because c() runs e.a(e_3).
                if (focusState == t_2.b) {
                    a.c();
                    return;
                }
                if (focusState == t_2.c) {
                    return;
                }
            }

            if (a.d_3 != null && a.d_3.b() == b_2.LOCAL) {
                a.a.e_3.b();
            }

            if (a.d_3 != null && a.d_3.b() == b_2.NETWORK) {
                a.a.e_3.c();
            }
            if (a.d_3 != null) {
                a.d_3.a(a.h);
                a.a.e_3.a();
            }
        }
    }
}
