package com.google.android.libraries.navigation.internal.util;

import android.text.TextUtils;

public final class StringUtils {
    /**
     * Null gives null; text without '\n' is returned as is, and a '\r' before the '\n' stays.
     */
    public static CharSequence firstLine(CharSequence charSequence) {
        if (charSequence == null) {
            return null;
        }
        int newlineIndex = TextUtils.indexOf(charSequence, '\n');
        return newlineIndex >= 0 ? charSequence.subSequence(0, newlineIndex) : charSequence;
    }

    // Collects the first letter of every word (after '_' or at a lower-to-upper case change);
    // the very first letter is upper-cased, the others lower-cased.
    public static String toCamelCase(String str) {
        // E.g. "foo_barBaz" gives "Fbb"; an empty string gives "".
        StringBuilder sb = new StringBuilder();
        int i = 0;
        char previous = '_';
        while (i < str.length()) {
            char current = str.charAt(i);
            if (previous == '_' || (Character.isLowerCase(previous) && Character.isUpperCase(current))) {
                sb.append(i == 0 ? Character.toUpperCase(current) : Character.toLowerCase(current));
            }
            i++;
            previous = current;
        }
        return sb.toString();
    }
}
