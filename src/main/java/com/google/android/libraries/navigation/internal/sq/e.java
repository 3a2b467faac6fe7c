/*
 * Holds three fixed one-letter strings as public final fields, set in the constructor.
 */
package com.google.android.libraries.navigation.internal.sq;

public final class e
{
    public final String a;
    public final String b;
    public final String c;
    
    public e() {
        this.a = "g";
        this.b = "h";
        this.c = "i";
    }
}
