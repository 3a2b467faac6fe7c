/*
 * Two operations, a and b, with no arguments and no results.
 */
package com.google.android.libraries.navigation.internal.ni;

public interface g_2
{
    void a();
    void b();
}
