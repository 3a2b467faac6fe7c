/*
 * Declares a preference over an enum type, built from an optional value, an optional set of values
 * and the enum class.
 */
package com.google.android.libraries.navigation.internal.flags3;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet2;

public class EnumPreference<T extends Enum<T>> {
    public EnumPreference(@Nullable T value, @Nullable ImmutableSet2<T> values, Class<T> cls) {
    }
}
