/*
 * An ApiCall that registers a listener: it reads its required features and auto-resolve flag from
 * the holder's register method, runs that method's builder consumer against the client, and
 * records the holder under its listener key. It is never added to a PendingResultRegistry.
 */
package app.dalvato;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisterListenerCall extends TaskApiCall<Void> {
    public final RegistrationRecord holder;

    public RegisterListenerCall(RegistrationRecord holder, TaskCompletionSource<Void> source) {
        super(3, source);
        this.holder = holder;
    }

    @Override
    public final boolean autoResolvesMissingFeatures(ApiClient<?> apiClient) {
        return this.holder.registerMethod.autoResolve;
    }

    @Override
    @Nullable
    public final Feature[] requiredFeatures(ApiClient<?> apiClient) {
        return this.holder.registerMethod.features;
    }

    @Override
    public final void doExecute(ApiClient<?> apiClient) throws RemoteException {
        RegisterMethod method = this.holder.registerMethod;
        com.google.android.gms.common.api.a_2.f_2 client = apiClient.client;
        TaskCompletionSource<Void> task = this.taskSource;
        ((BuilderRegisterMethod) method).builder.call.accept(client, task);
        ListenerHolder.ListenerKey key = this.holder.registerMethod.listenerHolder.key;
        // The holder is recorded only after accept returns normally and only when the listener has
        // a key.
        if (key != null) {
            apiClient.listeners.put(key, this.holder);
        }
    }

    /**
     * Left empty, so this call's task never enters the registry and cancelAll cannot fail it.
     */
    @Override
    public final void register(@NonNull PendingResultRegistry registry, boolean alwaysCancel) {
    }
}
