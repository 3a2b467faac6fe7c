/*
 * Callback that receives an aaz.d.a_2.c_2 builder through its one method.
 */
package com.google.android.libraries.navigation.internal.ni;

public interface e
{
    void a(com.google.android.libraries.navigation.internal.aaz.d.a_2.c_2 builder);
}
