/*
 * A callback that calls e() on its f_2 listener. It then calls f() only while the owner's j flag
 * is false. It always ends with the owner's w().
 */
package com.google.android.libraries.navigation.internal.so;

final class z_2 implements com.google.android.libraries.navigation.internal.tk.n_2 {
    private final r_2 b;
    private final com.google.android.libraries.navigation.internal.ss.f_2 a;

    @Override
    public final void a() {
        this.a.e();
        if (!this.b.j) {
            this.a.f();
        }
        this.b.w();
    }

    public z_2(r_2 owner, com.google.android.libraries.navigation.internal.ss.f_2 listener) {
        this.b = owner;
        this.a = listener;
    }
}
