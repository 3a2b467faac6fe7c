package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

final class StepVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new StepVerifier();

    private StepVerifier() {
    }

    // Accepts only numbers that map to a known StepType.
    @Override
    public final boolean isInRange(int i) {
        return StepType.forNumber(i) != null;
    }
}
