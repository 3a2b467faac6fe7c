/*
 * Reports whether an int is a known SdkType number from forNumber's null result; only 0, 1 and 2
 * pass, so 3 fails.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

final class SdkTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new SdkTypeVerifier();

    private SdkTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return ClientInfoProto.ClientInfo.SdkType.forNumber(i) != null;
    }
}
