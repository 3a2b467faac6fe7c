/*
 * Loading this class registers the AES-SIV wrapper with KeyRegistry and, unless
 * FipsUtil.useOnlyFips() is true, also an AesSivKeyManager. A GeneralSecurityException from either
 * registration becomes an ExceptionInInitializerError, so the class fails to load.
 */
package app.auth.crypto;

import java.security.GeneralSecurityException;

public final class AesSivRegistrar {
    public static final String keyTypeUrl = "type.googleapis.com/google.crypto.tink.AesSivKey";

    static {
        new AesSivKeyManager();
        int initTrigger = com.google.android.gms.internal.firebase_auth_api.v0_2.u0;
        try {
            KeyRegistry.registerWrapper(new AesSivWrapper());
            if (!FipsUtil.useOnlyFips()) {
                KeyRegistry.registerKeyManager(new AesSivKeyManager());
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
