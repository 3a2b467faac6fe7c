/*
 * Key factory that makes AeadPrimitive objects. createKey casts the incoming message to u_2, so a
 * message of any other type fails with ClassCastException, and wraps v().D() in a new
 * AesGcmSivCipher.
 */
package app.auth.crypto;

import java.security.GeneralSecurityException;

public final class AesGcmSivKeyFormatFactory extends KeyFactoryBase {
    @Override // app.auth.crypto.KeyFactoryBase
    public final Object createKey(ProtoMessage key) throws GeneralSecurityException {
        return new AesGcmSivCipher(((com.google.android.gms.internal.firebase_auth_api.u_2) key).v().D());
    }

    public AesGcmSivKeyFormatFactory() {
        super(AeadPrimitive.class);
    }
}
