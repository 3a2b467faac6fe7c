/*
 * Contract for turning key material into a primitive of one reported class.
 */
package app.auth.crypto;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object createPrimitive(KeyMaterial key) throws GeneralSecurityException;

    Class getPrimitiveClass();

    Class getKeyClass();
}
