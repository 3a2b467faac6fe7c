/*
 * Applies a consumer or mapping function to the value in the project's Optional type, and only
 * when a value is present.
 */
package com.google.android.libraries.navigation.internal.util;

import androidx.core.util.Consumer;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Function2;
import com.google.android.libraries.navigation.internal.base.Optional;

public final class OptionalUtil {
    public static <T> void ifPresent(Optional<T> optional, Consumer<? super T> consumer) {
        if (optional.isPresent()) {
            consumer.accept(optional.get());
        }
    }

    public static <T, U> Optional<U> flatMap(Optional<T> optional, Function2<? super T, Optional<U>> function) {
        if (optional.isPresent()) {
            // The function's own Optional is returned as is, not wrapped again, so it may itself
            // be absent.
            return function.apply(optional.get());
        }
        // For an empty input, the function is never called and the shared Absent instance is
        // returned, cast to the target type.
        return (Optional<U>) Absent.INSTANCE;
    }
}
