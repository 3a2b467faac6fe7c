/*
 * Key manager for the AES-GCM-SIV key type URL returned by getKeyType. Keys are q_2 messages, read
 * by parseKey and checked by validateKey. Key formats are r_2 messages, handled by the factory
 * that keyFormatFactory returns. Primitives are AeadPrimitive objects, made by the factory given
 * to the base class. The static createKey builds a key template from a key size and an output
 * prefix type.
 */
package app.auth.crypto;

import com.google.android.gms.internal.firebase_auth_api.zzyi;
import com.google.android.gms.internal.firebase_auth_api.zzzt;

import java.security.GeneralSecurityException;

public final class AesGcmSivKeyManager extends KeyManagerBase {
    public static KeyTemplateEntry createKey(int keySize, int outputPrefixType) {
        MessageBuilderBase builder = com.google.android.gms.internal.firebase_auth_api.r_2.s();
        // A builder that has already produced a message is copied before it is changed, so the
        // earlier built message keeps its values; clearing isBuilt marks the copy as editable
        // again.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.internal.firebase_auth_api.r_2.v((com.google.android.gms.internal.firebase_auth_api.r_2) builder.instance, keySize);
        // The built format is paired with outputPrefixType as given, with no check on either value
        // here.
        return new KeyTemplateEntry((com.google.android.gms.internal.firebase_auth_api.r_2) builder.build(), outputPrefixType);
    }

    public AesGcmSivKeyManager() {
        super(com.google.android.gms.internal.firebase_auth_api.q_2.class, new TypedPrimitiveFactory(AeadPrimitive.class, 1));
    }

    @Override // app.auth.crypto.KeyManagerBase
    public final KeyFormatFactoryBase keyFormatFactory() {
        return new TypedKeyFormatFactory(com.google.android.gms.internal.firebase_auth_api.r_2.class, 0);
    }

    @Override // app.auth.crypto.KeyManagerBase
    public final ProtoMessage parseKey(zzyi serializedKey) throws zzzt {
        return com.google.android.gms.internal.firebase_auth_api.q_2.u(serializedKey, ExtensionLookup.empty());
    }

    @Override // app.auth.crypto.KeyManagerBase
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesGcmSivKey";
    }

    @Override // app.auth.crypto.KeyManagerBase
    public final int getVersion() {
        return 3;
    }

    @Override // app.auth.crypto.KeyManagerBase
    public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
        com.google.android.gms.internal.firebase_auth_api.q_2 aesKey = (com.google.android.gms.internal.firebase_auth_api.q_2) key;
        // A key must pass the version check before its key size, read from v().k(), is checked.
        KeyChecks.checkVersion(aesKey.r());
        KeyChecks.checkKeySize(aesKey.v().k());
    }
}
