/*
 * Runnable that, when run, calls a() on the given b_2, which dismisses its open dialog.
 */
package com.google.android.libraries.navigation.internal.dt;

final class a_2 implements Runnable {
    private final b_2 a;

    @Override // java.lang.Runnable
    public final void run() {
        this.a.a();
    }

    public a_2(b_2 dialogPresenter) {
        this.a = dialogPresenter;
    }
}
