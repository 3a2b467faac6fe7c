/*
 * Turns parameterized header values into a map from each entry's bare token to that entry's
 * key/value parameters.
 */
package com.google.android.libraries.navigation.internal.transport;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HeaderParser {
    // Parses comma-separated "token; key=value" header entries into a map keyed by the lower-cased token.
    public static Map<String, Map<String, String>> parseParameterizedHeaders(List<String> list) {
        HashMap hashMap = new HashMap();
        for (String str : list) {
            // One header string may hold several comma-separated entries; the -1 limit keeps empty
            // trailing pieces, and those produce an empty token and are dropped below.
            for (String str2 : str.trim().split("\\s*,\\s*", -1)) {
                HashMap hashMap2 = new HashMap();
                String str3 = "";
                for (String str4 : str2.split("\\s*;\\s*", -1)) {
                    // Only the first piece without '=' becomes the token; later bare pieces are
                    // ignored, and for a key repeated within one entry only its first value is
                    // kept.
                    if (!str4.contains("=")) {
                        if (str3.isEmpty()) {
                            str3 = str4.toLowerCase(Locale.ROOT);
                        }
                    } else {
                        // Limit 2 keeps any further '=' in the value, so "v=a=b" gives key v and
                        // value a=b; a leading and a trailing double quote are each removed if
                        // present.
                        String[] split = str4.split("\\s*=\\s*", 2);
                        if (!hashMap2.containsKey(split[0].toLowerCase(Locale.ROOT))) {
                            hashMap2.put(split[0].toLowerCase(Locale.ROOT), split[1].replaceAll("^\"|\"$", ""));
                        }
                    }
                }
                if (!str3.isEmpty()) {
                    // For a token seen earlier, the earlier parameters are added last and so win
                    // on conflicting keys: "a; x=1, a; x=2" ends as a -> {x=1}.
                    if (hashMap.containsKey(str3)) {
                        HashMap hashMap3 = new HashMap();
                        hashMap3.putAll(hashMap2);
                        hashMap3.putAll((Map) hashMap.get(str3));
                        hashMap.put(str3, hashMap3);
                    } else {
                        hashMap.put(str3, hashMap2);
                    }
                }
            }
        }
        return hashMap;
    }
}
