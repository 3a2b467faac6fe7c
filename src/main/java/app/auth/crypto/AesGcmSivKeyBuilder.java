/*
 * Builder whose two constructors both pass the message returned by q_2.t() to the base builder;
 * the Utils argument is ignored.
 */
package app.auth.crypto;

import shared.Utils;

public final class AesGcmSivKeyBuilder extends MessageBuilderBase implements ProtoMessageOrBuilder {
    public AesGcmSivKeyBuilder() {
        super(com.google.android.gms.internal.firebase_auth_api.q_2.t());
    }

    public AesGcmSivKeyBuilder(Utils marker) {
        super(com.google.android.gms.internal.firebase_auth_api.q_2.t());
    }
}
