/*
 * Builder whose two constructors both pass the message returned by o0_2.v() to the base builder;
 * the Utils argument is ignored.
 */
package app.auth.crypto;

import shared.Utils;

public final class AesSivKeyBuilder extends MessageBuilderBase implements ProtoMessageOrBuilder {
    public AesSivKeyBuilder() {
        super(com.google.android.gms.internal.firebase_auth_api.o0_2.v());
    }

    public AesSivKeyBuilder(Utils marker) {
        super(com.google.android.gms.internal.firebase_auth_api.o0_2.v());
    }
}
