/*
 * Implements fz by delegating to fa_2.h(owner), which is fetched again on each call. a(Runnable)
 * hands the task to that object, and a() returns its field a.
 */
package com.google.android.libraries.navigation.internal.ry;

final class fs implements fz {
    private final fa_2 a;

    public fs(fa_2 owner) {
        this.a = owner;
    }

    @Override // com.google.android.libraries.navigation.internal.ry.fz
    public final void a(Runnable runnable) {
        fa_2.h(this.a).a(runnable);
    }

    @Override // com.google.android.libraries.navigation.internal.ry.fz
    public final boolean a() {
        return fa_2.h(this.a).a;
    }
}
