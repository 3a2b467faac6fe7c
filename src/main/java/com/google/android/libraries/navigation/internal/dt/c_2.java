/*
 * Dismiss listener that calls g() on the binding handle it was given when its dialog is dismissed.
 */
package com.google.android.libraries.navigation.internal.dt;

import android.content.DialogInterface;

import com.google.android.libraries.navigation.internal.curvular.cl_2;

final class c_2 implements DialogInterface.OnDismissListener {
    private final cl_2 a;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.a.g();
    }

    public c_2(cl_2 bindingHandle) {
        this.a = bindingHandle;
    }
}
