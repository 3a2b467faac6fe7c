/*
 * Hands the shared message-builder base the builder from y_2.t(); both constructors, with or
 * without a tag, do exactly this.
 */
package app.auth.crypto;

import com.google.android.gms.internal.firebase_auth_api.y_2;

/**
 * Empty auth request
 */
public final class EmptyAuthRequest extends MessageBuilderBase implements AuthMessageBuilder {

    public EmptyAuthRequest() {
        super(y_2.t());
    }

    public EmptyAuthRequest(BuilderTag tag) {
        super(y_2.t());
    }
}
