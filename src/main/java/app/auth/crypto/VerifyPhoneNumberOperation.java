/*
 * Starts phone number verification through the auth API and keeps it in step with the client
 * context's registry of pending verifications, keyed by phone number. If a verification for the
 * number is already pending, the new callback joins it and no request is sent. The exception is
 * when the request's w0 flag is set: the old entry is then removed and a new verification starts.
 * Otherwise the registry records the number first, and the API result comes back through a
 * VerificationResultCallback.
 */
package app.auth.crypto;

import com.google.android.gms.internal.firebase_auth_api.zzom;
import com.google.android.gms.internal.firebase_auth_api.zzwr;

import java.util.Objects;

import common.Checks;
import tasks.TaskSource;

/**
 * Phone number verification operation. A pending verification for the same
 * number gets the new callback attached, unless the request asks to restart it.
 */
public final class VerifyPhoneNumberOperation extends ActionCodeRequest {

    //Operation request params
    public final zzom request;

    public VerifyPhoneNumberOperation(zzwr request) {
        super(8);
        this.request = new zzom(request);
    }

    @Override
    public void execute(TaskSource tcs, ApiClientContext clientContext) {
        result = new OperationResultHandler(this, tcs);
        zzom request = this.request;
        OperationCallback callback = this.callback;
        Objects.requireNonNull(callback, "null reference");
        Objects.requireNonNull(request, "null reference");
        zzwr params = request.u0;
        Objects.requireNonNull(params, "null reference");
        String phoneNumber = params.u0;
        CallbackWrapper wrapper = new CallbackWrapper(callback, ApiClientContext.logger);
        if (clientContext.pending.contains(phoneNumber)) {
            if (!params.w0) {
                clientContext.pending.addCallback(wrapper, phoneNumber);
                return;
            }
            clientContext.pending.remove(phoneNumber);
        }
        long timeout = params.v0;
        boolean flag = params.A0;
        // Session info is attached only when needsSessionInfo accepts this timeout and flag, and
        // it is set before the call so the outgoing params carry it.
        if (ApiClientContext.needsSessionInfo(timeout, flag)) {
            params.C0 = new SessionInfo(clientContext.pending.getContext());
        }
        // Registering before the request is sent lets later calls for the same number join this
        // one instead of sending another request.
        clientContext.pending.start(phoneNumber, wrapper, timeout, flag);
        AuthApiClient client = clientContext.client;
        PendingVerifications pending = clientContext.pending;
        VerificationResultCallback resultCallback = new VerificationResultCallback(pending, wrapper, phoneNumber);
        Checks.checkNotEmpty(params.u0);
        ((AuthApiImpl) client.api).verifyPhoneNumber(params, new CallbackAdapter(resultCallback, 0));
    }

    @Override
    public void cancel() {}

    @Override
    public String getOperationName() {
        return "verifyPhoneNumber";
    }
}
