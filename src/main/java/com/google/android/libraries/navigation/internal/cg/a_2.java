/*
 * Public compile-time string constants: three HTTPS endpoint addresses and one preferences file
 * name; callers get the values inlined.
 */
package com.google.android.libraries.navigation.internal.cg;

public final class a_2 {
    public static final String c = "https://clients4.google.com/glm/mmap";
    public static final String d = "com.google.android.libraries.navigation.PREFERENCES_FILE";
    public static final String a = "https://mobilemaps-pa.googleapis.com:443";
    public static final String b = "https://www.google.com/maps/vt";
}
