/*
 * One auth operation with two modes picked by the constructor: linking a phone credential to the
 * signed-in user (kind 0) or sending an email sign-in link (kind 1). execute installs a
 * ResultHandler for the given ResultSource and hands the request to the ApiDispatcher.
 * notifyResult builds a user from the stored app and account info, passes it with the token
 * response to the user listener, and sets it as the result.
 */
package app.auth.crypto;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzoe;
import com.google.android.gms.internal.firebase_auth_api.zzoy;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

import java.util.Objects;

import listeners.UserUpdateListener;
import shared.Utils;
import tasks.ResultSource;
import validation.Checks;

public final class CredentialLinkOperation extends ActionCodeRequest {
    /**
     * 0 for a phone credential, 1 for an email credential; every switch treats any non-zero value
     * as the email mode.
     */
    public final int kind;
    /**
     * Holds the PhoneAuthCredential itself for kind 0, or the email credential wrapped in zzoy for
     * kind 1; execute casts it back according to kind.
     */
    public final AbstractSafeParcelable credential;

    @Override // app.auth.crypto.ActionCodeRequest
    public final String getOperationName() {
        switch (this.kind) {
            case 0:
                return "linkPhoneAuthCredential";
            default:
                return "sendSignInLinkToEmail";
        }
    }

    @Override // app.auth.crypto.ActionCodeRequest
    public final void notifyResult() {
        // Both branches do the same work; the user listener is told of the update before the
        // result is set.
        switch (this.kind) {
            case 0:
                zzx phoneUser = UserFactory.createUser(this.firebaseApp, this.accountInfo);
                ((UserUpdateListener) this.userListener).onUserUpdated(this.tokenResponse, phoneUser);
                setResult(new zzr(phoneUser));
                return;
            default:
                zzx emailUser = UserFactory.createUser(this.firebaseApp, this.accountInfo);
                ((UserUpdateListener) this.userListener).onUserUpdated(this.tokenResponse, emailUser);
                setResult(new zzr(emailUser));
                return;
        }
    }

    public CredentialLinkOperation(EmailAuthCredential emailAuthCredential) {
        this.kind = 1;
        super(2);
        this.credential = new zzoy(emailAuthCredential);
    }

    public CredentialLinkOperation(PhoneAuthCredential phoneAuthCredential) {
        this.kind = 0;
        super(2);
        this.credential = phoneAuthCredential;
    }

    @Override // app.auth.crypto.ActionCodeRequest
    public final void execute(ResultSource resultSource, ApiDispatcher dispatcher) {
        switch (this.kind) {
            case 0:
                // The handler is stored before the request goes out, in both branches.
                this.resultHandler = new ResultHandler(this, resultSource);
                // The link request pairs the current ID token from Content with the phone
                // credential.
                zzoe linkRequest = new zzoe(Content.getIdToken(), (PhoneAuthCredential) this.credential);
                ApiCallback callback = this.apiCallback;
                // The callback and the credential must be non-null and the ID token non-empty,
                // otherwise the call fails here before the token refresher is used.
                Objects.requireNonNull(callback, "null reference");
                PhoneAuthCredential phoneCredential = linkRequest.v0;
                Objects.requireNonNull(phoneCredential, "null reference");
                String idToken = linkRequest.u0;
                Checks.checkNotEmpty(idToken);
                TokenRefresher tokenRefresher = dispatcher.tokenRefresher;
                VerifyPhoneNumberRequest verifyRequest = Utils.toVerifyPhoneNumberRequest(phoneCredential);
                CallbackAdapter adapter = new CallbackAdapter(callback, ApiDispatcher.sharedContext);
                Checks.checkNotEmpty(idToken);
                // The refresher gets the ID token and a PhoneLinkCallback. That callback carries
                // the verify-phone request and an adapter wrapping apiCallback with the
                // dispatcher's shared context.
                tokenRefresher.withToken(idToken, new PhoneLinkCallback(tokenRefresher, verifyRequest, adapter));
                return;
            default:
                this.resultHandler = new ResultHandler(this, resultSource);
                // The email branch needs no ID token: the zzoy-wrapped credential and the callback
                // go straight to sendSignInLink.
                dispatcher.sendSignInLink((zzoy) this.credential, this.apiCallback);
                return;
        }
    }
}
