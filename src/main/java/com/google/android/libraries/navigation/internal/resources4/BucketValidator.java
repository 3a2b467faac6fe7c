package com.google.android.libraries.navigation.internal.resources4;

import com.google.android.libraries.navigation.internal.message.ColorResolver;

/**
 * {@link ColorResolver} implementation that validates arguments against the set of enums in
 * {@link ResourceAttributionBucket}.
 */
final class BucketValidator implements ColorResolver {

    public static final ColorResolver INSTANCE = new BucketValidator();

    private BucketValidator() {
    }

    @Override
    public final boolean isInRange(int number) {
        // A number passes exactly when fromNumber knows it, so 0 to 39 pass and 40 fails.
        return ResourceAttributionBucket.fromNumber(number) != null;
    }
}
