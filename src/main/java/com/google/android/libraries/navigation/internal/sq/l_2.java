/*
 * Holds five fixed one-letter strings as public final fields, set in the constructor.
 */
package com.google.android.libraries.navigation.internal.sq;

public final class l_2
{
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    
    public l_2() {
        this.a = "r";
        this.b = "s";
        this.c = "t";
        this.d = "u";
        this.e = "v";
    }
}
