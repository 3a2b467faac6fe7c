/*
 * Callback with two calls: one delivering an e result and one with no arguments.
 */
package com.google.android.libraries.navigation.internal.pe;

import android.os.IInterface;
import android.os.RemoteException;

public interface j_2 extends IInterface {

    void a() throws RemoteException;

    void a(e result) throws RemoteException;
}
