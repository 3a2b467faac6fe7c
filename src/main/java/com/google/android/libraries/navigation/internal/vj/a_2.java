/*
 * Keeps a set of strings for every prompt kind and picks which candidate prompt may be shown. The
 * constructor fills the map, and a(Iterable) filters candidates through the c_2 predicate in d
 * while holding lock b. Listeners sit in a copy-on-write list, so adding or removing them needs no
 * lock.
 */
package com.google.android.libraries.navigation.internal.vj;

import com.google.android.libraries.navigation.internal.aae.ay;
import com.google.android.libraries.navigation.internal.aag.fc_2;
import com.google.android.libraries.navigation.internal.prompts.u_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 {
    public final HashMap<u_2.a_2, Set<String>> a;
    /**
     * Public lock that c_2 also takes; any code reading or changing the sets in a should hold it.
     */
    public final Object b = new Object();
    private final List<b_2> c = new CopyOnWriteArrayList();
    private final ay<u_2> d = new c_2(this);

    public a_2(Set<u_2.a_2> set) {
        HashMap<u_2.a_2, Set<String>> blockedPromptsByType = new HashMap<>();
        this.a = blockedPromptsByType;
        // Every enum value gets its own set, so later lookups by kind find an entry; only kinds in
        // the given set start with the marker string.
        for (u_2.a_2 promptKind : u_2.a_2.values()) {
            HashSet hashSet = new HashSet();
            if (set.contains(promptKind)) {
                hashSet.add("Globally Blocked Prompts");
            }
            blockedPromptsByType.put(promptKind, hashSet);
        }
    }

    public final u_2 a(Iterable<u_2> iterable) {
        u_2 first;
        synchronized (this.b) {
            // Keeps the candidates that pass predicate d and takes the first, with null passed as
            // the default for when none pass.
            first = (u_2) fc_2.a(fc_2.b(iterable, this.d), (Object) null);
        }
        return first;
    }

    public final void a(b_2 listener) {
        this.c.add(listener);
    }

    public final void b(b_2 listener) {
        this.c.remove(listener);
    }
}
