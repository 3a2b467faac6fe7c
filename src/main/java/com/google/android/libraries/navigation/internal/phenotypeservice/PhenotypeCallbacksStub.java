/*
 * Receives incoming binder transactions for the callback interface and turns each one into a
 * single PhenotypeCallbacks call. dispatchTransaction selects by transaction code, reads a
 * LogResponse from the parcel, then reads the code's payload if it has one. It calls
 * ParcelHelper.enforceNoDataAvail, and only after that invokes the matching abstract callback.
 * Subclasses supply the sixteen callback bodies, while the stub itself only decodes. Any code
 * outside 1 to 16 is reported back as unhandled.
 */
package com.google.android.libraries.navigation.internal.phenotypeservice;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.api.LogResponse;
import com.google.android.libraries.navigation.internal.binder.BinderStub;
import com.google.android.libraries.navigation.internal.binder.ParcelHelper;
import com.google.android.libraries.navigation.internal.phenotype.Content;
import com.google.android.libraries.navigation.internal.phenotype.ExtensionDescriptor;
import com.google.android.libraries.navigation.internal.phenotype.FlagsData;
import com.google.android.libraries.navigation.internal.phenotype.LocalTimeMapper;
import com.google.android.libraries.navigation.internal.phenotype.OverridesData;

public abstract class PhenotypeCallbacksStub extends BinderStub implements PhenotypeCallbacks {
    @Override
    public final boolean dispatchTransaction(final int n, final Parcel parcel, Parcel parcel2) throws RemoteException {
        // The flag starts as true, so every matched case reports the transaction as handled; only
        // the default branch clears it.
        boolean b = true;
        switch (n) {
            default:
                // Unknown codes return false without reading the parcel or calling any callback.
                b = false;
                break;
            case 13: {
                // Fields must be read in the sender's order, with the status object first and then
                // the payload; swapping the two reads would decode the wrong bytes.
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                final OverridesData overridesData = ParcelHelper.readTypedObject(parcel, OverridesData.CREATOR);
                // This call comes after the last field in every case, so any payload read added
                // later belongs above it.
                ParcelHelper.enforceNoDataAvail(parcel);
                onOverridesData(logResponse, overridesData);
                break;
            }
            case 12: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onResponseDelivered(logResponse);
                break;
            }
            case 11: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                // The long follows the LogResponse directly. For example, a parcel holding a
                // status followed by 42 under code 11 ends up as onValueReceived(status, 42).
                final long value = parcel.readLong();
                ParcelHelper.enforceNoDataAvail(parcel);
                onValueReceived(logResponse, value);
                break;
            }
            case 10: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                // Codes 10 and 4 share the same status-plus-Content layout but reach different
                // callbacks, onContent and onContentReceived, so the code alone decides which one
                // fires.
                final Content content = ParcelHelper.readTypedObject(parcel, Content.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onContent(logResponse, content);
                break;
            }
            case 9: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                final LocalTimeMapper localTimeMapper = ParcelHelper.readTypedObject(parcel, LocalTimeMapper.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onLocalTimeMapper(logResponse, localTimeMapper);
                break;
            }
            case 8: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onResponseReceived(logResponse);
                break;
            }
            case 7: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                final FlagsData flagsData = ParcelHelper.readTypedObject(parcel, FlagsData.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onFlagsData(logResponse, flagsData);
                break;
            }
            case 6: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                final ExtensionDescriptor extensionDescriptor = ParcelHelper.readTypedObject(parcel, ExtensionDescriptor.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onExtensionDescriptor(logResponse, extensionDescriptor);
                break;
            }
            case 5: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onResponse(logResponse);
                break;
            }
            case 4: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                final Content content = ParcelHelper.readTypedObject(parcel, Content.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onContentReceived(logResponse, content);
                break;
            }
            case 3: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onResponseReported(logResponse);
                break;
            }
            case 2: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onResponseFinished(logResponse);
                break;
            }
            case 1: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onResponseCompleted(logResponse);
                break;
            }
            // Codes 16, 15 and 14 are listed after code 1, but case order in a switch has no
            // effect; each code still maps to exactly one case.
            case 16: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                final long value = parcel.readLong();
                ParcelHelper.enforceNoDataAvail(parcel);
                onValue(logResponse, value);
                break;
            }
            case 15: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onResponseUpdated(logResponse);
                break;
            }
            case 14: {
                final LogResponse logResponse = ParcelHelper.readTypedObject(parcel, LogResponse.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onResponseAcknowledged(logResponse);
                break;
            }
        }
        // The result is true for codes 1 to 16 and false for any other code.
        return b;
    }

    public PhenotypeCallbacksStub() {
        // The descriptor passed to BinderStub names the callback interface that this binder object
        // stands for.
        super("com.google.android.gms.phenotype.internal.IPhenotypeCallbacks");
    }
}
