package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

/**
 * AudienceVerifier: checks whether a number maps to an {@link AudienceProto.Audience} value.
 */
final class AudienceVerifier implements EnumVerifier
{
    public static final EnumVerifier INSTANCE;

    private AudienceVerifier() {
    }

    @Override
    public final boolean isInRange(final int n) {
        return AudienceProto.Audience.forNumber(n) != null;
    }

    static {
        INSTANCE = new AudienceVerifier();
    }
}
