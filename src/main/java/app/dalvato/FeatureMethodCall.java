/*
 * Turns an Operation.Builder into an Operation: the features, auto-resolve flag and code go to the
 * Operation base, and execute hands the client and completion source to the builder's call
 * consumer, which does the work and completes the source.
 */
package app.dalvato;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class FeatureMethodCall extends Operation {
    public final Operation.Builder callback;

    public FeatureMethodCall(Operation.Builder builder, Feature[] features, boolean autoResolve, int code) {
        super(features, autoResolve, code);
        this.callback = builder;
    }

    @Override
    public final void execute(com.google.android.gms.common.api.a_2.b_2 client, TaskCompletionSource source) throws RemoteException {
        this.callback.call.accept(client, source);
    }
}
