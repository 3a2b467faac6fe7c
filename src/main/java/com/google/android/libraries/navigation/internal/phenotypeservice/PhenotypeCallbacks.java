/*
 * Declares the sixteen callbacks through which the flag service reports results. Each callback
 * carries a LogResponse status, and eight of them also carry a payload such as a long, Content,
 * FlagsData, ExtensionDescriptor, LocalTimeMapper or OverridesData. PhenotypeCallbacksStub decodes
 * incoming binder transactions and invokes exactly one of these methods per recognised transaction
 * code.
 */
package com.google.android.libraries.navigation.internal.phenotypeservice;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.api.LogResponse;
import com.google.android.libraries.navigation.internal.phenotype.Content;
import com.google.android.libraries.navigation.internal.phenotype.ExtensionDescriptor;
import com.google.android.libraries.navigation.internal.phenotype.FlagsData;
import com.google.android.libraries.navigation.internal.phenotype.LocalTimeMapper;
import com.google.android.libraries.navigation.internal.phenotype.OverridesData;

public interface PhenotypeCallbacks extends IInterface {
    void onResponse(LogResponse logResponse) throws RemoteException;

    /**
     * The stub invokes this for transaction 16, with the long read right after the status.
     */
    void onValue(LogResponse logResponse, long j) throws RemoteException;

    void onContent(LogResponse logResponse, Content content) throws RemoteException;

    void onFlagsData(LogResponse logResponse, FlagsData flagData) throws RemoteException;

    void onExtensionDescriptor(LogResponse logResponse, ExtensionDescriptor extensionDescriptor) throws RemoteException;

    void onLocalTimeMapper(LogResponse logResponse, LocalTimeMapper localTimeMapper) throws RemoteException;

    void onOverridesData(LogResponse logResponse, OverridesData overridesData) throws RemoteException;

    void onResponseReceived(LogResponse logResponse) throws RemoteException;

    /**
     * The stub invokes this for transaction 11; it has the same shape as onValue but arrives under
     * a separate code.
     */
    void onValueReceived(LogResponse logResponse, long j) throws RemoteException;

    /**
     * The stub invokes this for code 4, while onContent is reached by code 10.
     */
    void onContentReceived(LogResponse logResponse, Content content) throws RemoteException;

    void onResponseCompleted(LogResponse logResponse) throws RemoteException;

    void onResponseAcknowledged(LogResponse logResponse) throws RemoteException;

    void onResponseUpdated(LogResponse logResponse) throws RemoteException;

    void onResponseDelivered(LogResponse logResponse) throws RemoteException;

    void onResponseReported(LogResponse logResponse) throws RemoteException;

    void onResponseFinished(LogResponse logResponse) throws RemoteException;
}
