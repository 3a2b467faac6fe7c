/*
 * Supplies GmsClient with fixed settings for the flag service and adapts a service IBinder to
 * PhenotypeService. createServiceInterface uses a same-process implementation when one is
 * registered under the service descriptor, and otherwise wraps the binder in
 * PhenotypeServiceProxy. The remaining overrides hand back constant values for the descriptor,
 * start action, minimum version and features.
 */
package com.google.android.libraries.navigation.internal.phenotypeservice;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.api.ConnectionCallbacks;
import com.google.android.libraries.navigation.internal.api.ConnectionFailedListener;
import com.google.android.libraries.navigation.internal.client.ClientSettings;
import com.google.android.libraries.navigation.internal.client.GmsClient;
import com.google.android.libraries.navigation.internal.common.Feature;
import com.google.android.libraries.navigation.internal.phenotype.FeatureArray;

public final class PhenotypeGmsClient extends GmsClient {
    @Override
    public final IInterface createServiceInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }

        // queryLocalInterface returns an object only when the binder lives in this process with
        // the matching descriptor; a remote binder gives null and so gets wrapped in the proxy.
        final IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        return (localInterface instanceof PhenotypeService) ? localInterface : new PhenotypeServiceProxy(binder);
    }

    @Override
    public final int getMinApkVersion() {
        return 9410000;
    }

    @Override
    public final String getServiceDescriptor() {
        // This string must stay equal to the one used in createServiceInterface and in
        // PhenotypeServiceProxy, since all three name the same interface.
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }

    public PhenotypeGmsClient(final Context context, final Looper looper, final ClientSettings clientSettings, final ConnectionCallbacks connectionCallbacks, final ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 51, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return FeatureArray.FEATURES;
    }
}
