/*
 * Holds two fixed names that ab_2.a_2 puts at the two ends of its name list.
 */
package com.google.android.libraries.navigation.internal.st;

public final class aa_2 {
    public final String a = "e";
    public final String b = "f";
}
