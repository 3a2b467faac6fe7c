/*
 * Wraps a library call object as an ApiCall so the shared dispatch path can run it, fail it and
 * track it. Every outcome is handed to the wrapped call's j method: a status passed to
 * reportFailure, a status built from an exception in reportException, and a status built from a
 * remote failure in run. register records the call in a PendingResultRegistry and attaches a
 * PendingResultRemover, so the entry goes away once a status arrives.
 */
package app.dalvato;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

import app.results.ApiResult;

public final class ApiCallRunner<A extends com.google.android.gms.common.api.internal.a_2<? extends ApiResult, com.google.android.gms.common.api.a_2.b_2>>
        extends ApiCall {

    public final A call;

    public ApiCallRunner(int type, A call) {
        super(type);
        this.call = call;
    }

    @Override
    public final void reportFailure(@NonNull Status status) {
        // An IllegalStateException from j is logged and swallowed, so reporting a failure never
        // throws back into the caller.
        try {
            this.call.j(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void reportException(@NonNull Exception exc) {
        String simpleName = exc.getClass().getSimpleName();
        String localizedMessage = exc.getLocalizedMessage();
        // Capacity fits "Name: message"; String.valueOf turns a null message into "null", so an
        // IOException with message "boom" gets 11 + 2 + 4 = 17.
        StringBuilder sb2 = new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        Status status = new Status(10, android.support.v4.media.b_2.c(sb2, simpleName, ": ", localizedMessage));
        try {
            this.call.j(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void run(ApiClient<?> apiClient) throws DeadObjectException {
        try {
            A runner = this.call;
            com.google.android.gms.common.api.a_2.f_2 client = apiClient.client;
            Objects.requireNonNull(runner);
            try {
                runner.i(client);
            } catch (DeadObjectException e) {
                runner.j(new Status(1, 8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e2) {
                runner.j(new Status(1, 8, e2.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e3) {
            reportException(e3);
        }
    }

    @Override
    public final void register(@NonNull PendingResultRegistry registry, boolean alwaysCancel) {
        A runner = this.call;
        // The flag is stored as the value that PendingResultRegistry.cancelAll checks when its all
        // argument is false.
        registry.pendingResults.put(runner, alwaysCancel);
        // The PendingResultRemover deletes this map entry in its onStatus callback.
        runner.a(new PendingResultRemover(registry, runner));
    }
}
