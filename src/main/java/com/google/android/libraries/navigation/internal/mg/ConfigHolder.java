/*
 * Declares an empty class implementing jf.a_2 and marked with jg.a_2.
 */
package com.google.android.libraries.navigation.internal.mg;

@com.google.android.libraries.navigation.internal.jg.a_2
public class ConfigHolder implements com.google.android.libraries.navigation.internal.jf.a_2 {
}
