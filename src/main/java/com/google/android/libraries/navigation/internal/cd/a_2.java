/*
 * Final class that only implements abl.a_2 and declares no members of its own.
 */
package com.google.android.libraries.navigation.internal.cd;

public final class a_2 implements com.google.android.libraries.navigation.internal.abl.a_2 {
}
