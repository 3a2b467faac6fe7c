/*
 * Parses comma-separated flag text into a list of integers. Each item may be a symbolic name found
 * in a name-to-value table or a decimal number.
 */
package com.google.android.libraries.navigation.internal.flags3;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public class FlagParser {

    private static final ImmutableList<IdMapping> idMappings = ImmutableList.of();
    private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/kw/b");

    /**
     * One entry of the name-to-value table that resolveId checks before it falls back to numeric
     * parsing.
     */
    public static final class IdMapping {
        public int value;
        public String name;
    }

    public static String describe(ClientFactory clientFactory) {
        return "";
    }

    /**
     * Null input gives an empty list. Items are trimmed and blank ones dropped, and an item that
     * is neither a known name nor a valid int is skipped without error. So " 3, x,,7 " yields [3,
     * 7] when "x" has no mapping.
     */
    public static List<Integer> parseIntList(String rawInteger) {
        ArrayList<Integer> result = new ArrayList<>();
        if (rawInteger != null) {
            for (String str : rawInteger.split(",")) {
                String trim = str.trim();
                if (trim.length() > 0) {
                    try {
                        result.add(Integer.valueOf(resolveId(trim)));
                    } catch (NumberFormatException unused) {
                    }
                }
            }
        }
        return result;
    }

    // Returns the mapped value for a known name, otherwise parses the text as a number.
    private static int resolveId(String rawInteger) throws NumberFormatException {
        // A linear scan where the first mapping whose name equals the text wins, so with duplicate
        // names the earliest entry is used.
        ImmutableList<IdMapping> mappings = idMappings;
        int size = mappings.size();
        int i = 0;
        while (i < size) {
            IdMapping idMapping = mappings.get(i);
            i++;
            if (rawInteger.equals(idMapping.name)) {
                return idMapping.value;
            }
        }
        return Integer.parseInt(rawInteger);
    }
}
