/*
 * Implements PhenotypeService by writing each call's arguments into a parcel and sending it over
 * the wrapped binder under a fixed transaction code: 5 for updateOverrides, 11 for fetchOverrides
 * and 1 for commitOverrides. The callbacks object always goes first as a strong interface,
 * followed by the remaining arguments in declaration order.
 */
package com.google.android.libraries.navigation.internal.phenotypeservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.binder.BinderProxy;
import com.google.android.libraries.navigation.internal.binder.ParcelHelper;

public final class PhenotypeServiceProxy extends BinderProxy implements PhenotypeService {
    @Override
    public final void updateOverrides(final PhenotypeCallbacks phenotypeCallbacks, final String s) throws RemoteException {
        final Parcel parcel = obtainData();
        ParcelHelper.writeStrongInterface(parcel, phenotypeCallbacks);
        parcel.writeString(s);
        // The receiving side decodes by transaction code and field order, so changing either one
        // here breaks the call.
        transact(5, parcel);
    }

    @Override
    public final void fetchOverrides(final PhenotypeCallbacks phenotypeCallbacks, final String s, final String s2, final String s3) throws RemoteException {
        final Parcel parcel = obtainData();
        ParcelHelper.writeStrongInterface(parcel, phenotypeCallbacks);
        parcel.writeString(s);
        parcel.writeString(s2);
        parcel.writeString(s3);
        transact(11, parcel);
    }

    @Override
    public final void commitOverrides(final PhenotypeCallbacks phenotypeCallbacks, final String s, final int n, final String[] array, final byte[] array2) throws RemoteException {
        final Parcel parcel = obtainData();
        ParcelHelper.writeStrongInterface(parcel, phenotypeCallbacks);
        parcel.writeString(s);
        parcel.writeInt(n);
        parcel.writeStringArray(array);
        // A null array2, as PhenotypeClient passes, is still written as a field, so the reader
        // sees the same number of fields.
        parcel.writeByteArray(array2);
        transact(1, parcel);
    }

    public PhenotypeServiceProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
    }
}
