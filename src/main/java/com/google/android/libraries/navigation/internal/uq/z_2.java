/*
 * Turns request messages into a_2 cues using a locale-specific resource set held in b. b(Locale)
 * checks one stored setting, then closes any previous set and asks a for a new one, passing g,
 * which can also replace b later. a(request) loads a set for the default locale the first time it
 * is needed, then resolves request.c through the recursive a(s_2). Every read or write of b
 * happens while holding the monitor of a.
 */
package com.google.android.libraries.navigation.internal.uq;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.navconfig2.gd_2;
import com.google.android.libraries.navigation.internal.routing3.s_2;
import com.google.android.libraries.navigation.internal.features.h_2;
import com.google.android.libraries.navigation.internal.kw.f_2;
import com.google.android.libraries.navigation.internal.kw.k;
import com.google.android.libraries.navigation.internal.util.i_2;
import com.google.android.libraries.navigation.internal.ur.o_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

final class z_2 implements bp_2 {
    private static final d c = d.a("com/google/android/libraries/navigation/internal/uq/z");
    private final h_2 e;
    private final au d_3;
    /**
     * Receives resource sets delivered through a.a(locale, g) and stores them in b under the same
     * monitor. Its no-argument a() does nothing.
     */
    private final ag_2 g = new ag_2() {
        @Override
        public final void a(aa_2 resourceSet) {
            synchronized (z_2.this.a) {
                z_2.this.b = resourceSet;
            }
        }

        @Override
        public void a() {
        }
    };
    public final ae_2 a;
    private final f_2 f;
    public aa_2 b;

    public z_2(au fileLoader, ae_2 lock, h_2 config, f_2 settings) {
        this.e = config;
        this.d_3 = fileLoader;
        this.a = lock;
        this.f = settings;
    }

    // Resets the stored value of setting ba when no configured entry matches it.
    private final void b() {
        String cachedString = this.f.a(k.ba, "");
        // An empty value is left as it is. Any other value is compared by exact equals against the
        // c of each entry.
        if (!cachedString.isEmpty()) {
            boolean valid = false;
            Iterator<gd_2.d> iterator = this.e.R().i.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().c.equals(cachedString)) {
                    valid = true;
                    break;
                }
            }
            if (!valid) {
                this.f.b(k.ba, "");
            }
        }
    }

    @Override
    public final a_2 a(com.google.android.libraries.navigation.internal.uu.b_2 request) {
        synchronized (a) {
            // b(Locale) re-enters the same monitor, so if no set is loaded yet, the set for the
            // default locale is loaded here. If that load fails, the request yields null.
            if (b != null || b(Locale.getDefault())) {
                az.a(b);
                s_2 message = request.c;
                return message != null ? a(message) : null;
            }
            return null;
        }
    }

    private final a_2 a(s_2 message) {
        if (message instanceof s_2.b_2) {
            s_2[] subMessages = ((s_2.b_2)message).a;
            ArrayList<a_2> cues = new ArrayList<>();
            boolean containsNoOp = false;
            for (s_2 subMessage : subMessages) {
                a_2 cue = a(subMessage);
                // A sub-message whose a() is false must produce a cue: null makes the whole result
                // null, and br is returned at once. When a() is true, a null cue is skipped and a
                // br only sets containsNoOp. For example, [x: a() false, cue C1; y: a() true,
                // null; z: a() false, cue C2] gives an ak_2 of C1 and C2.
                if (!subMessage.a() || (cue != null && !(cue instanceof br))) {
                    if (cue == null) {
                        return null;
                    }
                    if (cue instanceof br) {
                        return cue;
                    }
                    cues.add(cue);
                } else if (cue instanceof br) {
                    containsNoOp = true;
                }
            }
            // When nothing was collected, br is returned only if a skipped sub-message produced
            // one. A single cue is returned as it is.
            if (cues.isEmpty()) {
                return containsNoOp ? new br() : null;
            }
            if (cues.size() == 1) {
                return cues.get(0);
            }
            return new ak_2(cues.toArray(new a_2[cues.size()]));
        }

        aa_2 resourceSet = b;
        if (resourceSet != null) {
            aa_2.a_2 lookup = resourceSet.a(message);
            // A lookup flagged c maps to br. Otherwise a file is loaded only when a() is false,
            // using the level that o_2.a reads from settings, which defaults to NORMAL.
            if (lookup.c) {
                return new br();
            }
            if (!lookup.a()) {
                File file = lookup.d;
                if (file != null) {
                    return d_3.a(file, o_2.a(this.f), b_2.APP_RESOURCE);
                }
            }
        }
        return null;
    }

    @Override
    public final boolean b(Locale locale) {
        synchronized (a) {
            b();
            // When i_2.a() is false, b is set to null and nothing is loaded.
            if (!i_2.a()) {
                b = null;
            } else {
                aa_2 previous = b;
                if (previous != null) {
                    try {
                        // A failure to close is ignored, and the previous set is replaced either
                        // way.
                        previous.close();
                    } catch (IOException unused) {
                    }
                }
                b = a.a(locale, g);
            }
            return b != null;
        }
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.uu.b_2 request, bq listener, com.google.android.libraries.navigation.internal.nz.b_2.a_2 callback) {
        // With a listener, the cue is computed and discarded, which loads a resource set if none
        // is present, and then listener.b() runs. With no listener, nothing happens.
        if (listener != null) {
            a(request);
            listener.b();
        }
    }

    @Override
    public final void a(Locale locale) {
        b(locale);
    }

    @Override
    public final void a() {
    }
}
