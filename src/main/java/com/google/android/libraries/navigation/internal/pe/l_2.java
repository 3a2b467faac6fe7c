/*
 * Client-side proxy for j_2 that sends each call over a binder. a(e) writes the result into the
 * parcel from g_() and sends transaction 1. a() sends transaction 2 with nothing added, matching
 * the codes i_2 dispatches on.
 */
package com.google.android.libraries.navigation.internal.pe;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class l_2 extends com.google.android.libraries.navigation.internal.o.b_2 implements j_2 {

    public l_2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final void a(e result)
            throws RemoteException {
        Parcel parcel = g_();
        com.google.android.libraries.navigation.internal.o.d.a(parcel, result);
        c(1, parcel);
    }

    @Override
    public final void a() throws RemoteException {
        c(2, g_());
    }
}
