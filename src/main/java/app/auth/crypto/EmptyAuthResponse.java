/*
 * Hands the shared message-builder base the builder from w0_2.t(); both constructors, with or
 * without a tag, do exactly this.
 */
package app.auth.crypto;

import com.google.android.gms.internal.firebase_auth_api.w0_2;

/**
 * Empty auth response
 */
public final class EmptyAuthResponse extends MessageBuilderBase implements AuthMessageBuilder {

    public EmptyAuthResponse() {
        super(w0_2.t());
    }

    public EmptyAuthResponse(BuilderTag tag) {
        super(w0_2.t());
    }
}
