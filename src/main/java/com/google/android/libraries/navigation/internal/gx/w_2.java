/*
 * Preference-change listener for t_2. When the changed key is bg or P, it recomputes t_2's a flag;
 * when the key is bi, it recomputes b. It calls the matching v_2 method only if the value changed
 * and a callback is set. Other keys are ignored.
 */
package com.google.android.libraries.navigation.internal.gx;

import android.content.SharedPreferences;

final class w_2
implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final t_2 a;

    public w_2(t_2 owner) {
        this.a = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // bg and P both feed the a flag, because t_2.b() combines bg with d(), which reads P.
        if (!com.google.android.libraries.navigation.internal.kw.k.bg.toString().equals(key)
                && !com.google.android.libraries.navigation.internal.kw.k.P.toString().equals(key)) {
            if (com.google.android.libraries.navigation.internal.kw.k.bi.toString().equals(key)) {
                t_2 owner = this.a;
                boolean previous = owner.b;
                owner.c();
                t_2 owner2 = this.a;
                boolean current = owner2.b;
                // Comparing against the previous value suppresses callbacks for writes that leave
                // the flag unchanged, e.g. bi rewritten as true while b is already true.
                if (current != previous) {
                    v_2 callback = owner2.c;
                    // c is null after t_2.a(), so a change arriving then updates the flag without
                    // notifying anyone.
                    if (callback != null) {
                        callback.b(current);
                    }
                }
            }
            return;
        }
        t_2 owner = this.a;
        boolean previous = owner.a;
        owner.b();
        t_2 owner2 = this.a;
        boolean current = owner2.a;
        if (current != previous) {
            v_2 callback = owner2.c;
            if (callback != null) {
                callback.a(current);
            }
        }
    }
}
