/*
 * Binder proxy for the location manager service. Each method writes its arguments into the parcel
 * from g_() in a fixed order and sends it with its own transaction code. The codes are 6 for the
 * PendingIntent alone, 70 for request, PendingIntent and callback, 75 for c_2, 59 for ad_2, 88 for
 * z_2 with request and callback, and 89 for z_2 with callback. The service reads arguments by
 * position under each code, so changing a code or the argument order breaks that call.
 */
package com.google.android.libraries.navigation.internal.pe;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.ol.az;
import com.google.android.libraries.navigation.internal.pd.aq;

public final class n_2 extends com.google.android.libraries.navigation.internal.o.b_2 implements
        k {

    public n_2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void a(z_2 update, aq request, az callback)
            throws RemoteException {
        Parcel parcel = g_();
        // The wire order is update, then request, then callback.
        com.google.android.libraries.navigation.internal.o.d.a(parcel, update);
        com.google.android.libraries.navigation.internal.o.d.a(parcel, request);
        com.google.android.libraries.navigation.internal.o.d.a(parcel, callback);
        b(88, parcel);
    }

    @Override
    public final void a(PendingIntent pendingIntent) throws RemoteException {
        Parcel parcel = g_();
        com.google.android.libraries.navigation.internal.o.d.a(parcel, pendingIntent);
        b(6, parcel);
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.pd.h_2 request, PendingIntent pendingIntent, az
            callback) throws RemoteException {
        Parcel parcel = g_();
        com.google.android.libraries.navigation.internal.o.d.a(parcel, request);
        com.google.android.libraries.navigation.internal.o.d.a(parcel, pendingIntent);
        com.google.android.libraries.navigation.internal.o.d.a(parcel, callback);
        b(70, parcel);
    }

    @Override
    public final void a(z_2 update, az
            callback) throws RemoteException {
        Parcel parcel = g_();
        com.google.android.libraries.navigation.internal.o.d.a(parcel, update);
        com.google.android.libraries.navigation.internal.o.d.a(parcel, callback);
        b(89, parcel);
    }

    @Override
    public final void a(c_2 update) throws RemoteException {
        Parcel parcel = g_();
        com.google.android.libraries.navigation.internal.o.d.a(parcel, update);
        b(75, parcel);
    }

    @Override
    public final void a(ad_2 update) throws RemoteException {
        Parcel parcel = g_();
        com.google.android.libraries.navigation.internal.o.d.a(parcel, update);
        b(59, parcel);
    }
}
