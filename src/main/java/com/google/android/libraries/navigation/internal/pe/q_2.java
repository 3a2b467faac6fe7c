/*
 * Transport that holds the current bg_2 holder for one listener key and forwards each incoming
 * pd.p_2 value to it, wrapped in a t_2. m_2 keeps one per key, switches its holder with a(holder)
 * on re-registration and calls a() on removal. The holder field is read and replaced only under
 * this object's lock.
 */
package com.google.android.libraries.navigation.internal.pe;

import androidx.annotation.GuardedBy;

import com.google.android.libraries.navigation.internal.ol.bg_2;
import com.google.android.libraries.navigation.internal.pd.ag_2;

final class q_2 extends ag_2 {

    @GuardedBy("this")
    private bg_2<com.google.android.libraries.navigation.internal.pd.r_2> a;

    public q_2(bg_2<com.google.android.libraries.navigation.internal.pd.r_2> holder) {
        this.a = holder;
    }

    public final synchronized void a() {
        this.a.a();
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.pd.p_2 value) {
        bg_2<com.google.android.libraries.navigation.internal.pd.r_2> holder;
        synchronized (this) {
            holder = this.a;
        }
        // The holder is read under the lock but called outside it, so delivering a value doesn't
        // hold the lock that a holder switch needs.
        holder.a(new t_2(value));
    }

    public final synchronized void a(bg_2<com.google.android.libraries.navigation.internal.pd.r_2> holder) {
        bg_2<com.google.android.libraries.navigation.internal.pd.r_2> current = this.a;
        // Passing the same holder changes nothing; a different one first has a() called on the old
        // holder.
        if (current != holder) {
            current.a();
            this.a = holder;
        }
    }
}
