/*
 * Deferred cache write for af_2. When a() runs, it stores the byte data in the owner's a_2 cache
 * under the owner's b key, using the owner's size estimate from a(clock). It then calls c() on the
 * owner's u_2 and returns null.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.aae.cg_2;

final class ae_2 implements cg_2 {
    private final af_2 c;
    private final byte[] a;
    private final com.google.android.libraries.navigation.internal.pz.b_2 b;

    private final Void b() {
        af_2 cacheRequest = this.c;
        cacheRequest.e.a(this.a, cacheRequest.b, cacheRequest.a(this.b));
        this.c.f.c();
        return null;
    }

    public ae_2(af_2 owner, byte[] data, com.google.android.libraries.navigation.internal.pz.b_2 context) {
        this.c = owner;
        this.a = data;
        this.b = context;
    }

    @Override
    public final Object a() {
        return b();
    }
}
