/*
 * Calls on the location manager service. One takes a PendingIntent alone, and one takes a pd.h_2
 * request with a PendingIntent and an az callback. The rest send a c_2, an ad_2 or a z_2 update,
 * the z_2 forms with an az callback and optionally an aq request. n_2 implements these calls as a
 * binder proxy, and m_2 casts p()'s result to this type to call them.
 */
package com.google.android.libraries.navigation.internal.pe;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.ol.az;
import com.google.android.libraries.navigation.internal.pd.aq;

public interface k extends IInterface {

    void a(PendingIntent pendingIntent) throws RemoteException;

    void a(com.google.android.libraries.navigation.internal.pd.h_2 request, PendingIntent pendingIntent, az
            callback) throws RemoteException;

    @Deprecated
    void a(ad_2 update) throws RemoteException;

    void a(c_2 update) throws RemoteException;

    void a(z_2 update, az
            callback) throws RemoteException;

    void a(z_2 update, aq request,
           az callback) throws RemoteException;
}
