/*
 * Declares the three remote flag-service operations; each takes a PhenotypeCallbacks object as its
 * first argument and is implemented by PhenotypeServiceProxy.
 */
package com.google.android.libraries.navigation.internal.phenotypeservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface PhenotypeService extends IInterface {
    void updateOverrides(PhenotypeCallbacks phenotypeCallbacks, String str) throws RemoteException;

    void commitOverrides(PhenotypeCallbacks phenotypeCallbacks, String str, int i, String[] strArr, byte[] bArr) throws RemoteException;

    void fetchOverrides(PhenotypeCallbacks phenotypeCallbacks, String str, String str2, String str3) throws RemoteException;
}
