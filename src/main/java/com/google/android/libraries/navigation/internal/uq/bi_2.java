/*
 * Plays out one request b raised by trigger f. a(boolean) builds the playback d_3 according to the
 * request kind. g() and h() try to build it. When h() finds no audio, it sets a timer through i(),
 * and the audio source may also call b() once audio is ready; whichever runs first clears o and
 * calls g(). j() makes one readiness check on d_3 and then posts q to start it on the UI thread.
 * c() posts the finish step, a.h() then e.a(e_3). All shared state changes under the lock on a,
 * and a() cancels.
 */
package com.google.android.libraries.navigation.internal.uq;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.threading.be_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.ur.h_2;

class bi_2 implements bq, com.google.android.libraries.navigation.internal.ur.a_2.b_2 {
    private static final d i = d.a("com/google/android/libraries/navigation/internal/uq/bi");
    public final e a;
    public final com.google.android.libraries.navigation.internal.uu.b_2 b;
    public final com.google.android.libraries.navigation.internal.ur.b_2 f;
    public final com.google.android.libraries.navigation.internal.ur.a_2.a_3 e_3;
    public final u_2 c;
    /**
     * Set by a(), after which a(boolean) returns false and bl_2 reports CANCELLED.
     */
    public boolean g;
    public final c_2 h;
    /**
     * Null until a(boolean) builds it; once set, a(boolean) returns true at once without
     * rebuilding.
     */
    public a_2 d_3;
    /**
     * Makes j() check d_3.d() on its first call only.
     */
    private boolean p;
    private final Runnable q;
    private final be_2 j;
    private final h_2 k;
    private final Context m;
    private final Resources n;
    private final au l;
    /**
     * Pending timer runnable; clearing it before calling g() keeps the timer and b() from both
     * starting playback.
     */
    private Runnable o;

    public bi_2(
            be_2 scheduler,
            e voiceEngine,
            h_2 routeConfig,
            com.google.android.libraries.navigation.internal.uu.b_2 request,
            com.google.android.libraries.navigation.internal.ur.b_2 trigger,
            com.google.android.libraries.navigation.internal.ur.a_2.a_3 callback,
            Context context,
            Resources resources,
            au audioSettings) {
        // q and h take this object so bm_2 and bl_2 can reach its fields and lock.
        this.q = new bm_2(this);
        this.h = new bl_2(this);
        this.j = scheduler;
        this.a = voiceEngine;
        this.k = routeConfig;
        this.b = request;
        this.f = trigger;
        this.e_3 = callback;
        this.m = context;
        this.n = resources;
        this.l = audioSettings;
        // c is read from the constructor argument once here.
        this.c = voiceEngine.a();
    }

    private final void i() {
        synchronized (a) {
            o =
                    () -> {
                        synchronized (a) {
                            if (o != null) {
                                o = null;
                                g();
                            }
                        }
                    };
            // Scheduled on ALERT_CONTROLLER with f.h.f as the third argument; the runnable checks
            // o under the lock, so it does nothing if b() has already run.
            j.a(
                    o,
                    bk_2.ALERT_CONTROLLER,
                    f.h.f);
        }
    }

    /**
     * With no playback it finishes at once; if d_3.d() is false on the first call, d_3.b() is
     * called and the request finishes without playing.
     */
    private void j() {
        if (d_3 == null) {
            c();
            return;
        }
        if (!p) {
            p = true;
            if (!d_3.d()) {
                d_3.b();
                c();
                return;
            }
        }
        j.a(q, bk_2.UI_THREAD);
    }

    /**
     * Decides whether the cache from a.b() is consulted: f.h.b, a.p(), or a request kind outside
     * e.a allows it, but a.o() vetoes in every case.
     */
    private final boolean k() {
        return (f.h.b
                || a.p()
                || !e.a.contains(b.d))
                && !a.o();
    }

    /**
     * Sets g under the same lock as a(boolean), so no new playback can be built after
     * cancellation.
     */
    public final void a() {
        synchronized (a) {
            if (d_3 != null) {
                d_3.c();
            }
            g = true;
        }
    }

    /**
     * Waiting attempt: a(true) fails only when cancelled or when a PREROLL_SOUND_ONLY request
     * finds k.a(f) true, and then the request finishes.
     */
    public final void g() {
        synchronized (a) {
            if (a(true)) {
                j();
                return;
            }
            c();
        }
    }

    /**
     * Non-waiting attempt: on failure it sets the timer instead of finishing, so the audio has
     * until then to arrive.
     */
    public void h() {
        b.a.b();
        synchronized (a) {
            if (a(false)) {
                j();
                return;
            }
            i();
        }
    }

