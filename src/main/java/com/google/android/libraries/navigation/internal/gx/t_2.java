/*
 * Keeps two boolean flags derived from f_2 preferences and pushes them to a v_2 callback. a(v_2)
 * stores the callback, reads both flags, registers the w_2 listener so that later preference
 * changes refresh them, and then reports the initial values. a() unregisters the listener and
 * drops the callback. Field a is true only when the bg preference (default true) is on and d()
 * returns false. Field b mirrors the bi preference (default true).
 */
package com.google.android.libraries.navigation.internal.gx;

import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.kw.f_2;

public final class t_2 {
    private final f_2 d;
    public boolean a;
    public boolean b;
    public v_2 c;
    /**
     * Created once in the constructor so the same listener instance can be both registered and
     * unregistered.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener e;

    public t_2(f_2 prefs) {
        this.e = new w_2(this);
        this.d = az.a(prefs);
    }

    // True when the stored setting's mode is the second constant of its enum.
    private final boolean d() {
        f_2 prefs = this.d;
        com.google.android.libraries.navigation.internal.kw.s_2 key = com.google.android.libraries.navigation.internal.kw.k.P;
        com.google.android.libraries.navigation.internal.ade.b_2 defaultInstance = com.google.android.libraries.navigation.internal.ade.b_2.a;
        cn_2 defaultMessage = (cn_2)defaultInstance.a(ap_2.g_2.g, null);
        // Reads the P entry as a b_2 message, passing the default instance and a message derived
        // from it as fallbacks.
        com.google.android.libraries.navigation.internal.ade.b_2 setting = (com.google.android.libraries.navigation.internal.ade.b_2)prefs.a(key, defaultMessage, defaultInstance);
        // A missing nested value falls back to a_2.a, so the mode lookup always has a number to
        // read.
        com.google.android.libraries.navigation.internal.ade.a_2 value = setting.b != null ? setting.b : com.google.android.libraries.navigation.internal.ade.a_2.a;
        com.google.android.libraries.navigation.internal.ade.c_2 mode = com.google.android.libraries.navigation.internal.ade.c_2.a(value.b);
        // If c_2.a yields null, UNRECOGNIZED is used instead, so ordinal() is never called on
        // null.
        if (mode == null) {
            mode = com.google.android.libraries.navigation.internal.ade.c_2.UNRECOGNIZED;
        }
        return mode.ordinal() == 1;
    }

    public final void a(v_2 callback) {
        this.c = az.a(callback);
        // Both flags are read before the listener is registered and before the callback is called.
        // As a result, the first calls to a() and b() carry the current state.
        this.b();
        this.c();
        this.d.a(this.e);
        callback.a(this.a);
        callback.b(this.b);
    }

    public final void b() {
        // Example: bg true and d() false gives true; d() true forces false, whatever bg holds.
        boolean enabled = this.d.b(com.google.android.libraries.navigation.internal.kw.k.bg, true) && !this.d();
        this.a = enabled;
    }

    public final void a() {
        // The listener is removed first. w_2 also skips the callback when c is null.
        this.d.b(this.e);
        this.c = null;
    }

    public final void c() {
        boolean enabled = this.d.b(com.google.android.libraries.navigation.internal.kw.k.bi, true);
        this.b = enabled;
    }
}
