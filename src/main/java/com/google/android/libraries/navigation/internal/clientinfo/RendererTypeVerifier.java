/*
 * Tells the protobuf runtime whether an int is a known RendererType number by checking forNumber
 * for null; 0 to 6 pass, and e.g. 7 fails.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

final class RendererTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new RendererTypeVerifier();

    private RendererTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return ClientInfoProto.ClientInfo.RendererType.forNumber(i) != null;
    }
}
