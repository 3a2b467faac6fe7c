/*
 * Immutable string key with value equality. Instances come only from the static builders, which
 * take the string from a class name, an enum constant's name, a given string, or a concatenation
 * of other tags.
 */
package com.google.android.libraries.navigation.internal.xl;

import geometry.HashUtils;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.aae.Joiner;
import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.gc_2;

import java.util.Arrays;

public final class Tag {
    private final String value;

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Matches only another Tag with an equal string, which keeps equals consistent with
        // hashCode, since both use that string.
        return obj instanceof Tag && value.equals(((Tag) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }

    /**
     * Joins the strings of xs with no separator and passes the result, together with x's string,
     * to HashUtils.concat; for example, tags "b" and "c" join to "bc".
     */
    public static Tag concat(Tag x, Tag... xs) {
        return new Tag(
                HashUtils.concat(
                        x.toString(),
                        Joiner.on("")
                                .join(
                                        gc_2.a(
                                                Arrays.asList(xs),
                                                Tag::toString))));
    }

    /**
     * Uses Class.getName, so a nested class gives the package-qualified Outer$Inner form, unlike
     * the prefix builders, which use getSimpleName.
     */
    public static Tag ofClass(Class<?> clazz) {
        return new Tag(clazz.getName());
    }

    public static Tag ofClassWithPrefix(@Nullable String prefix, Class<?> clazz) {
        // When ax.d(prefix) holds, the prefix is dropped and the simple class name is used on its
        // own.
        if (ax.d(prefix)) {
            return new Tag(clazz.getSimpleName());
        }
        return new Tag(HashUtils.concat(prefix, clazz.getSimpleName()));
    }

    public static Tag ofEnumWithPrefix(@Nullable String prefix, Enum<?> enumInstance) {
        if (ax.d(prefix)) {
            return new Tag(enumInstance.name());
        }
        return new Tag(HashUtils.concat(prefix, enumInstance.name()));
    }

    public static Tag ofString(String str) {
        return new Tag(az.a(str));
    }

    /**
     * Null-tolerant form of toString for a Tag that may be absent.
     */
    public static String toStringOrNull(Tag tag) {
        if (tag == null) {
            return null;
        }
        return tag.toString();
    }

    private Tag(String str) {
        this.value = str;
    }
}
