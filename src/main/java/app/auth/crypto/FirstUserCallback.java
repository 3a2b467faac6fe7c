/*
 * Handles a user lookup result by taking its first user and starting a follow-up lookupUsers call.
 * The result of that call goes to a FoundUserCallback built from the stored phone request, params,
 * task context and callback. An absent or empty user list, and any error, go to the given callback
 * instead, so the chain stops there.
 */
package app.auth.crypto;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth_api.zzvv;
import com.google.android.gms.internal.firebase_auth_api.zzvx;
import com.google.android.gms.internal.firebase_auth_api.zzwe;

import java.util.List;
import java.util.Objects;

/**
 * Callback that takes the first user of a lookup response and continues
 * with a follow-up request for that user; fails with "No users" when the
 * response holds none.
 */
public final class FirstUserCallback implements JsonCallback {

    public final AuthApiClient auth;
    public final JsonCallback callback;
    public final CallbackWrapper phoneRequest;
    public final zzwe requestParams;
    public final RequestContext taskContext;

    public FirstUserCallback(AuthApiClient auth, JsonCallback callback, CallbackWrapper verifyNumberRequest, zzwe requestParams, RequestContext taskCompletionSource) {
        this.auth = auth;
        this.callback = callback;
        this.phoneRequest = verifyNumberRequest;
        this.requestParams = requestParams;
        this.taskContext = taskCompletionSource;
    }

    @Override
    public void onSuccess(Object  obj) {
        // The success value must be a zzvv, and its user list is reached through two u0 fields;
        // any other type throws ClassCastException here.
        List<zzvx> res = ((zzvv)obj).u0.u0;
        if(res == null || res.isEmpty()) {
            callback.onError("No users");
            return;
        }

        zzvx user = res.get(0);
        // These checks throw NullPointerException before the follow-up call starts if any piece it
        // needs is null.
        Objects.requireNonNull(phoneRequest, "null reference");
        Objects.requireNonNull(requestParams, "null reference");
        Objects.requireNonNull(user, "null reference");
        Objects.requireNonNull(taskContext, "null reference");
        Objects.requireNonNull(callback, "null reference");
        ((AuthApiImpl) auth.api).lookupUsers(taskContext, new FoundUserCallback(taskContext, user, phoneRequest, requestParams, callback));
    }

    @Override
    public void onError(@Nullable String err) {
        callback.onError(err);
    }
}
