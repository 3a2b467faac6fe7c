/*
 * Tells the protobuf runtime whether an int is a known DeviceType number by checking forNumber for
 * null; 0 to 4 pass, and e.g. 5 fails.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

final class DeviceTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new DeviceTypeVerifier();

    private DeviceTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return ClientInfoProto.ClientInfo.DeviceType.forNumber(i) != null;
    }
}
