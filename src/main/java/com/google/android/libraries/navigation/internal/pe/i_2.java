/*
 * Receiving side of the j_2 callback, which turns incoming transaction codes into j_2 calls. Code
 * 1 reads an e from the parcel and calls a(e). Code 2 calls a(). Any other code returns false, and
 * both handled codes return true.
 */
package com.google.android.libraries.navigation.internal.pe;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class i_2 extends com.google.android.libraries.navigation.internal.o.a_2 implements j_2 {

    public i_2() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean a(int i, Parcel parcel, Parcel reply) throws RemoteException {
        if (i == 1) {
            e result = com.google.android.libraries.navigation.internal.o.d.a(parcel, e.CREATOR);
            com.google.android.libraries.navigation.internal.o.d.a(parcel);
            a(result);
        } else if (i != 2) {
            return false;
        } else {
            a();
        }
        return true;
    }
}