    // Returns false when the pending cue has the same failed state and path as the given one.
    public boolean a(com.google.android.libraries.navigation.internal.uu.b_2 newRequest) {
        // Null states on either side count as different.
        com.google.android.libraries.navigation.internal.dd.bb_2 prevState = b.e;
        com.google.android.libraries.navigation.internal.dd.bb_2 newState = newRequest.e;
        if (prevState == null || newState == null) {
            return true;
        }
        com.google.android.libraries.navigation.internal.aep.ap_2.a_2 prevStatus = prevState.a;
        com.google.android.libraries.navigation.internal.aep.ap_2.a_2 newStatus = newState.a;
        if (prevStatus == com.google.android.libraries.navigation.internal.aep.ap_2.a_2.SUCCESS || prevStatus != newStatus) {
            return true;
        }
        if (b.equals(newRequest)
                && prevState.a().c.equals(newState.a().c)) {
            // prevState.c() is called only on the path that returns false.
            prevState.c();
            com.google.android.libraries.geo.mapcore.api.model.z_2 prevPath = prevState.a().c;
            return false;
        }
        return true;
    }

    public boolean a(boolean waitForAudio) {
        b.a.b();
        if (d_3 != null) {
            return true;
        }
        // Without waiting, a timer set by an earlier attempt means that attempt is still waiting,
        // so this one returns false.
        if (!waitForAudio && o != null) {
            return false;
        }

        if (g) {
            return false;
        }

        aj_2 queueBuilder = new aj_2();
        com.google.android.libraries.navigation.internal.uu.b_2 request = this.b;

        if (request.d == com.google.android.libraries.navigation.internal.uu.b_2.b_3.SILENT) {
            // SILENT plays the fixed resource fo.h_2.af at NORMAL volume and ignores the text.
            d_3 =
                    l.a(
                            n,
                            com.google.android.libraries.navigation.internal.fo.h_2.af,
                            com.google.android.libraries.navigation.internal.ur.o_2.NORMAL);
            return true;
        }

        if (request.d == com.google.android.libraries.navigation.internal.uu.b_2.b_3.DELAY) {
            // DELAY parses the request text as a millisecond count, so "1500" gives al_2(1500);
            // text that is not a number throws NumberFormatException.
            d_3 = new al_2(Long.parseLong(request.a.b()));
            return true;
        }

        if (request.d == com.google.android.libraries.navigation.internal.uu.b_2.b_3.URI) {
            d_3 = l.a(m, com.google.android.libraries.navigation.internal.aae.az.a(request.b));
            return true;
        }

        // PREROLL_SOUND_ONLY builds from a.c alone, and only when k.a(f) is false.
        if (request.d == com.google.android.libraries.navigation.internal.uu.b_2.b_3.PREROLL_SOUND_ONLY) {
            // Preroll sound with no guidance announcement.
            if (!k.a(f)) {
                d_3 =
                        a.c.a(request);
                return true;
            }
            return false;
        }

        // Parts are queued in order: the a.d_3 part if a.b(f), then the a.f part, then the a.c
        // part and the audio.
        if (a.b(f)) {
            queueBuilder.a(
                    a.d_3.a(request));
        }
        if (a.c(f)) {
            queueBuilder.a(a.f.a(request));
        } else {
            // When a.c(f) is false, the generic a.f.b() part is queued instead of one for this
            // request.
            queueBuilder.a(a.f.b());
        }

        if (a.a(f)) {
            queueBuilder.a(
                    a.c.a(request));
            a_2 audio = null;
            bs cachedAudioProvider = a.b();

            if (k()) {
                if (cachedAudioProvider.b(request)) {
                    audio = cachedAudioProvider.a(request);
                } else if (!waitForAudio) {
                    cachedAudioProvider.a(request, this, com.google.android.libraries.navigation.internal.nz.b_2.a_2.NOW);
                    a.c().a(request);
                    return false;
                } else {
                    // When waiting it takes whatever the cache holds, and a.e_3.f() is called if
                    // that is nothing.
                    audio = cachedAudioProvider.a(request);
                    if (audio == null) {
                        a.e_3.f();
                    }
                }
            }

            if (audio == null) {
                // Tried whenever the cache gave nothing or was not consulted.
                audio = a.c().a(request);
            }

            // When waiting and no audio exists, a fallback from a.b is queued in place of the
            // missing audio.
            if (audio == null) {
                if (!waitForAudio) {
                    return false;
                }
                // A non-waiting call gives up here and returns false; a waiting call queues the
                // fallback from a.b instead.
                queueBuilder.a(a.b.a(request));
            } else {
                queueBuilder.a(audio);
            }
        }

        // Reached for every kind except the four handled above.
        d_3 = queueBuilder.a();
        return true;
    }

    @Override
    public void b() {
        // Listener callback from the cache; like the timer, it calls g() only if o is still set.
        j.a(
                () -> {
                    synchronized (a) {
                        if (o != null) {
                            o = null;
                            g();
                        }
                    }
                },
                bk_2.ALERT_CONTROLLER);
    }

    public void c() {
        // Finishing always happens on the UI thread, with a.h() before e.a(e_3).
        j.a(
                () -> {
                    a.h();
                    e.a(e_3);
                },
                bk_2.UI_THREAD);
    }
}
