/*
 * Predicate used by a_2. A prompt passes only when the string set stored for its kind g() is
 * empty, and that set is read while holding the registry's lock b.
 */
package com.google.android.libraries.navigation.internal.vj;

import com.google.android.libraries.navigation.internal.aae.ay;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.prompts.u_2;

final class c_2 implements ay {
    private final a_2 a;

    public c_2(a_2 registry) {
        this.a = registry;
    }

    private final boolean a(u_2 prompt) {
        boolean isEmpty;
        synchronized (this.a.b) {
            isEmpty = az.a(this.a.a.get(prompt.g())).isEmpty();
        }
        return isEmpty;
    }

    @Override
    public final boolean a(Object obj) {
        return a((u_2) obj);
    }
}
