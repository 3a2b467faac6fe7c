/*
 * Holds two fixed one-letter strings as public final fields.
 */
package com.google.android.libraries.navigation.internal.sq;

public final class j_2
{
    public final String a;
    public final String b;
    
    public j_2() {
        this.a = "c";
        this.b = "d";
    }
}
