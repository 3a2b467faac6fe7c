/*
 * Converts a Locale to a language tag string, and parses tags back with Locale.forLanguageTag.
 */
package com.google.android.libraries.navigation.internal.util;

import com.google.android.libraries.navigation.internal.aae.ax;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocaleUtils {
    private static final com.google.android.libraries.navigation.internal.aai.d LOG = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/lg/p");
    /**
     * Matches the toString form of a locale with a script, language_region_variant#script,
     * capturing language, optional region and script: zh_TW_#Hant gives zh, TW and Hant.
     */
    private static final Pattern LOCALE_PATTERN = Pattern.compile("([a-zA-Z0-9]{2,3})_([a-zA-Z0-9]{2,3})?_[a-zA-Z0-9_]*#([a-zA-Z0-9]{4})");

    public static String toBcp47Tag(Locale locale) {
        Matcher matcher = LOCALE_PATTERN.matcher(locale.toString());
        if (!matcher.matches()) {
            // No script: the tag is built from language and country, or is just the language when
            // the country is empty.
            if (!locale.getCountry().isEmpty()) {
                return androidx.browser.browseractions.a_2.b(locale.getLanguage(), "-", locale.getCountry());
            }
            return locale.getLanguage();
        }
        // Locale with a script: language-script[-region].
        String language = matcher.group(1);
        String region = matcher.group(2);
        // Script follows language and region goes last, so zh_TW_#Hant becomes zh-Hant-TW.
        StringBuilder builder = androidx.activity.result.c_2.f(language, "-", matcher.group(3));
        if (!ax.d(region)) {
            builder.append("-");
            builder.append(region);
        }
        return builder.toString();
    }

    public static Locale parseLocale(String str) {
        return Locale.forLanguageTag(str);
    }
}
